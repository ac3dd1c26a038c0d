/*
 * Decorates each generated chunk by visiting every block from height 10 to 149: sand may grow a
 * tree or spawn an ocelot, and grass may get a loot chest. Every check needs air directly above. A
 * single random flip per chest picks both the sword and the pair of music discs.
 */
package me.rentador.starwars;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EndorPopulator extends BlockPopulator
{

  @Override
  public void populate(final World world, final Random rand, final Chunk chunk){
    // Coordinates are chunk-relative, so x and z cover the chunk's own 16 by 16 columns.
    for(int y=10;y<150;y++) {
	  for(int x=0;x<16;x++) {
	    for(int z=0;z<16;z++) {
		  final Block thisBlock = chunk.getBlock(x, y, z);
	      if (thisBlock.getType() == Material.SAND) {
		    // This is a 1 in 1000 chance per sand block with air above.
		    if(rand.nextInt(1000) < 1 && thisBlock.getRelative(BlockFace.UP).getType().equals(Material.AIR)) {
		      Bukkit.getWorld("TMOEndor").generateTree(thisBlock.getRelative(BlockFace.UP).getLocation(), TreeType.TREE);
		    }
		  }
		  if (thisBlock.getType() == Material.GRASS) {
			// This is a 1 in 5000 chance per grass block, so chests are much rarer than trees.
			if(rand.nextInt(5000) < 1 && thisBlock.getRelative(BlockFace.UP).getType().equals(Material.AIR)) {
			  thisBlock.getRelative(BlockFace.UP).setType(Material.CHEST);
			  ItemStack sword = null;
			  ItemStack disc1 = null;
			  ItemStack disc2 = null;
			  // The state is read after setType, so the cast to Chest sees the new block.
			  final Chest chest = ((Chest)thisBlock.getRelative(BlockFace.UP).getState());
			  final Inventory chestsinventory = chest.getBlockInventory();
			  final double rand1 = Math.random();
			  // coin flip choosing which loot set the chest gets
			  int binary = Math.round((float)rand1);
			  if(binary == 1) {
			    sword = new ItemStack(Material.DIAMOND_SWORD, 1);
			    sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
			  } else {
			    sword = new ItemStack(Material.IRON_SWORD, 1);
			    sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
			    sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			  }
			  final ItemStack wool = new ItemStack(Material.WOOL, 1);
			  final ItemStack fence = new ItemStack(Material.IRON_FENCE, 3);
			  final ItemStack slab = new ItemStack(Material.STEP, 1);
			  // Reusing the same flip keeps the discs tied to the sword choice.
			  if(binary == 1) {
			    disc1 = new ItemStack(Material.RECORD_6);
			    disc2 = new ItemStack(Material.RECORD_8);
			  } else {
			    disc1 = new ItemStack(Material.RECORD_7);
			    disc2 = new ItemStack(Material.RECORD_10);
			  }
			  chestsinventory.addItem(new ItemStack[] { sword });
			  chestsinventory.addItem(new ItemStack[] { wool });
			  chestsinventory.addItem(new ItemStack[] { fence });
			  chestsinventory.addItem(new ItemStack[] { slab });
			  chestsinventory.addItem(new ItemStack[] { disc1 });
			  chestsinventory.addItem(new ItemStack[] { disc2 });
			}
		  }
		  if (thisBlock.getType() == Material.SAND) {
			// This is a 5 in 1000 chance, checked after the tree test on the same block, so a tree
			// just placed there leaves no air for the ocelot.
			if(rand.nextInt(1000) < 5 && thisBlock.getRelative(BlockFace.UP).getType().equals(Material.AIR)) {
			    thisBlock.getRelative(BlockFace.UP).getWorld().spawnEntity(thisBlock.getRelative(BlockFace.UP).getLocation(), EntityType.OCELOT);
             }
          }
	    }
	  }
	}
  }

}
