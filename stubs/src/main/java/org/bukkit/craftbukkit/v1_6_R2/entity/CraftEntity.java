// Stand-in for CraftBukkit (1.6.2): an entity in memory: where it is, how it moves, what it carries.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    protected final CraftServer server;
    private final int id;
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector();
    private int fireTicks, teleports;
    protected boolean dead;
    private CraftEntity passenger, vehicle;
    protected net.minecraft.server.v1_6_R2.Entity handle;

    public CraftEntity(CraftServer server, EntityType type, Location location) {
        this.server = server;
        this.id = server.nextEntityId();
        this.type = type;
        this.location = location.clone();
    }

    public int getEntityId() { return id; }
    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public CraftWorld getWorld() { return (CraftWorld) location.getWorld(); }
    public CraftServer getServer() { return server; }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public boolean isDead() { return dead; }
    public int getTeleports() { return teleports; }
    public Entity getPassenger() { return passenger; }
    public Entity getVehicle() { return vehicle; }

    public net.minecraft.server.v1_6_R2.Entity getHandle() {
        if (handle == null) handle = new net.minecraft.server.v1_6_R2.Entity(getWorld().getHandle(), this);
        return handle;
    }

    public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

    public boolean teleport(Location to) {
        if (dead || vehicle != null) return false;
        moveTo(to);
        teleports++;
        server.say("* teleport " + describe() + " to " + to);
        return true;
    }

    /** Moves the entity, into another world too, with no event and no message. */
    public void moveTo(Location to) {
        if (to.getWorld() != location.getWorld()) {
            getWorld().removeEntity(this);
            ((CraftWorld) to.getWorld()).addEntity(this);
        }
        location = to.clone();
        if (passenger != null) passenger.moveTo(to);
    }

    public void setPosition(double x, double y, double z, float yaw, float pitch) {
        moveTo(new Location(location.getWorld(), x, y, z, yaw, pitch));
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity entity : getWorld().getEntities()) {
            Location l = entity.getLocation();
            // Compares positions only; CraftBukkit grows the entity's bounding box by these
            // distances and takes the entities whose boxes meet it, so it reaches somewhat
            // farther.
            if (entity != this && !entity.isDead() && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) near.add(entity);
        }
        return near;
    }

    public boolean setPassenger(Entity entity) {
        if (passenger != null) passenger.vehicle = null;
        passenger = (CraftEntity) entity;
        if (passenger != null) {
            passenger.vehicle = this;
            passenger.location = location.clone();
            server.say("* " + passenger.describe() + " rides " + describe());
        }
        return true;
    }

    public void remove() {
        dead = true;
        getWorld().removeEntity(this);
        if (vehicle != null) vehicle.passenger = null;
        if (passenger != null) passenger.vehicle = null;
        vehicle = passenger = null;
    }

    /** How the console names the entity. */
    public String describe() { return "#" + id + " " + type; }

    /** Whether ticks move the entity by its velocity; players move themselves. */
    protected boolean hasPhysics() { return vehicle == null; }

    protected double gravity() { return 0.08; }

    protected static boolean solid(Block block) {
        switch (block.getType()) {
        case AIR: case WATER: case STATIONARY_WATER: case LAVA: case STATIONARY_LAVA: case LONG_GRASS: case DEAD_BUSH: case YELLOW_FLOWER:
        case RED_ROSE: case SAPLING: case TORCH: case SIGN_POST: case WALL_SIGN: case SNOW: case LEVER: case REDSTONE_WIRE: case RAILS:
        case VINE: case WEB: case FIRE: return false;
        default: return true;
        }
    }

    /** One tick: fire burns down; the entity moves by its velocity in half-block steps, stopped by solid blocks, falling and slowing. */
    public void tick() {
        if (fireTicks > 0) fireTicks--;
        if (!hasPhysics()) return;
        CraftWorld world = getWorld();
        double[] p = { location.getX(), location.getY(), location.getZ() };
        double[] v = { velocity.getX(), velocity.getY(), velocity.getZ() };
        boolean ground = v[1] <= 0 && p[1] == Math.floor(p[1]) && solid(world.getBlockAt(floor(p[0]), floor(p[1]) - 1, floor(p[2])));
        if (ground) v[1] = 0;
        int steps = (int) Math.ceil(Math.max(Math.abs(v[0]), Math.max(Math.abs(v[1]), Math.abs(v[2]))) / 0.5);
        Block hit = null;
        for (int s = 0; s < steps; s++) {
            for (int axis = 0; axis < 3; axis++) {
                if (v[axis] == 0) continue;
                double[] q = p.clone();
                q[axis] += v[axis] / steps;
                Block block = world.getBlockAt(floor(q[0]), floor(q[1]), floor(q[2]));
                if (!solid(block)) {
                    p[axis] = q[axis];
                    continue;
                }
                hit = block;
                if (axis == 1 && v[1] < 0) {
                    p[1] = block.getY() + 1;
                    ground = true;
                }
                v[axis] = 0;
            }
        }
        location = new Location(world, p[0], p[1], p[2], location.getYaw(), location.getPitch());
        if (passenger != null) passenger.moveTo(location);
        double drag = ground ? 0.6 : 0.98;
        velocity = new Vector(v[0] * drag, ground ? 0 : (v[1] - gravity()) * 0.98, v[2] * drag);
        if (Math.abs(velocity.getX()) + Math.abs(velocity.getY()) + Math.abs(velocity.getZ()) < 0.01) velocity = new Vector();
        if (hit != null) onHit(hit);
        if (p[1] < -64) remove();
    }

    /** What the entity does when its flight meets a solid block. */
    protected void onHit(Block block) {
    }

    protected static int floor(double d) { return (int) Math.floor(d); }
}
