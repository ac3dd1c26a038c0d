// Stand-in for the Bukkit API (1.6.2): an entity with health and potion effects.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
    /** Whole hearts times two, as the 1.5 API gave it; the plugin's callers read it as an int. */
    int getHealth();
    void setHealth(double health);
    double getMaxHealth();
    void damage(double amount);
    void setNoDamageTicks(int ticks);
    double getEyeHeight();
    Location getEyeLocation();
    Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
    Player getKiller();
    boolean addPotionEffect(PotionEffect effect);
    boolean addPotionEffect(PotionEffect effect, boolean force);
    void removePotionEffect(PotionEffectType type);
    boolean hasPotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
    Arrow shootArrow();
}
