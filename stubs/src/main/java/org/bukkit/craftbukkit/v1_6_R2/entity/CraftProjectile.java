// Stand-in for CraftBukkit (1.6.2): a projectile; when its flight meets a block it hits and stops there.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

public class CraftProjectile extends CraftEntity implements Projectile {
    private LivingEntity shooter;
    private boolean inGround;
    private Vector flight = new Vector();

    public CraftProjectile(CraftServer server, EntityType type, Location location, LivingEntity shooter) {
        super(server, type, location);
        this.shooter = shooter;
    }

    public LivingEntity getShooter() { return shooter; }

    @Override
    protected boolean hasPhysics() { return super.hasPhysics() && !inGround; }

    @Override
    protected double gravity() { return 0.05; }

    @Override
    public void tick() {
        flight = getVelocity();
        super.tick();
    }

    /** The hit event, with the velocity it flew in at, as in CraftBukkit; the projectile then stays in the block. */
    @Override
    protected void onHit(Block block) {
        server.say("* " + describe() + " hits " + block.getType() + " at " + block.getX() + " " + block.getY() + " " + block.getZ());
        inGround = true;
        Vector stop = getVelocity();
        setVelocity(flight);
        server.getPluginManager().callEvent(new ProjectileHitEvent(this));
        setVelocity(stop);
    }
}
