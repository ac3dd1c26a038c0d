/*
 * Fills every chunk the same way: bedrock at y 0, sandstone up to 123 and six layers of sand from
 * 124 to 129, then writes wool over the corner block at 0,0,0. Its setBlock is the block writer
 * that the other generators in the package call.
 */
package me.rentador.starwars;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

//Tatooine: sand over sandstone, its top at y 129, and the wool TatPop looks for at 0,0,0 of every chunk
public class Generator extends ChunkGenerator{

	@Override
	public byte[][] generateBlockSections(World world, Random random, int chunkX, int chunkZ, BiomeGrid biomes){
		byte[][] result = new byte[16][];
		for(int x = 0; x < 16; x++){
			for(int z = 0; z < 16; z++){
				setBlock(result, x, 0, z, Material.BEDROCK);
				for(int y = 1; y <= 129; y++){
					if(y < 124) setBlock(result, x, y, z, Material.SANDSTONE);
					else setBlock(result, x, y, z, Material.SAND);
				}
			}
		}
		// This runs after the loop, so the wool replaces the bedrock that the loop put at that
		// spot.
		setBlock(result, 0, 0, 0, Material.WOOL);
		return result;
	}
	/**
	 * Writes a material id into a 16-section array: section y>>4 is created with 4096 bytes on its
	 * first write, at index (y&15)*256+z*16+x. For example, y 129, z 2, x 3 go to section 8, index
	 * 256+32+3=291. Sections that are never written stay null.
	 */
	static void setBlock(byte[][] result, int x, int y, int z, Material material){
		if(result[y >> 4] == null){
			result[y >> 4] = new byte[4096];
		}
		result[y >> 4][((y & 0xF) << 8) | (z << 4) | x] = (byte)material.getId();
	}
}
