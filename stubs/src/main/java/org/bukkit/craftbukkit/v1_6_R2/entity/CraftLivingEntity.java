// Stand-in for CraftBukkit (1.6.2): a living entity: health, damage and death, potion effects, line of sight.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BlockIterator;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private double health = 20, lastDamage;
    private int noDamageTicks;
    private Player killer;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

    public CraftLivingEntity(CraftServer server, EntityType type, Location location) {
        super(server, type, location);
    }

    /**
     * Cuts health down to a whole number, unlike CraftBukkit, which returns the double as it is.
     */
    public int getHealth() { return (int) health; }
    /**
     * Fixed at 20 for every type here; in CraftBukkit each kind of mob has its own maximum.
     */
    public double getMaxHealth() { return 20; }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        this.health = health;
        if (health == 0) die();
    }

    public void damage(double amount) { damage(DamageCause.CUSTOM, amount, null); }

    /** Damage as the server deals it: ignored while the entity is still hurt from a harder hit, then the event, then death at no health. */
    public void damage(DamageCause cause, double amount, Entity source) {
        if (dead) return;
        if (noDamageTicks > 10 && amount <= lastDamage) {
            server.say("* " + describe() + " takes no damage (" + cause + ", still hurt)");
            return;
        }
        EntityDamageEvent event = new EntityDamageEvent(this, cause, amount);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.say("* " + describe() + " takes no damage (" + cause + ")");
            return;
        }
        double applied = event.getDamage();
        if (noDamageTicks > 10) applied -= lastDamage;
        else noDamageTicks = 20;
        lastDamage = event.getDamage();
        Entity attacker = source instanceof Projectile ? ((Projectile) source).getShooter() : source;
        if (attacker instanceof Player) killer = (Player) attacker;
        health = Math.max(0, health - applied);
        server.say("* " + describe() + " takes " + applied + " damage (" + cause + "), health " + health);
        if (health == 0) die();
    }

    /** The death event with the entity's drops, which then fall where it died. */
    protected void die() {
        if (dead) return;
        EntityDeathEvent event = new EntityDeathEvent(this, drops());
        server.getPluginManager().callEvent(event);
        for (ItemStack drop : event.getDrops()) getWorld().dropItemNaturally(getLocation(), drop);
        server.say("* " + describe() + " died" + (killer == null ? "" : ", killed by " + killer.getName()));
        remove();
    }

    protected List<ItemStack> drops() { return new ArrayList<ItemStack>(); }
    public Player getKiller() { return killer; }
    public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }
    /**
     * 1.62 for every type here; CraftBukkit takes the entity's own head height, which differs
     * between mobs.
     */
    public double getEyeHeight() { return 1.62; }
    public Location getEyeLocation() { return getLocation().add(0, getEyeHeight(), 0); }

    /** The first block along the line of sight that is not transparent (air, if none are given), or the last one in reach. */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Block last = null;
        for (BlockIterator it = new BlockIterator(this, Math.min(maxDistance, 120)); it.hasNext();) {
            last = it.next();
            if (transparent == null ? last.getTypeId() != 0 : !transparent.contains((byte) last.getTypeId())) break;
        }
        return last;
    }

    public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (hasPotionEffect(effect.getType()) && !force) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }

    public Arrow shootArrow() {
        CraftArrow arrow = new CraftArrow(server, getEyeLocation(), this);
        arrow.setVelocity(getLocation().getDirection().multiply(3));
        getWorld().addEntity(arrow);
        return arrow;
    }

    /** Effects and the hurt time run down as the server ticks. */
    @Override
    public void tick() {
        super.tick();
        if (noDamageTicks > 0) noDamageTicks--;
        for (PotionEffect effect : new ArrayList<PotionEffect>(effects.values())) {
            if (effect.getDuration() <= 1) effects.remove(effect.getType());
            else effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
        }
    }

    /** Back to full health, unhurt and with no effects. */
    protected void revive() {
        health = getMaxHealth();
        lastDamage = noDamageTicks = 0;
        effects.clear();
        setFireTicks(0);
        dead = false;
    }
}
