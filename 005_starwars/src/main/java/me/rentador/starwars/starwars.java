/*
 * Sets up the plugin when the server enables it: it registers an event listener, adds four shaped
 * crafting recipes whose results carry enchantments above normal levels, and then creates the
 * plugin's data folders. A helper reads the first line of a file kept in those folders.
 */
package me.rentador.starwars;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class starwars extends JavaPlugin {
	Logger Log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable(){		
		Log.info("Starwars enabled!");
		
		PluginManager manager = getServer().getPluginManager();
		
		// The listener is registered with this plugin as its owner, so Bukkit delivers events to
		// it only while the plugin is enabled.
		manager.registerEvents(new starwarslistener(), this);
		
		// - LIGHT SABERS
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		// addUnsafeEnchantment skips Bukkit's level-limit and item-type checks, which is what lets
		// Sharpness reach level 100.
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
		@SuppressWarnings("deprecation")
		ShapedRecipe LS = new ShapedRecipe(
				new ItemStack(sword)).shape(
				"ddd",
				"ddd",
				"iii").setIngredient('d', Material.DIAMOND_BLOCK).setIngredient('i',
				Material.IRON_INGOT);
		getServer().addRecipe(LS);
	
		// - BLASTER
		
		ItemStack bow = new ItemStack(Material.BOW, 1);
		// Infinity plus Power 100 gives a bow that needs only a single arrow and hits very hard.
		bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 100);
		@SuppressWarnings("deprecation")
		ShapedRecipe BR = new ShapedRecipe(
				new ItemStack(bow)).shape(
				"aaa",
				"iri",
				"aai").setIngredient('r', Material.REDSTONE).setIngredient('i',
				Material.IRON_BLOCK);
		getServer().addRecipe(BR);
		
		// - FLIGHT BOOTS
		
		ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
		// Unbreaking 100 makes the boots lose durability far more slowly than normal.
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
		@SuppressWarnings("deprecation")
		ShapedRecipe FB = new ShapedRecipe(
				new ItemStack(boots)).shape(
				"aaa",
				"idi",
				"idi").setIngredient('d', Material.DIAMOND).setIngredient('i',
				Material.IRON_INGOT);
		getServer().addRecipe(FB);
		
		// - FLIGHT FORCE BOOTS
		
		ItemStack bootss = new ItemStack(Material.DIAMOND_BOOTS, 1);
		bootss.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
		@SuppressWarnings("deprecation")
		ShapedRecipe FFB = new ShapedRecipe(
				new ItemStack(bootss)).shape(
				"aaa",
				"ddd",
				"ddd").setIngredient('d', Material.DIAMOND);
		getServer().addRecipe(FFB);
				
		try {
			String defdir = System.getProperty("user.dir"); //gets the default directory of the server so the plugin knows where to put everything
			ellmakeFolder(defdir + "/plugins/starwars");
			// mkdirs creates missing parent folders too, so this call alone would also create
			// plugins/starwars.
			ellmakeFolder(defdir + "/plugins/starwars/saves");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDisable(){
		Log.info("Starwars disabled!");
	}
	
	/**
	 * mkdirs reports failure through its boolean result, not an exception, so this method never
	 * actually throws IOException.
	 */
	public void ellmakeFolder(String ffolderName) throws IOException {
		
		
		(new File(ffolderName)).mkdirs();
			
	}
	
	// Returns the first line of the given file under plugins/starwars
	public String CheckFolders(String fName) throws IOException {
		// A relative path resolves against user.dir, so this points into the same folder that
		// onEnable creates.
		String ffName = "plugins/starwars/" + fName;
        BufferedReader r = new BufferedReader(new FileReader(ffName));

        // This is null for an empty file, and a missing file makes the FileReader throw
        // FileNotFoundException.
        String line1 = r.readLine();
        r.close();
        return line1;
		
	}
}
