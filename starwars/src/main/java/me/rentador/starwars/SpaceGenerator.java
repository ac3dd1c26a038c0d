/*
 * Returns sixteen null sections for every chunk, so a world generated with it has no blocks at
 * all, not even bedrock.
 */
package me.rentador.starwars;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

//Space: nothing at all
public class SpaceGenerator extends ChunkGenerator{

	@Override
	public byte[][] generateBlockSections(World world, Random random, int chunkX, int chunkZ, BiomeGrid biomes){
		return new byte[16][];
	}
}
