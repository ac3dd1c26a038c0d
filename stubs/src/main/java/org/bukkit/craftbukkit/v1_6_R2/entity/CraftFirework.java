// Stand-in for CraftBukkit (1.6.2): a firework rocket, which rises and bursts.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftMetaItem;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class CraftFirework extends CraftEntity implements Firework {
    private FireworkMeta meta = (FireworkMeta) CraftMetaItem.forType(Material.FIREWORK);
    private int age;

    public CraftFirework(CraftServer server, Location location) {
        super(server, EntityType.FIREWORK, location);
        setVelocity(new Vector(0, 0.5, 0));
    }

    public FireworkMeta getFireworkMeta() { return meta.clone(); }
    public void setFireworkMeta(FireworkMeta meta) { this.meta = meta.clone(); }

    @Override
    protected double gravity() { return -0.04; }

    @Override
    public void tick() {
        super.tick();
        // Bursts after a fixed 30 ticks, ignoring the meta's power, which in the game lengthens
        // the flight.
        if (++age >= 30 && !dead) {
            server.say("* firework bursts at " + getLocation() + ": " + meta.getEffects());
            remove();
        }
    }
}
