/*
 * Floods every chunk the same way, reading no seed or position: bedrock at y 0, sand from 1 to 39,
 * still water from 40 to 62, and nothing above.
 */
package me.rentador.starwars;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

//Kamino: an ocean, water up to y 62 over a sand floor
public class KaminoGenerator extends ChunkGenerator{

	@Override
	public byte[][] generateBlockSections(World world, Random random, int chunkX, int chunkZ, BiomeGrid biomes){
		byte[][] result = new byte[16][];
		for(int x = 0; x < 16; x++){
			for(int z = 0; z < 16; z++){
				Generator.setBlock(result, x, 0, z, Material.BEDROCK);
				for(int y = 1; y <= 62; y++){
					// Splitting at 40 gives 39 layers of sand under 23 layers of water.
					if(y < 40) Generator.setBlock(result, x, y, z, Material.SAND);
					else Generator.setBlock(result, x, y, z, Material.STATIONARY_WATER);
				}
			}
		}
		return result;
	}
}
