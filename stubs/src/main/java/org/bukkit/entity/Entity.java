// Stand-in for the Bukkit API (1.6.2): anything that moves in a world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    int getEntityId();
    EntityType getType();
    Location getLocation();
    World getWorld();
    Server getServer();
    Vector getVelocity();
    void setVelocity(Vector velocity);
    boolean teleport(Location location);
    boolean teleport(Entity destination);
    List<Entity> getNearbyEntities(double x, double y, double z);
    int getFireTicks();
    void setFireTicks(int ticks);
    boolean isDead();
    void remove();
    Entity getPassenger();
    boolean setPassenger(Entity passenger);
    Entity getVehicle();
}
