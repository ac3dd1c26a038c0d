// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: the world a server runs.
package net.minecraft.server.v1_6_R2;

import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;

public class WorldServer extends World {
    public WorldServer(CraftWorld world) {
        super(world);
    }

    public void removeEntity(Entity entity) {
        entity.getBukkitEntity().remove();
        players.remove(entity);
    }
}
