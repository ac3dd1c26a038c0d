// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: an entity, behind its CraftEntity.
package net.minecraft.server.v1_6_R2;

import org.bukkit.craftbukkit.v1_6_R2.entity.CraftEntity;

public class Entity {
    public World world;
    protected CraftEntity bukkitEntity;

    public Entity(World world, CraftEntity bukkitEntity) {
        this.world = world;
        this.bukkitEntity = bukkitEntity;
    }

    /** Moves the entity, with no event and no teleport. */
    public void setPosition(double x, double y, double z) {
        bukkitEntity.setPosition(x, y, z, bukkitEntity.getLocation().getYaw(), bukkitEntity.getLocation().getPitch());
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        bukkitEntity.setPosition(x, y, z, yaw, pitch);
    }

    public CraftEntity getBukkitEntity() { return bukkitEntity; }
}
