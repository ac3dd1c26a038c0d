// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: how a player acts on a world.
package net.minecraft.server.v1_6_R2;

public class PlayerInteractManager {
    public World world;

    public PlayerInteractManager(World world) {
        this.world = world;
    }
}
