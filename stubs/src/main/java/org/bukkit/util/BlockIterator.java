// Stand-in for the Bukkit API (1.6.2): the blocks met along a ray, nearest first.
package org.bukkit.util;

import java.util.Iterator;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {
    /**
     * Fixed steps can skip a corner block the ray clips; Bukkit visits each crossed block.
     */
    private static final double STEP = 0.05;
    private final World world;
    private final Vector position, step;
    private final int maxDistance;
    private double travelled;
    private Block next, last;

    public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
        this.world = world;
        this.position = start.clone().setY(start.getY() + yOffset);
        this.step = direction.clone().normalize().multiply(STEP);
        // Zero gives only the start block; in Bukkit, zero means no limit.
        this.maxDistance = maxDistance;
        next = block();
    }

    public BlockIterator(LivingEntity entity, int maxDistance) {
        this(entity.getWorld(), entity.getLocation().toVector(), entity.getLocation().getDirection(), entity.getEyeHeight(), maxDistance);
    }

    private Block block() {
        return last = world.getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ());
    }

    public boolean hasNext() {
        while (next == null && travelled < maxDistance) {
            travelled += STEP;
            int x = last.getX(), y = last.getY(), z = last.getZ();
            position.add(step);
            if (position.getBlockX() != x || position.getBlockY() != y || position.getBlockZ() != z) next = block();
        }
        return next != null;
    }

    public Block next() {
        if (!hasNext()) throw new java.util.NoSuchElementException();
        Block block = next;
        next = null;
        return block;
    }
}
