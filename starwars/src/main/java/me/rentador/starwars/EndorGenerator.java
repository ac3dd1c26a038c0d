/*
 * Builds each Endor chunk one column at a time: bedrock at y 0, stone from 1 to 59, dirt from 60
 * to 63 and grass at 64. In about one 8-by-8 patch in four, sand takes the place of both the dirt
 * and the grass. Every block goes through Generator.setBlock, which creates the 16 sections only
 * as they are first needed.
 */
package me.rentador.starwars;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

//The moon of Endor: grass at y 64 over dirt and stone, with patches of sand
public class EndorGenerator extends ChunkGenerator{

	@Override
	public byte[][] generateBlockSections(World world, Random random, int chunkX, int chunkZ, BiomeGrid biomes){
		byte[][] result = new byte[16][];
		for(int x = 0; x < 16; x++){
			for(int z = 0; z < 16; z++){
				// Shifting right by 3 groups world columns into 8-wide patches, and the arithmetic
				// shift rounds negatives down, so world x -1 to -8 all fall in patch -1.
				int patchX = (chunkX * 16 + x) >> 3;
				int patchZ = (chunkZ * 16 + z) >> 3;
				// A fresh Random seeded from the world seed and the patch coordinates gives every
				// column of a patch the same answer, in whichever chunk it lies and on every run
				// with that seed.
				boolean sand = new Random(world.getSeed() ^ patchX * 341873128712L ^ patchZ * 132897987541L).nextInt(4) == 0;
				Generator.setBlock(result, x, 0, z, Material.BEDROCK);
				for(int y = 1; y < 64; y++){
					if(y < 60) Generator.setBlock(result, x, y, z, Material.STONE);
					else Generator.setBlock(result, x, y, z, sand ? Material.SAND : Material.DIRT);
				}
				Generator.setBlock(result, x, 64, z, sand ? Material.SAND : Material.GRASS);
			}
		}
		return result;
	}
}
