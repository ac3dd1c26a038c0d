// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: the server, behind its CraftBukkit face.
package net.minecraft.server.v1_6_R2;

import org.bukkit.craftbukkit.v1_6_R2.CraftServer;

public class MinecraftServer {
    public final CraftServer server;

    public MinecraftServer(CraftServer server) {
        this.server = server;
    }
}
