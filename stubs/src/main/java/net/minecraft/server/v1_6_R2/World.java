// Stand-in for the Minecraft server internals (NMS v1_6_R2), only what the plugin touches: a world, behind its CraftWorld.
package net.minecraft.server.v1_6_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;

public class World {
    public final List<EntityPlayer> players = new ArrayList<EntityPlayer>();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() { return world; }

    /** Puts the entity into the world where it stands; players also join the world's player list. */
    public boolean addEntity(Entity entity) {
        world.addEntity(entity.getBukkitEntity());
        if (entity instanceof EntityPlayer) players.add((EntityPlayer) entity);
        return true;
    }
}
