// Stand-in for the Bukkit API (1.6.2): makes the blocks of a world's new chunks.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {
    /** What a stand-in's BiomeGrid would hold; the plugin's generators don't use biomes. */
    public interface BiomeGrid {
    }

    /**
     * The chunk's blocks as up to 16 sections of 16 blocks high, each null (air) or 4096 block ids
     * at index (y & 15) << 8 | z << 4 | x.
     */
    public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
        return null;
    }
}
