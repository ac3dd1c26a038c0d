/*
 * Plugin entry point that, on enable, registers the starwarslistener handlers and adds a crafting
 * recipe for a diamond sword enchanted with Sharpness 100; on disable it only logs.
 */
package me.rentador.starwars;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class starwars extends JavaPlugin{

	Logger Log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable(){
		Log.info("Starwars enabled!");
		
		PluginManager manager = this.getServer().getPluginManager();
		manager.registerEvents(new starwarslistener(), this);
		//Lightsaber recipe creation
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		// addUnsafeEnchantment skips Bukkit's level cap, so level 100 is accepted where
		// addEnchantment would throw.
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
    	// The grid takes six diamond blocks in the top two rows and three iron ingots in the
    	// bottom row.
    	ShapedRecipe LS = new ShapedRecipe(new ItemStack(sword)).shape(new String[] { "ddd", "ddd", "iii" }).
			    setIngredient('d', Material.DIAMOND_BLOCK).setIngredient('i', Material.IRON_INGOT);
		        this.getServer().addRecipe(LS);      //Adds the recipe so the item can be crafted
	}
	@Override
	public void onDisable(){
		Log.info("Starwars disabled!");
	}
}
