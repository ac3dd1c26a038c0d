// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: a player entity; a plugin may make one that no client plays.
package net.minecraft.server.v1_6_R2;

import org.bukkit.craftbukkit.v1_6_R2.entity.CraftPlayer;

public class EntityPlayer extends Entity {
    public EntityPlayer(MinecraftServer server, World world, String name, PlayerInteractManager manager) {
        super(world, null);
        bukkitEntity = new CraftPlayer(server.server, this, name);
    }

    @Override
    public CraftPlayer getBukkitEntity() { return (CraftPlayer) bukkitEntity; }
}
