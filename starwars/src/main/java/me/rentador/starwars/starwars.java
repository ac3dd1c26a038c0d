/*
 * Sets up a Bukkit plugin when the server enables it. It registers event listeners and adds shaped
 * and shapeless crafting recipes for custom enchanted items, and it makes the plugin folders and a
 * line-based config file. It then creates extra worlds unless the config turns them off. The
 * config is read by position into twenty static question/answer string pairs that other classes
 * can read, and the main world named in server.properties is stored on starwarslistener. Generate
 * places block structures from a built-in array or from comma-separated id lists inside the plugin
 * jar, and it can also record a region into such lists. onCommand handles /starwars (/sw) for
 * teleporting and giving items, and /swrank for reading and setting the class kept in
 * starwarslistener.ForceClass.
 */
package me.rentador.starwars;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class starwars extends JavaPlugin{
	/**
	 * Shared logger registered under the name "Minecraft". It is static so the static Generate
	 * method can log too.
	 */
	static Logger Log = Logger.getLogger("Minecraft");
	/**
	 * readconfig fills these twenty pairs in file order. Each questionN holds a prompt line and
	 * answerN the value line after it: question/answer come from "Glowing lightsabers:" and
	 * "true", and question1/answer1 from the explosion-radius prompt and "2". The " " starting
	 * values last only until the config file is read. Being public static, they can be read from
	 * any class without a plugin instance.
	 */
	public static String question = " ";
	public static String answer = " ";
	public static String question1 = " ";
	public static String answer1 = " ";
	public static String question2 = " ";
	public static String answer2 = " ";
	public static String question3 = " ";
	public static String answer3 = " ";
	public static String question4 = " ";
	public static String answer4 = " ";
	public static String question5 = " ";
	public static String answer5 = " ";
	public static String question6 = " ";
	public static String answer6 = " ";
	public static String question7 = " ";
	public static String answer7 = " ";
	public static String question8 = " ";
	public static String answer8 = " ";
	/**
	 * answer9 holds the "Delete Space?:" value. onEnable creates the Space world only when it
	 * equals "false".
	 */
	public static String question9 = " ";
	public static String answer9 = " ";
	/**
	 * question10/answer10 is the "Delete Tatooine?:" pair. Tatooine and its two structures are
	 * built only when answer10 is "false".
	 */
	public static String question10 = " ";
	public static String answer10 = " ";
	/**
	 * answer11 holds the "Delete The moon of Endor?:" value and controls whether the TMOEndor
	 * world is created.
	 */
	public static String question11 = " ";
	public static String answer11 = " ";
	/**
	 * answer12 holds the "Delete Kamino?:" value and controls whether the Kamino world is created.
	 */
	public static String question12 = " ";
	public static String answer12 = " ";
	public static String question13 = " ";
	public static String answer13 = " ";
	public static String question14 = " ";
	public static String answer14 = " ";
	/**
	 * answer15 holds the lightsaber damage multiplier as text, "1.0" by default. No number is
	 * parsed here.
	 */
	public static String question15 = " ";
	public static String answer15 = " ";
	public static String question16 = " ";
	public static String answer16 = " ";
	public static String question17 = " ";
	public static String answer17 = " ";
	public static String question18 = " ";
	public static String answer18 = " ";
	/**
	 * answer19 holds the force flight speed as text, "2.0" by default.
	 */
	public static String question19 = " ";
	public static String answer19 = " ";
    /**
     * Order matters here. The config is read first, then listeners and recipes are registered,
     * then folders and the default config are made, and a freshly written config is read again at
     * that point. Only after all of that are the world switches in answer9 to answer12 tested, so
     * they hold file values rather than the initial " ". worldsetup runs last to find the main
     * world.
     */
    public void onEnable(){
    	Log.info("Starwars enabled!");
	     // An IOException from starting Metrics is swallowed so the rest of enabling still runs.
	     try {
		     Metrics metrics = new Metrics(this);
		     metrics.start();
		 } catch (IOException e) {
		 }
    	// On a first start config.yml does not exist yet, so readconfig does nothing here and
    	// every field keeps " ". ellmakeconfig further down writes the file and reads it.
    	try{
    		readconfig();
    	}catch(IOException e){}
    	PluginManager manager = getServer().getPluginManager();
    	// Three listener instances are registered with this plugin as their owner, so their
    	// handlers receive server events from here on.
    	manager.registerEvents(new starwarslistener(), this);
    	manager.registerEvents(new NewStarwarsListener(), this);
    	manager.registerEvents(new Training(), this);
    	//Droideka
    	ItemStack droide = new ItemStack(Material.GHAST_TEAR,1);
    	// The description here is five spaces. Setname skips lore only for exactly one space, so
    	// this spawner still gets a blank-looking lore line.
    	droide=Setname(droide,ChatColor.RED + "Droideka Spawner","     ");
    	// In a shaped recipe each string is one grid row and each letter is bound by
    	// setIngredient. Here eight iron blocks ring one redstone block in the centre.
    	ShapedRecipe DroidekaRecipe = new ShapedRecipe(new ItemStack(droide)).shape("iii","iri","iii")
    			.setIngredient('i', Material.IRON_BLOCK)
    			.setIngredient('r', Material.REDSTONE_BLOCK);
    	this.getServer().addRecipe(DroidekaRecipe);
    	//gunganshield
        	ItemStack gunn = new ItemStack(Material.PISTON_EXTENSION,1);
        	// The description is not a single space, so this item gets the lore line "Deflective
        	// Handheld Shield".
        	gunn=Setname(gunn,ChatColor.DARK_PURPLE + "Gungan Shield","Deflective Handheld Shield");
        	ShapedRecipe GunganShieldRecipe = new ShapedRecipe(new ItemStack(gunn)).shape("iii","ioi","iii")
        			.setIngredient('i', Material.IRON_INGOT)
        			.setIngredient('o', Material.OBSIDIAN);
        	this.getServer().addRecipe(GunganShieldRecipe);
    	//booma
    	ItemStack boomba = new ItemStack(Material.SLIME_BALL,1);
    	boomba=Setname(boomba, ChatColor.DARK_PURPLE + "Booma","Electric Stun Grenade");
    	// The two-row shape "oi","ii" is a 2x2 recipe, so it fits the player's own inventory
    	// crafting grid as well as a crafting table.
    	ShapedRecipe booma = new ShapedRecipe(new ItemStack(boomba)).shape("oi","ii")
    			.setIngredient('i', Material.IRON_INGOT)
    			.setIngredient('o', Material.OBSIDIAN);
    	this.getServer().addRecipe(booma);
		//Blue Lightsaber
    	ItemStack sword = new ItemStack(Material.DIAMOND_SWORD,1);
    	sword=Setname(sword,ChatColor.BLUE + "Blue Lightsaber"," ");
    	// addUnsafeEnchantment skips the normal level cap, which is what allows DAMAGE_ALL at
    	// level 100.
    	sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
    	// All four lightsaber recipes share this "bdb","bdb","iri" shape. They differ only in the
    	// dye bound to 'b' and in the sword material of the result.
    	ShapedRecipe LS = new ShapedRecipe(new ItemStack(sword)).shape("bdb","bdb","iri")
    			.setIngredient('d', Material.DIAMOND_BLOCK)
    			.setIngredient('i', Material.IRON_INGOT)
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('b', Material.INK_SACK,15 - DyeColor.BLUE.getData());
    	this.getServer().addRecipe(LS);
    	//Purple Lightsaber
    	ItemStack psword = new ItemStack(Material.STONE_SWORD,1);
    	psword=Setname(psword,ChatColor.DARK_PURPLE + "Purple Lightsaber"," ");
    	psword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,100);
    	// DURABILITY is a second unsafe enchantment. The lightsabers use different levels: 45
    	// here, 10 on green, 50 on red and none on blue.
    	psword.addUnsafeEnchantment(Enchantment.DURABILITY,45);
    	ShapedRecipe pLS = new ShapedRecipe(new ItemStack(psword)).shape("bdb","bdb","iri")
    			.setIngredient('d',Material.DIAMOND_BLOCK)
    			.setIngredient('i',Material.IRON_INGOT)
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('b',Material.INK_SACK,15 - DyeColor.PURPLE.getData());
    	this.getServer().addRecipe(pLS);
    	//Green LightSaber
       	ItemStack Gsword = new ItemStack(Material.IRON_SWORD,1);
       	Gsword=Setname(Gsword,ChatColor.GREEN + "Green Lightsaber"," ");
    	Gsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
    	Gsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
    	ShapedRecipe GLS = new ShapedRecipe(new ItemStack(Gsword)).shape("bdb","bdb","iri")
    			.setIngredient('d', Material.DIAMOND_BLOCK)
    			.setIngredient('i', Material.IRON_INGOT)
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('b', Material.INK_SACK,15 - DyeColor.GREEN.getData());
    	this.getServer().addRecipe(GLS);
    	//Red Lightsaber
    	ItemStack Rsword = new ItemStack(Material.GOLD_SWORD,1);
    	Rsword=Setname(Rsword,ChatColor.RED + "Red Lightsaber"," ");
    	Rsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
    	Rsword.addUnsafeEnchantment(Enchantment.DURABILITY, 50);
    	ShapedRecipe RLS = new ShapedRecipe(new ItemStack(Rsword)).shape("bdb","bdb","iri")
    			.setIngredient('d', Material.DIAMOND_BLOCK)
    			.setIngredient('i', Material.IRON_INGOT)
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('b', Material.INK_SACK,15 - DyeColor.RED.getData());
    	this.getServer().addRecipe(RLS);
    	//Blaster
    	ItemStack bow = new ItemStack(Material.BOW,1);
    	// Infinity at level 1 with Power at 100 on a plain bow. The sniper variant below raises
    	// Power to 120 and adds glass to its recipe.
    	bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
    	bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 100);
    	bow=Setname(bow,"Blaster Rifle"," ");
    	// The letter 'a' is never given an ingredient. Bukkit leaves such letters as empty slots,
    	// so only the iron blocks and the redstone are needed.
    	ShapedRecipe BR = new ShapedRecipe(new ItemStack(bow)).shape("aaa","iri","aai")
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('i', Material.IRON_BLOCK);
    	this.getServer().addRecipe(BR);
    	//Sniper Blaster
    	ItemStack sbow = new ItemStack(Material.BOW,1);
    	sbow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
    	sbow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 120);
    	sbow=Setname(sbow,"Sniper Blaster Rifle"," ");
    	ShapedRecipe SBR = new ShapedRecipe(new ItemStack(sbow)).shape("aga","iri","aai")
    			.setIngredient('r', Material.REDSTONE)
    			.setIngredient('i', Material.IRON_BLOCK)
    			.setIngredient('g', Material.GLASS);
    	this.getServer().addRecipe(SBR);
    	//Force Boots
    	ItemStack boots = new ItemStack(Material.IRON_BOOTS,1);
    	boots.addUnsafeEnchantment(Enchantment.DURABILITY,100);
    	boots=Setname(boots,"Jump Force Boots"," ");
    	ShapedRecipe FB = new ShapedRecipe(new ItemStack(boots)).shape("aaa","idi","idi")
    			.setIngredient('d', Material.DIAMOND)
    			.setIngredient('i', Material.IRON_INGOT);
    	this.getServer().addRecipe(FB);
    	//Diamond Force Boots
    	ItemStack bootss = new ItemStack(Material.DIAMOND_BOOTS,1);
    	bootss.addUnsafeEnchantment(Enchantment.DURABILITY,100);
    	bootss=Setname(bootss,"Speed & Jump Force Boots"," ");
    	// Only 'd' is bound, so six diamonds filling the lower two rows craft these boots.
    	ShapedRecipe FFB = new ShapedRecipe(new ItemStack(bootss)).shape("aaa","ddd","ddd")
    			.setIngredient('d', Material.DIAMOND);
    	this.getServer().addRecipe(FFB);
        //Jetpack                                         	
	    ItemStack JetPackItem = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
	    JetPackItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
	    JetPackItem=Setname(JetPackItem,"Jetpack"," ");
	    // Upper and lower case letters are separate keys. 'A' here, like 'a' elsewhere, has no
	    // ingredient and marks empty slots.
	    ShapedRecipe JetPack = new ShapedRecipe(new ItemStack(JetPackItem)).shape("IAI", "IRI", "GIG")
	      .setIngredient('I',Material.IRON_INGOT)
	      .setIngredient('R',Material.REDSTONE)
	      .setIngredient('G', Material.SULPHUR);
	    getServer().addRecipe(JetPack);
	    //NightVisionGoogles
	    ItemStack NightVisionGogglesItem = new ItemStack(Material.CHAINMAIL_HELMET, 1);
	    NightVisionGogglesItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
	    NightVisionGogglesItem=Setname(NightVisionGogglesItem,"Night Vision Goggles"," ");
	    // Two-row shape: three iron ingots on top, and glass, redstone, glass below.
	    ShapedRecipe NightVisionGoggles = new ShapedRecipe(new ItemStack(NightVisionGogglesItem)).shape("III", "GRG")
	      .setIngredient('I',Material.IRON_INGOT)
	      .setIngredient('R',Material.REDSTONE)
	      .setIngredient('G', Material.GLASS);
	    getServer().addRecipe(NightVisionGoggles);	
	                                                   	
	    //Thermal Detonator
	    ItemStack ThermalDetonatorItem = new ItemStack(Material.SNOW_BALL, 1);
	    // A two-space description, like the five spaces on the Droideka spawner, still counts as a
	    // lore line.
	    ThermalDetonatorItem=Setname(ThermalDetonatorItem,ChatColor.DARK_GREEN + "Thermal Detonator","  ");
	    ShapedRecipe ThermalDetonator = new ShapedRecipe(new ItemStack(ThermalDetonatorItem)).shape("aIa", "ITI", "aIa")
	      .setIngredient('I',Material.IRON_INGOT)
	      .setIngredient('T',Material.SULPHUR);
	    getServer().addRecipe(ThermalDetonator);	
	                                                   	
	    //Rocket Launcher                                	
	    ItemStack RocketLauncherItem = new ItemStack(Material.STONE_HOE, 1);
	    RocketLauncherItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
	    RocketLauncherItem=Setname(RocketLauncherItem,ChatColor.DARK_GREEN + "Homing Rocket Launcher"," ");
	    ShapedRecipe RocketLauncher = new ShapedRecipe(new ItemStack(RocketLauncherItem)).shape("aFa", "aIa", "GIG")
	      .setIngredient('I',Material.IRON_INGOT)
	      .setIngredient('F',Material.FEATHER)
	      .setIngredient('G',Material.SULPHUR);
	    getServer().addRecipe(RocketLauncher);	
	    //Flaming Thrower
	    ItemStack FlameThrowerItem = new ItemStack(Material.STONE_SPADE, 1);
		FlameThrowerItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
		FlameThrowerItem=Setname(FlameThrowerItem,ChatColor.DARK_GREEN + "Flame Thrower"," ");
		ShapedRecipe FlameThrowerRecipe = new ShapedRecipe(new ItemStack(FlameThrowerItem)).shape("aIa", "aIa", "IFI")
		      .setIngredient('I',Material.IRON_INGOT)
		      .setIngredient('F',Material.COAL);
		getServer().addRecipe(FlameThrowerRecipe);	
		// This is a second recipe for the same Flame Thrower. It has the identical shape with
		// Material.WOOD in the 'F' slot instead of coal, so either ingredient crafts it.
		ShapedRecipe FlameThrowerRecipe2 = new ShapedRecipe(new ItemStack(FlameThrowerItem)).shape("aIa", "aIa", "IFI")
				      .setIngredient('I',Material.IRON_INGOT)
				      .setIngredient('F',Material.WOOD);
		getServer().addRecipe(FlameThrowerRecipe2);
	                                                   	
	    //Bounty Hunter Trousers                        	
	    ItemStack BHtrousers = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
	    BHtrousers.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
	    BHtrousers=Setname(BHtrousers,ChatColor.DARK_GREEN + "Bounty Hunter Leggings"," ");
	    ShapedRecipe BHtrousersrecipe = new ShapedRecipe(new ItemStack(BHtrousers)).shape("III", "IRI", "ItI")
	      .setIngredient('I',Material.IRON_INGOT)
	      .setIngredient('R',Material.REDSTONE)
	      .setIngredient('t', Material.TNT);
	    getServer().addRecipe(BHtrousersrecipe);	
	                                                   	
	    //Bounty Hunter Shoes                           	
	    ItemStack BHSHOES = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
	    BHSHOES.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
	    BHSHOES=Setname(BHSHOES,ChatColor.DARK_GREEN + "Bounty Hunter Boots"," ");
	    ShapedRecipe BHSHOESrecipe = new ShapedRecipe(new ItemStack(BHSHOES)).shape("IDI", "IRI")
		    .setIngredient('I', Material.IRON_INGOT)
		    .setIngredient('R', Material.REDSTONE)
		    .setIngredient('D',Material.DIAMOND);
		getServer().addRecipe(BHSHOESrecipe);	
		                                               	
	    //Cloning Glider                                	
	    ItemStack CGlider = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	    CGlider.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,45);
	    CGlider=Setname(CGlider,ChatColor.BOLD +"Clone Glider"," ");
	    // A single-row shape. Bukkit accepts such a recipe in any row of the crafting grid.
	    ShapedRecipe CGliderrecipe = new ShapedRecipe(new ItemStack(CGlider)).shape("IRI")
		      .setIngredient('I',Material.IRON_INGOT)
		      .setIngredient('R',Material.REDSTONE);
		    getServer().addRecipe(CGliderrecipe);	
		    //Breather
		    ItemStack JediBreatherItem = new ItemStack(Material.DIAMOND_HELMET, 1);
		    JediBreatherItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,50);
		    JediBreatherItem=Setname(JediBreatherItem,"Jedi Breather"," ");
		    ShapedRecipe JediBreatherRecipe = new ShapedRecipe(new ItemStack(JediBreatherItem)).shape("ASA", "IRI", "ASA")
			      .setIngredient('I',Material.IRON_INGOT)
			      .setIngredient('R',Material.REDSTONE)
			      .setIngredient('S', Material.SPONGE);
			    getServer().addRecipe(JediBreatherRecipe);	
	    //Remote
		    ItemStack CloneRemoteItem = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		    CloneRemoteItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
		    CloneRemoteItem=Setname(CloneRemoteItem,"Clone Remote"," ");
		    ShapedRecipe CloneRemoteRecipe = new ShapedRecipe(new ItemStack(CloneRemoteItem)).shape("lll", "lrl", "lal")
			      .setIngredient('l',Material.LEATHER)
			      .setIngredient('r',Material.REDSTONE);
			    getServer().addRecipe(CloneRemoteRecipe);	
	    //Seismic Charge
			    ItemStack SeismicChargeItem = new ItemStack(Material.STONE_AXE, 1);
			    SeismicChargeItem.addUnsafeEnchantment(Enchantment.DIG_SPEED,65);
			    SeismicChargeItem=Setname(SeismicChargeItem,"Seismic Charge"," ");
			    ShapedRecipe SeismicChargeRecipe = new ShapedRecipe(new ItemStack(SeismicChargeItem)).shape("iii", "iti", "iii")
				      .setIngredient('t',Material.TNT)
				      .setIngredient('i',Material.IRON_BLOCK);
				    getServer().addRecipe(SeismicChargeRecipe);	
	    //Gun
				    ItemStack MachineGunItem = new ItemStack(Material.BOW, 1);
				    MachineGunItem.addUnsafeEnchantment(Enchantment.ARROW_FIRE,12);
				    MachineGunItem=Setname(MachineGunItem,"Machine Gun"," ");
				    ShapedRecipe MachineGunRecipe = new ShapedRecipe(new ItemStack(MachineGunItem)).shape("aaa", "iri", "aai")
					      .setIngredient('r',Material.REDSTONE)
					      .setIngredient('i',Material.EMERALD_BLOCK);
					    getServer().addRecipe(MachineGunRecipe);	
	    //Beer							    
					    ItemStack SpaceBeerItem = new ItemStack(Material.MILK_BUCKET, 1);
					    SpaceBeerItem.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,10);
					    SpaceBeerItem=Setname(SpaceBeerItem,"Space Beer"," ");
					    ShapedRecipe SpaceBeerRecipe = new ShapedRecipe(new ItemStack(SpaceBeerItem)).shape("awa", "igi", "aia")
						      .setIngredient('w',Material.POTION)
						      .setIngredient('i',Material.IRON_INGOT)
						      .setIngredient('g',Material.GLOWSTONE_DUST);
						    getServer().addRecipe(SpaceBeerRecipe);	
		    //Beer2
						   SpaceBeerItem = new ItemStack(Material.MILK_BUCKET, 1);
						   SpaceBeerItem.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,10);
						   SpaceBeerItem=Setname(SpaceBeerItem,"Space Beer"," ");
						   ShapedRecipe SpaceBeerRecipe2 = new ShapedRecipe(new ItemStack(SpaceBeerItem)).shape("awa", "aga", "aia")
								      .setIngredient('w',Material.POTION)
								      .setIngredient('i',Material.BUCKET)
								      .setIngredient('g', Material.GLOWSTONE_DUST);
								    getServer().addRecipe(SpaceBeerRecipe2);	
						
		    //Jedi Robe
								   ItemStack JediRobeItem = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
								   JediRobeItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
								   JediRobeItem=Setname(JediRobeItem,"Jedi Robe"," ");
								   // Shapeless: the six listed discs, placed in any slots, craft
								   // the robe. The Sith Robe below needs a different set of six
								   // discs.
								   ShapelessRecipe JediRobeRecipe = new ShapelessRecipe(new ItemStack(JediRobeItem))
								   .addIngredient(Material.RECORD_6)
								   .addIngredient(Material.RECORD_7)
								   .addIngredient(Material.RECORD_10)
								   .addIngredient(Material.RECORD_12)
								   .addIngredient(Material.RECORD_11)
								   .addIngredient(Material.RECORD_5);
								   getServer().addRecipe(JediRobeRecipe);	
	    //Sith  Robe
								  ItemStack SithRobeItem = new ItemStack(Material.GOLD_CHESTPLATE, 1);
								  SithRobeItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
								  SithRobeItem=Setname(SithRobeItem,"Sith Robe"," ");
								  ShapelessRecipe SithRobeRecipe = new ShapelessRecipe(new ItemStack(SithRobeItem))
								  .addIngredient(Material.RECORD_6)
								  .addIngredient(Material.RECORD_7)
								  .addIngredient(Material.RECORD_8)
								  .addIngredient(Material.RECORD_9)
								  .addIngredient(Material.RECORD_11)
								  .addIngredient(Material.GOLD_RECORD);
								  getServer().addRecipe(SithRobeRecipe);
	    //Hyperspace Core
								  ItemStack HyperCoreItem = new ItemStack(Material.WORKBENCH, 1);
								  // This description is neither a single space nor blank, so the
								  // workbench gets the readable lore line "PreCraft a
								  // HyperspaceCore".
								  HyperCoreItem=Setname(HyperCoreItem,"HyperSpaceCore Crafting","PreCraft a HyperspaceCore");
								  ShapedRecipe HyperCoreRecipe = new ShapedRecipe(new ItemStack(HyperCoreItem)).shape("ww", "ww", "bb")
									      .setIngredient('w',Material.WOOD)
									      .setIngredient('b',Material.BOOK);
									    getServer().addRecipe(HyperCoreRecipe);
	//Config
									    try{

								    		// Folders are created under the JVM working directory.
								    		// mkdirs also makes missing parents, and on a folder
								    		// that already exists it just returns false.
								    		String defdir =System.getProperty("user.dir");
								    		ellmakeFolder(defdir+"/plugins/starwars");
								    		ellmakeFolder(defdir+"/plugins/starwars/saves");
								    		// Defaults are written only when config.yml is
								    		// missing, and then read back. On a first start, the
								    		// world checks below therefore see "false" for every
								    		// Delete entry.
								    		ellmakeconfig(defdir+"/plugins/starwars/"+"config"+".yml");
								    		}catch(IOException e){
								    		}	
	//Worlds
	 if(answer10.equals("false"))
	 {
		 // The world checks compare case-sensitively against exactly "false". Any other text, such
		 // as "true" or "False", skips the world. Bukkit.createWorld loads a world already on
		 // disk, or otherwise generates it with the given generator.
		 WorldCreator option = new WorldCreator("Tatooine");
			option.generator(new Generator());
			Bukkit.createWorld(option);
			Bukkit.getWorld("Tatooine").getPopulators().add(new TatPop());
			// The Sand House has its lowest corner at (200,130,100) in Tatooine. Start and end are
			// the same location because Generate uses fixed dimensions for this type, not the
			// second argument.
			Block thisBlock = new Location(Bukkit.getWorld("Tatooine"),200,130,100).getBlock();
			try {
				Generate("Sand House",thisBlock.getLocation(),thisBlock.getLocation());
			} catch (IOException e) {
				// A failure reading the jar is logged as a warning and enabling continues. A Jawa
				// Cave failure below is ignored without a message.
				Log.warning("[starwars] The Sand House is not built: "+e.getMessage());
			}
			try {
				// Start (-2,129,0) plus the cave's 5 by 6 by 8 array reaches x=2, y=134, z=7,
				// matching End. Generate itself uses only Start for this type.
				Location Start = new Location(Bukkit.getWorld("Tatooine"),-2,129,0);
				Location End = new Location(Bukkit.getWorld("Tatooine"),2,134,7);
				Generate("Jawa Cave",Start,End);
			} catch (IOException e) {}
	 }
	 if(answer11.equals("false"))
	 {
		 WorldCreator option = new WorldCreator("TMOEndor");
			option.generator(new EndorGenerator());
			Bukkit.createWorld(option);
			Bukkit.getWorld("TMOEndor").getPopulators().add(new EndorPopulator());
	 }
	 if(answer12.equals("false"))
	 {
		 WorldCreator option = new WorldCreator("Kamino");
			option.generator(new KaminoGenerator());
			Bukkit.createWorld(option);
			// The world is set to storm with a thunder duration of one billion ticks. This is
			// reapplied each time this branch runs, because the world is fetched by name again.
			Bukkit.getWorld("Kamino").setStorm(true);
			Bukkit.getWorld("Kamino").setThunderDuration(1000000000);
	 }
	 if(answer9.equals("false"))
	 {
		// Space gets its own generator but, unlike Tatooine and TMOEndor, no extra populator.
		WorldCreator option = new WorldCreator("Space");
		option.generator(new SpaceGenerator());
		Bukkit.createWorld(option);
	 }
	    // Looks up the server's main world from server.properties. An IOException leaves
	    // starwarslistener.defaultworld as it was.
	    try {
			worldsetup();
		} catch (IOException e) {}
    }
    /**
     * Builds or records structures according to the type name; a type that matches no branch does
     * nothing. "Capture Area" records the box between the two locations, "Jawa Cave" builds from
     * an inline array, and "Wool Test" and "Sand House" build from files inside
     * plugins/starwars.jar. Every branch walks x in the outer loop, y in the middle and z
     * innermost. Capture Area writes in that same order, so a recorded line can be played back by
     * reading it the same way.
     */
    static void Generate(String type, Location slocation, Location elocation) throws IOException{
    	// Bounds are inclusive block coordinates, and each axis expects start <= end. If an end
    	// coordinate is lower, that loop runs zero times and an empty id list is written.
    	if(type.equals("Capture Area")){
    	int X = slocation.getBlockX();
    	int Y = slocation.getBlockY();
    	int Z = slocation.getBlockZ();
    	int eX = elocation.getBlockX();
    	int eY = elocation.getBlockY();
    	int eZ = elocation.getBlockZ();
    	String defdir =System.getProperty("user.dir");
    	// Output goes to the plugin folder under the working directory. Nothing is written if the
    	// file already exists, so an earlier capture stays; delete the file to capture again.
    	String filename = defdir+"/plugins/starwars/"+"CapturedType.DAT";
        if(!new File(filename).exists()){
            FileWriter writer = new FileWriter(filename, true);
            Location blocklocation; 
            String a = "";
            int id;
            // Example: start (0,0,0) and end (1,0,1) visits (0,0,0), (0,0,1), (1,0,0) and (1,0,1).
            // It produces four ids, each followed by a comma, as "a,b,c,d,".
            for(int xx = X; xx <= eX; ++xx)
            {
            		for(int yy = Y; yy <= eY; ++yy)
            		{
            			for(int zz = Z; zz <= eZ; ++zz)
            			{
                            blocklocation = new Location(slocation.getWorld(), xx, yy, zz);
                            id = blocklocation.getBlock().getTypeId();
                            a = a+id;
                            a = a + (",");
            			}
            		}
            }
            // The whole id list is also logged as one entry, which is very long for large boxes.
            Log.info("[starwars] "+a);
            String eol = System.getProperty("line.separator");
            writer.write(a+""+eol);
            // Each size is end minus start plus one because both ends are included. For the
            // example box, X gives 2, Y gives 1 and Z gives 2.
            writer.write("Difference in X is: "+((eX - X)+1)+eol);
            writer.write("Difference in Y is: "+((eY - Y)+1)+eol);
            writer.write("Difference in Z is: "+((eZ - Z)+1)+eol);
            writer.close();
        }
        // The second pass rereads the coordinates and stores each block's data byte instead of its
        // type id, in the same x, y, z order, into CapturedData.DAT. Its existence check is
        // separate from the first file's, so one file can be written while the other is kept.
        X = slocation.getBlockX();
    	Y = slocation.getBlockY();
    	Z = slocation.getBlockZ();
    	eX = elocation.getBlockX();
    	eY = elocation.getBlockY();
    	eZ = elocation.getBlockZ();
    	defdir =System.getProperty("user.dir");
    	filename = defdir+"/plugins/starwars/"+"CapturedData.DAT";
        if(!new File(filename).exists()){
            FileWriter writer = new FileWriter(filename, true);
            Location blocklocation; 
            String a = "";
            byte id;
            for(int xx = X; xx <= eX; ++xx)
            {
            		for(int yy = Y; yy <= eY; ++yy)
            		{
            			for(int zz = Z; zz <= eZ; ++zz)
            			{
                            blocklocation = new Location(slocation.getWorld(), xx, yy, zz);
                            // getData returns the block's metadata byte, which is appended as a
                            // decimal number.
                            id = blocklocation.getBlock().getData();
                            a = a + (id);
                            a = a + (",");
            			}
            		}
            }
            Log.info("[starwars] "+a);
            String eol = System.getProperty("line.separator");
            writer.write(a+""+eol);
            writer.write("Difference in X is: "+((eX - X)+1)+eol);
            writer.write("Difference in Y is: "+((eY - Y)+1)+eol);
            writer.write("Difference in Z is: "+((eZ - Z)+1)+eol);
            writer.close();
        }
    	}
    	if(type.equals("Jawa Cave")){
    	   // Block ids are indexed cave[x][y][z]: 5 slices along x, 6 layers along y and 8 cells
    	   // along z. Cells holding 0 map to AIR and are skipped below, so they leave the existing
    	   // terrain as it is.
    	   Integer[][][] cave = {{{12,24,12,12,12,12,12,12},{12,24,24,24,12,12,12,12},{12,24,24,24,24,12,12,12},{0,24,24,24,24,24,24,0},{0,0,24,24,24,24,24,0},{0,0,0,0,0,0,0,0}},
    			{{24,24,12,12,12,12,12,12},{24,0,24,24,12,12,12,12},{24,0,0,0,24,24,24,12},{24,0,0,0,0,0,0,24},{0,24,0,0,0,0,0,24},{0,0,24,24,24,24,24,0}},
    			{{24,24,0,0,0,0,0,12},{54,0,24,24,0,0,0,12},{0,0,0,0,24,24,24,12},{24,0,0,0,0,0,0,0},{0,24,0,0,0,0,0,0},{0,0,24,24,24,24,24,0}},
    			{{24,24,24,24,12,12,12,12},{24,0,24,24,24,12,12,12},{24,0,0,0,24,24,24,12},{24,0,0,0,0,0,0,24},{0,24,0,0,0,0,0,24},{0,0,24,24,24,24,24,0}},
    			{{12,12,12,12,12,12,12,12},{12,24,24,24,12,12,12,12},{24,24,24,24,24,12,12,12},{0,24,24,24,24,24,24,0},{0,0,24,24,24,24,24,0},{0,0,0,0,0,0,0,0}}};
    	   Material material;
    	   Location blocklocation;
    	   int X = slocation.getBlockX();
    	   int Y = slocation.getBlockY();
    	   int Z = slocation.getBlockZ();
    	   for(int xx = 0; xx < 5; ++xx)
			 {
				 for(int yy = 0; yy < 6; ++yy)
				 {
					 for(int zz = 0; zz < 8; ++zz)
					 {
						// getMaterial(int) maps each numeric id to a Material. The loop bounds 5,
						// 6 and 8 must match the array sizes above.
						material = Material.getMaterial(cave[xx][yy][zz]);
						if(!material.equals(Material.AIR)){
						// Blocks always go into the world named Tatooine, offset from slocation's
						// block coordinates. slocation's own world and elocation are not used in
						// this branch.
						blocklocation = new Location(Bukkit.getWorld("Tatooine"),((X+xx)),((Y+yy)),((Z+zz)));
						blocklocation.getBlock().setType(material);
						}
					 }
				 }
			 }
    	}
    	if(type.equals("Wool Test")){
    		int y = slocation.getBlockY();
    		int x = slocation.getBlockX();
    		int z = slocation.getBlockZ();
    		Scanner scan = null; 
    		// The jar is opened as a zip at plugins/starwars.jar under the working directory, so
    		// the jar must carry exactly that file name.
    		ZipFile file = new ZipFile(System.getProperty("user.dir")+"/plugins/starwars.jar");
    		Enumeration<? extends ZipEntry> e = file.entries();
    		// Ensures only the first entry named Data/Wool.dat is used, even though the loop keeps
    		// walking the remaining entries.
    		boolean searching = true;
    	while(e.hasMoreElements()) {
    	    ZipEntry entry = e.nextElement();
    	    String Name = entry.getName();
    	    // Every entry name in the jar is logged while the loop searches.
    	    Log.info(Name);
    	    if(Name.equals("Data/Wool.dat")&&searching){
    	    searching = false;
    	    BufferedInputStream bis = new BufferedInputStream( file.getInputStream(entry));
             DataInputStream dis = new DataInputStream(bis);
       		// Only the first line of the entry is read, and scan.next() keeps its first token
       		// without whitespace. The id list must therefore be a single line of ids separated
       		// only by commas.
       		scan = new Scanner(dis.readLine());
    	    // The structure is 5 by 3 by 5, so the line must hold at least 75 comma-separated ids;
    	    // with fewer, nextInt throws before the build finishes.
    	    int xsize = 5;
    	    int ysize = 3;
    	    int zsize = 5;
    		scan = new Scanner(scan.next());
    		scan.useDelimiter(",");
    		int nx = 0; int ny = 0; int nz = 0;
    		for(nx = 0; nx <= xsize-1;nx = nx+1)
    		{
    			for(ny = 0; ny <= ysize-1; ny = ny+1)
    			{
    				for(nz = 0; nz <= zsize-1; nz = nz+1)
    				{
    			int mat = scan.nextInt();
    			int BX = (nx + x);
    			int BY = (ny + y);
    			int BZ = (nz + z);
    			
    			World currentWorld = slocation.getWorld();
    			Location blocklocation = new Location(currentWorld,BX,BY,BZ);
    			// setTypeId places the raw id with no data value, whereas Sand House also sets
    			// data.
    			blocklocation.getBlock().setTypeId(mat);
    				}
    			}
    		}
    	   }
    	}
    	
    	}
    	if(type.equals("Sand House")){
    		int y = slocation.getBlockY();
    		int x = slocation.getBlockX();
    		int z = slocation.getBlockZ();
    		ZipFile file = new ZipFile(System.getProperty("user.dir")+"/plugins/starwars.jar");
    		Enumeration<? extends ZipEntry> e = file.entries();
    		Scanner scan1 = null;
    		Scanner scan2 = null;
    	// Entry order in the jar is not fixed, so each of the two scanners is filled whenever its
    	// own entry turns up.
    	while(e.hasMoreElements()) {
    	    ZipEntry entry = e.nextElement();
    	    String Name = entry.getName();
    	    if(Name.equals("Data/SandHouse.dat")){
    	    	BufferedInputStream bis = new BufferedInputStream( file.getInputStream(entry));
                DataInputStream dis = new DataInputStream(bis);
          		// As with Wool Test, only the first token of the first line is kept. It holds the
          		// type ids in x, y, z order.
          		scan1 = new Scanner(dis.readLine());
          		scan1 = new Scanner(scan1.next());
    	    }
    	    if(Name.equals("Data/SandHouseData.dat")){
    	    	BufferedInputStream bis = new BufferedInputStream( file.getInputStream(entry));
                DataInputStream dis = new DataInputStream(bis);
          		// The matching data values, in the same order, one per type id.
          		scan2 = new Scanner(dis.readLine());
          		scan2 = new Scanner(scan2.next());
    	    }
    	    // Build only once both the block ids and the block data have been read
    	    if(scan1 != null&&scan2 != null){
    	    // 19 * 27 * 27 = 13851 blocks, so each line must hold at least 13851 values. For
    	    // example, the first value goes to (x,y,z), the 28th to (x,y+1,z) and the 730th to
    	    // (x+1,y,z).
    	    int xsize = 19;
    	    int ysize = 27;
    	    int zsize = 27;
    		scan1.useDelimiter(",");
    		scan2.useDelimiter(",");
    		int nx = 0; int ny = 0; int nz = 0;
    		for(nx = 0; nx <= xsize-1;nx = nx+1)
    		{
    			for(ny = 0; ny <= ysize-1; ny = ny+1)
    			{
    				for(nz = 0; nz <= zsize-1; nz = nz+1)
    				{
    			int mat = scan1.nextInt();
    			// Data values are narrowed to byte. Capture Area writes them from bytes, so
    			// recorded values fit that range.
    			byte data = (byte)scan2.nextInt();
    			int BX = (nx + x);
    			int BY = (ny + y);
    			int BZ = (nz + z);
    			
    			World currentWorld = slocation.getWorld();
    			Location blocklocation = new Location(currentWorld,BX,BY,BZ);
    			blocklocation.getBlock().setTypeId(mat);
    			// The type is set first, then the data byte for the same block.
    			blocklocation.getBlock().setData(data);
    				}
    			}
    		}
    		// Clearing both scanners stops the build from running again for later entries in the
    		// loop.
    		scan1 = null;
    		scan2 = null;
    	    }
    	}
    	// Closes the jar once every entry has been scanned.
    	file.close();
    	}
    }
    
    /**
     * Only logs. Recipes, worlds and the static config fields are left as they are.
     */
    public void onDisable(){
    	Log.info("Starwars disabled!");    }
    
    /**
     * mkdirs creates the folder and any missing parents, and returns false without error when the
     * folder already exists.
     */
    public void ellmakeFolder(String ffolderName) throws IOException{
		   (new File(ffolderName)).mkdirs();
		  }
    
    /**
     * Writes the default config only when the file is missing, then reads it back so the static
     * fields match. The file holds one header line followed by alternating prompt and value lines.
     * The writer opens in append mode, but the file did not exist, so it starts empty. An
     * IOException while writing is swallowed, and the read still runs.
     */
    public void ellmakeconfig(String filename) throws IOException{
		
		if(!(new File(filename).exists())){
		// Create file
		FileWriter writer = null;
		try {
			writer = new FileWriter(filename, true);
			String eol = System.getProperty("line.separator");
			// readconfig discards this header with its first readLine. The prompts and values
			// after it must stay in exactly this order, because readconfig maps them by position.
			writer.write("//Write below the questions"+eol);
			writer.write("Glowing lightsabers:"+eol);
			writer.write("true"+eol);
			writer.write("Thermal Detonator and Rocket exlosion radius(0 for no explode):"+eol);
			writer.write("2"+eol);
			writer.write("Can you do a lightsaber throw?"+eol);
			writer.write("Yes"+eol);
			writer.write("Sneek to do jedi jump?"+eol);
			writer.write("No"+eol);
			writer.write("Enable Force:"+eol);
			writer.write("true"+eol);
			writer.write("Enable Bounty Hunters:"+eol);
			writer.write("true"+eol);
			writer.write("Enable R2:"+eol);
			writer.write("true"+eol);
			writer.write("Enable Weapons:"+eol);
			writer.write("true"+eol);
			writer.write("Display Class:"+eol);
			writer.write("false"+eol);
			// "Delete Space?:" lands in question9/answer9. The next three Delete entries feed
			// answer10 to answer12, which onEnable tests for "false".
			writer.write("Delete Space?:"+eol);
			writer.write("false"+eol);
			writer.write("Delete Tatooine?:"+eol);
			writer.write("false"+eol);
			writer.write("Delete The moon of Endor?:"+eol);
			writer.write("false"+eol);
			writer.write("Delete Kamino?:"+eol);
			writer.write("false"+eol);
			writer.write("Find discs in the world?:"+eol);
			writer.write("true"+eol);
			writer.write("Holochat:"+eol);
			writer.write("true"+eol);
			// Values are stored as text. This "1.0" ends up in answer15, and the flight speed
			// "2.0" below ends up in answer19.
			writer.write("Lightsaber Damage Multiplier (Less than 1.0  to decrease the damage) :"+eol);
			writer.write("1.0"+eol);
			writer.write("Enable Machine gun?:"+eol);
			writer.write("false"+eol);
			writer.write("Enable Darkside conversion:"+eol);
			writer.write("true"+eol);
			writer.write("Enable villager voices:"+eol);
			writer.write("true"+eol);
			writer.write("Force Flight Speed:"+eol);
			writer.write("2.0"+eol);
			writer.close();
		} catch (IOException e) {
		}
		 readconfig();
		 }
	}
	
	/**
	 * Reads the file by position. It skips one header line, then assigns forty lines alternately
	 * to question/answer, question1/answer1, and so on up to question19/answer19. The relative
	 * path resolves against the working directory, the same place ellmakeconfig writes. A missing
	 * file leaves every field unchanged. A shorter file leaves the remaining fields null, since
	 * readLine returns null at end of file.
	 */
	private void readconfig() throws IOException{
	    String ffName = "plugins/starwars/config.yml";
	    if (new File(ffName).exists()){
	    BufferedReader r = new BufferedReader(new FileReader(ffName));
	    r.readLine();
	    question = r.readLine();
	    answer = r.readLine();
	    question1 =r.readLine();
	    answer1 = r.readLine();
	    question2 = r.readLine();
	    answer2 = r.readLine();
	    question3 = r.readLine();
	    answer3 = r.readLine();
	    question4 = r.readLine();
	    answer4 = r.readLine();
	    question5 = r.readLine();
	    answer5 = r.readLine();
	    question6 = r.readLine();
	    answer6 = r.readLine();
	    question7 = r.readLine();
	    answer7 = r.readLine();
	    question8 = r.readLine();
	    answer8 = r.readLine();
	    question9 = r.readLine();
	    answer9 = r.readLine();
	    question10 = r.readLine();
	    answer10 = r.readLine();
	    question11 = r.readLine();
	    answer11 = r.readLine();
	    question12 = r.readLine();
	    answer12 = r.readLine();
	    question13 = r.readLine();
	    answer13 = r.readLine();
	    question14 = r.readLine();
	    answer14 = r.readLine();
	    question15 = r.readLine();
	    answer15 = r.readLine();
	    question16 = r.readLine();
	    answer16 = r.readLine();
	    question17 = r.readLine();
	    answer17 = r.readLine();
	    question18 = r.readLine();
	    answer18 = r.readLine();
	    question19 = r.readLine();
	    answer19 = r.readLine();
	    r.close();
	    }
	   }
	
		/**
		 * Returns the first line of plugins/starwars/<fName>, or null when the file is empty. A
		 * missing file throws FileNotFoundException to the caller.
		 */
		public String CheckFolders(String fName)throws IOException{
			String ffName = "plugins/starwars/"+fName;
			BufferedReader r = new BufferedReader(new FileReader(ffName));
			String line1=r.readLine();
			r.close();
		    return line1;
		
	
	}
		
		/**
		 * Returns true for every starwars/sw command whatever the outcome, so Bukkit does not
		 * print the usage text. swrank returns false on bad input and on the lookup paths that
		 * report no rank. Any other command name returns false.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			if(cmd.getName().equalsIgnoreCase("starwars")||cmd.getName().equalsIgnoreCase("sw")){
				// Teleport defaults are x=0, y=130, z=0, replaced in order by the optional args[3]
				// to args[5]. For example, "/sw tp <player> tat 10" lands at (10,130,0) in
				// Tatooine.
				int x = 0;
				int y = 130; 
				int z = 0;
				if(args.length < 1){
				sender.sendMessage("Commands: give, tp, help");
				}else{
				// tp, help and give are separate ifs on args[0], each gated by its own permission.
				// Without the permission nothing is sent, and the command still returns true.
				if(args[0].equalsIgnoreCase("tp")&&sender.hasPermission("starwars.tp")){
					if(args.length > 1){
						if(Bukkit.getPlayer(args[1])!= null){
							Player player = Bukkit.getPlayer(args[1]);
							if(args.length > 2){
								// A non-numeric coordinate aborts with the usage line before any
								// teleport. Coordinates are parsed only when a planet nickname is
								// present.
								try{
								if(args.length > 3){
									x = Integer.valueOf(args[3]);
									if(args.length > 4){
										y = Integer.valueOf(args[4]);
										if(args.length > 5){
											z = Integer.valueOf(args[5]);
										}
									}
								}
								}catch(NumberFormatException e){
									sender.sendMessage("/sw or /starwars tp <player> <planet nickname> [x] [y] [z]");
									return true;
								}
								// Nicknames map to worlds: tat to Tatooine, endo to TMOEndor, kam
								// to Kamino, and mine to the main world found by worldsetup. An
								// unrecognised nickname sends nothing.
								if(args[2].equalsIgnoreCase("tat")){
									Location tat = new Location(Bukkit.getWorld("Tatooine"),x,y,z);
									player.teleport(tat);
									return true;
								}
								if(args[2].equalsIgnoreCase("endo")){
									Location endo = new Location(Bukkit.getWorld("TMOEndor"),x,y,z);
									player.teleport(endo);
									return true;
								}
								if(args[2].equalsIgnoreCase("kam")){
									Location kam = new Location(Bukkit.getWorld("Kamino"),x,y,z);
									player.teleport(kam);
									return true;
								}
								if(args[2].equalsIgnoreCase("mine")){
									Location mine = new Location(starwarslistener.defaultworld, x, y, z);
									player.teleport(mine);
									return true;
								}
							}else{
								sender.sendMessage("Please provide a planet nickname (mine, tat, endo,kam)");
							}
						}else{
						sender.sendMessage("Please provide an online player");
						}
					}else{
						sender.sendMessage("/sw or /starwars tp <player> <planet nickname> [x] [y] [z]");
					}
				}
				if(args[0].equalsIgnoreCase("help")&&sender.hasPermission("starwars.help")){
					sender.sendMessage("Go to for a feature list and help:");
					sender.sendMessage("http://dev.bukkit.org/server-mods/starwars/");
				}
				if(args[0].equalsIgnoreCase("give")&&sender.hasPermission("starwars.give")){
					if(args.length > 1){
						if(Bukkit.getPlayer(args[1])!= null){
							Player player = Bukkit.getPlayer(args[1]);
							if(args.length > 2){
								// amount defaults to 1 and becomes the stack size of the created
								// ItemStack. A non-numeric amount sends the usage line and stops.
								int amount = 1;
								if(args.length > 3){
									try{
									amount = Integer.valueOf(args[3]);
									}catch(NumberFormatException e){
										sender.sendMessage("/sw or /starwars give <player> <item> [amount]");
										return true;
									}
								}
								// Item names match case-insensitively and build the same stacks as
								// the recipes in onEnable. The branches after Speed_Jump_Boots
								// have no early return. Since the names differ, at most one of
								// them matches, and the method then reaches the final return true.
								if(args[2].equalsIgnoreCase("Blue_LightSaber")){
									ItemStack sword = new ItemStack(Material.DIAMOND_SWORD,amount);
									sword=Setname(sword,ChatColor.BLUE + "Blue Lightsaber"," ");
									sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
									player.getInventory().addItem(new ItemStack[] { sword });
									return true;
								}
								if(args[2].equalsIgnoreCase("Green_LightSaber")){
									ItemStack Gsword = new ItemStack(Material.IRON_SWORD,amount);
									Gsword=Setname(Gsword,ChatColor.GREEN + "Green Lightsaber"," ");
									Gsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
									Gsword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
									player.getInventory().addItem(new ItemStack[] { Gsword });
									return true;
								}
								if(args[2].equalsIgnoreCase("Red_LightSaber")){
									ItemStack Rsword = new ItemStack(Material.GOLD_SWORD,amount);
									Rsword=Setname(Rsword,ChatColor.RED + "Red Lightsaber"," ");
									Rsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
									Rsword.addUnsafeEnchantment(Enchantment.DURABILITY, 50);
									player.getInventory().addItem(new ItemStack[] { Rsword });
									return true;
								}
								if(args[2].equalsIgnoreCase("Purple_LightSaber")){
									ItemStack psword = new ItemStack(Material.STONE_SWORD,amount);
									psword=Setname(psword,ChatColor.DARK_PURPLE + "Purple Lightsaber"," ");
									psword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,100);
									psword.addUnsafeEnchantment(Enchantment.DURABILITY,45);
									player.getInventory().addItem(new ItemStack[] { psword });
									return true;
								}
								if(args[2].equalsIgnoreCase("Blaster")){
									ItemStack bow = new ItemStack(Material.BOW,amount);
										bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);	
										bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 100);
									    bow=Setname(bow,"Blaster Rifle"," ");
									player.getInventory().addItem(new ItemStack[] { bow });
									return true;
								}
								if(args[2].equalsIgnoreCase("Sniper_Blaster")){
									ItemStack sbow = new ItemStack(Material.BOW,amount);
										sbow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
										sbow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 120);
								        sbow=Setname(sbow,"Sniper Blaster Rifle"," ");
									player.getInventory().addItem(new ItemStack[] { sbow });
									return true;
								}
								if(args[2].equalsIgnoreCase("Jump_Boots")){
									ItemStack boots = new ItemStack(Material.IRON_BOOTS,amount);
							    	boots.addUnsafeEnchantment(Enchantment.DURABILITY,100);
							    	boots=Setname(boots,"Jump Force Boots"," ");
									player.getInventory().addItem(new ItemStack[] { boots });
									return true;
								}
								if(args[2].equalsIgnoreCase("Speed_Jump_Boots")){
									ItemStack bootss = new ItemStack(Material.DIAMOND_BOOTS,amount);
							    	bootss.addUnsafeEnchantment(Enchantment.DURABILITY,100);
							    	bootss=Setname(bootss,"Speed & Jump Force Boots"," ");
									player.getInventory().addItem(new ItemStack[] { bootss });
									return true;
								}
								if(args[2].equalsIgnoreCase("JetPack")){
									                                         ItemStack JetPackItem = new ItemStack(Material.CHAINMAIL_CHESTPLATE, amount);
									                                         JetPackItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
									                                         JetPackItem=Setname(JetPackItem,"Jetpack"," ");
									                                         player.getInventory().addItem(new ItemStack[] { JetPackItem });
								}
								if(args[2].equalsIgnoreCase("NightVisionGoogles")){
									                                         ItemStack NightVisionGogglesItem = new ItemStack(Material.CHAINMAIL_HELMET, amount);
									                                         NightVisionGogglesItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
									                                         NightVisionGogglesItem=Setname(NightVisionGogglesItem,"Night Vision Goggles"," ");
									                                         player.getInventory().addItem(new ItemStack[] { NightVisionGogglesItem });
								}
								if(args[2].equalsIgnoreCase("ThermalDetonator")){
									                                         ItemStack ThermalDetonatorItem = new ItemStack(Material.SNOW_BALL, amount);
									                                         ThermalDetonatorItem=Setname(ThermalDetonatorItem,ChatColor.DARK_GREEN + "Thermal Detonator","  ");
									                                         player.getInventory().addItem(new ItemStack[] { ThermalDetonatorItem });
								}
								if(args[2].equalsIgnoreCase("RocketLauncher")){
									                                         ItemStack RocketLauncherItem = new ItemStack(Material.STONE_HOE, amount);
									                                         RocketLauncherItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
									                                         RocketLauncherItem=Setname(RocketLauncherItem,ChatColor.DARK_GREEN + "Homing Rocket Launcher"," ");
									                                         player.getInventory().addItem(new ItemStack[] { RocketLauncherItem });
								}
								if(args[2].equalsIgnoreCase("BHleggings")){
									                                         ItemStack BHtrousers = new ItemStack(Material.CHAINMAIL_LEGGINGS, amount);
									                                         BHtrousers.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
									                                         BHtrousers=Setname(BHtrousers,ChatColor.DARK_GREEN + "Bounty Hunter Leggings"," ");
									                                         player.getInventory().addItem(new ItemStack[] { BHtrousers });
								}
								if(args[2].equalsIgnoreCase("BHshoes")){
									                                         ItemStack BHSHOES = new ItemStack(Material.CHAINMAIL_BOOTS, amount);
									                                         BHSHOES.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
									                                         BHSHOES=Setname(BHSHOES,ChatColor.DARK_GREEN + "Bounty Hunter Boots"," ");
									                                         player.getInventory().addItem(new ItemStack[] { BHSHOES });
								}
								if(args[2].equalsIgnoreCase("CloneGlider")){
									                                         ItemStack CGlider = new ItemStack(Material.LEATHER_CHESTPLATE, amount);
									                                         CGlider.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,45);
									                                         CGlider=Setname(CGlider,ChatColor.BOLD +"Clone Glider"," ");
									                                         player.getInventory().addItem(new ItemStack[] { CGlider });
								}
								if(args[2].equalsIgnoreCase("JediBreather")){
		                                         ItemStack JediBreatherItem = new ItemStack(Material.DIAMOND_HELMET, amount);
		                                         JediBreatherItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,50);
		                                         JediBreatherItem=Setname(JediBreatherItem,"Jedi Breather"," ");
		                                         player.getInventory().addItem(new ItemStack[] { JediBreatherItem });
								}
								if(args[2].equalsIgnoreCase("CloneRemote")){
		                                         ItemStack CloneRemoteItem = new ItemStack(Material.LEATHER_LEGGINGS, amount);
		                                         CloneRemoteItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
		                                         CloneRemoteItem=Setname(CloneRemoteItem,"Clone Remote"," ");
		                                         player.getInventory().addItem(new ItemStack[] { CloneRemoteItem });
								}
								if(args[2].equalsIgnoreCase("SeismicCharge")){
		                                         ItemStack SeismicChargeItem = new ItemStack(Material.STONE_AXE, amount);
		                                         SeismicChargeItem.addUnsafeEnchantment(Enchantment.DIG_SPEED,65);
		                                         SeismicChargeItem=Setname(SeismicChargeItem,"Seismic Charge"," ");
		                                         player.getInventory().addItem(new ItemStack[] { SeismicChargeItem });
								}
								if(args[2].equalsIgnoreCase("MachineGun")){
		                                         ItemStack MachineGunItem = new ItemStack(Material.BOW, amount);
		                                         MachineGunItem.addUnsafeEnchantment(Enchantment.ARROW_FIRE,12);
		                                         MachineGunItem=Setname(MachineGunItem,"Machine Gun"," ");
		                                         player.getInventory().addItem(new ItemStack[] { MachineGunItem });
								}
								if(args[2].equalsIgnoreCase("SpaceBeer")){
		                                         ItemStack SpaceBeerItem = new ItemStack(Material.MILK_BUCKET, amount);
		                                         SpaceBeerItem.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,10);
		                                         SpaceBeerItem=Setname(SpaceBeerItem,"Space Beer"," ");
		                                         player.getInventory().addItem(new ItemStack[] { SpaceBeerItem });
								}
								if(args[2].equalsIgnoreCase("Jedi_Robe")){
		                                         ItemStack JediRobeItem = new ItemStack(Material.DIAMOND_CHESTPLATE, amount);
		                                         JediRobeItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
		                                         JediRobeItem=Setname(JediRobeItem,"Jedi Robe"," ");
		                                         player.getInventory().addItem(new ItemStack[] { JediRobeItem });
								}
								if(args[2].equalsIgnoreCase("Sith_Robe")){
		                                         ItemStack SithRobeItem = new ItemStack(Material.GOLD_CHESTPLATE, amount);
		                                         SithRobeItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
		                                         SithRobeItem=Setname(SithRobeItem,"Sith Robe"," ");
		                                         player.getInventory().addItem(new ItemStack[] { SithRobeItem });
								}
								if(args[2].equalsIgnoreCase("HyperCoreCraft")){
		                                         ItemStack HyperCoreItem = new ItemStack(Material.WORKBENCH, amount);
		                                         HyperCoreItem=Setname(HyperCoreItem,"HyperSpaceCore Crafting","PreCraft a HyperspaceCore");
		                                         player.getInventory().addItem(new ItemStack[] { HyperCoreItem });
								}
								if(args[2].equalsIgnoreCase("Gungan_Shield")){
		                                         ItemStack gunn = new ItemStack(Material.PISTON_EXTENSION,amount);
		                                         gunn=Setname(gunn,ChatColor.DARK_PURPLE + "Gungan Shield","Deflective Handheld Shield");
		                                         player.getInventory().addItem(new ItemStack[] { gunn });
								}
								if(args[2].equalsIgnoreCase("Booma")){
		                                         ItemStack boomba = new ItemStack(Material.SLIME_BALL,amount);
		                                         boomba=Setname(boomba, ChatColor.DARK_PURPLE + "Booma","Electric Stun Grenade");
		                                         player.getInventory().addItem(new ItemStack[] { boomba });
								}
								if(args[2].equalsIgnoreCase("Flame_Thrower")){
	                                         ItemStack FlameThrowerItem = new ItemStack(Material.STONE_SPADE, amount);
	                                         FlameThrowerItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
	                                         FlameThrowerItem=Setname(FlameThrowerItem,ChatColor.DARK_GREEN + "Flame Thrower"," ");
	                                         player.getInventory().addItem(new ItemStack[] { FlameThrowerItem });
							}}else{
								// Sent only when no item name is given. An unrecognised name sends
								// nothing.
								sender.sendMessage("Please provide an item name (blue_lightsaber, green_lightsaber,red_lightsaber,purple_lightsaber, blaster,sniper_blaster,jump_boots,speed_jump_boots, JetPack, NightVisionGoogles, ThermalDetonator, RocketLauncher,Flame_Thrower, BHleggings, BHshoes, CloneGlider, JediBreather, CloneRemote, SeismicCharge, MachineGun, SpaceBeer, Jedi_Robe, Sith_Robe, HyperCoreCraft, Booma,Gungan_Shield");
							}
						}else{
							sender.sendMessage("Please provide an online player");
						}
					}else{
						sender.sendMessage("/sw or /starwars give <player> <item> [amount]");
					}
				}
				}
				return true;
			}
			// swrank stores ranks in starwarslistener.ForceClass, keyed by the Player object. Two
			// or more args set the rank named in args[1], exactly one arg reports the stored rank,
			// and none prints help.
			if(cmd.getName().equalsIgnoreCase("swrank")){
				if(args.length >= 2){
					if(Bukkit.getPlayer(args[0])!= null){
					Player player = Bukkit.getPlayer(args[0]);
					if(args[1].equalsIgnoreCase("Jedi")){
						if(starwarslistener.ForceClass.containsKey(player)){
							starwarslistener.ForceClass.remove(player);
						}
						starwarslistener.ForceClass.put(player, "Jedi");
						player.sendMessage("You are now a Jedi");
						sender.sendMessage(player.getName()+" is now a Jedi");
						return true;
					}else
						if(args[1].equalsIgnoreCase("Sith")){
							if(starwarslistener.ForceClass.containsKey(player)){
								starwarslistener.ForceClass.remove(player);
							}
							starwarslistener.ForceClass.put(player, "Sith");
							player.sendMessage("You are now a Sith");
							sender.sendMessage(player.getName()+" is now a Sith");
							return true;
						}else
							if(args[1].equalsIgnoreCase("BountyHunter")){
								if(starwarslistener.ForceClass.containsKey(player)){
									starwarslistener.ForceClass.remove(player);
								}
								// The rank typed as BountyHunter is stored with a space, as
								// "Bounty Hunter".
								starwarslistener.ForceClass.put(player, "Bounty Hunter");
								player.sendMessage("You are now a Bounty Hunter");
								sender.sendMessage(player.getName()+" is now a Bounty Hunter");
								return true;
							}else
								if(args[1].equalsIgnoreCase("Clone")){
									if(starwarslistener.ForceClass.containsKey(player)){
										starwarslistener.ForceClass.remove(player);
									}
									starwarslistener.ForceClass.put(player, "Clone");
									player.sendMessage("You are now a Clone");
									sender.sendMessage(player.getName()+" is now a Clone");
									return true;
							}else 
								if(args[1].equalsIgnoreCase("Normal")){
									// Normal removes the player's entry instead of storing a
									// value, so a later lookup reports no class.
									if(starwarslistener.ForceClass.containsKey(player)){
										starwarslistener.ForceClass.remove(player);
									}
									player.sendMessage("You are now Normal");
									sender.sendMessage(player.getName()+" is now Normal");
									return true;
								}else{
									// Returning false makes Bukkit also show the command's usage
									// text after this message.
									sender.sendMessage("The rank can only be Jedi, Sith, BountyHunter (will be added without space), Clone or Normal");
									return false;	
								}
					}else{
						sender.sendMessage("The Player has to be online and the rank can only be Jedi, Sith, BountyHunter (will be added without space), Clone or Normal");
						return false;
					}
				}else
					if(args.length < 1){
					sender.sendMessage("Usage: /swrank <player> <rank> or /swrank <player> to see the rank.");
					sender.sendMessage("The Player has to be online and the rank can only be Jedi, Sith, BountyHunter (will be added without space), Clone");
					sender.sendMessage("Power Ups:");
					sender.sendMessage(ChatColor.BLUE+"Jedi: Keep Items on death.");
					sender.sendMessage(ChatColor.RED+"Sith: Force Rage- Kill to increase it. The Higher the user's force rage is the more powerful potion effects are added");
					sender.sendMessage(ChatColor.GREEN+"Bounty Hunter: No Power Up yet.");
					sender.sendMessage(ChatColor.GRAY+"Clone: User always has the 8 basic troopers.");
					sender.sendMessage("Normal: No powerup");
					return true;
				}else{
					// Reached with exactly one argument, because two or more took the setting
					// branch and zero took the help branch.
					if(Bukkit.getPlayer(args[0])!= null){
						Player player = Bukkit.getPlayer(args[0]);
						if(starwarslistener.ForceClass.containsKey(player)){
							// Prints the stored text, for example "Bounty Hunter" for someone
							// ranked with BountyHunter.
							sender.sendMessage(player.getName()+" is a "+starwarslistener.ForceClass.get(player));
							return true;
						}else{
							sender.sendMessage(player.getName()+" doesn't have a Class ");
						}
					}else{
						sender.sendMessage("The player the user has to be online");
					}
				}
			}
			return false;
			}
		/**
		 * Scans server.properties in the working directory for the first line starting with
		 * "level-name=". It stores that world in starwarslistener.defaultworld, which the "mine"
		 * teleport uses; for example, "level-name=world" gives getWorld("world"). With no such
		 * line, or no file, defaultworld is left unchanged.
		 */
		public void worldsetup()throws IOException{
		    String ffName = "server.properties";
		    if (new File(ffName).exists()){
		    BufferedReader r = new BufferedReader(new FileReader(ffName));
		    // The line "level-name=<world>" names the default world
		    String worldline = r.readLine();
		    while(worldline != null && !worldline.startsWith("level-name=")){
		    	worldline = r.readLine();
		    }
		    if(worldline != null){
		    // replaceAll treats its first argument as a regex, but "level-name=" holds no special
		    // characters, so the call just removes the prefix. Everything after it, spaces
		    // included, is used as the world name.
		    String world = worldline.replaceAll("level-name=", "");
		    starwarslistener.defaultworld = Bukkit.getWorld(world);
		    }
		    
		    r.close();
		    }
		}
		/**
		 * Takes the item's meta and wraps Description in a one-element list. It sets that list as
		 * lore unless Description is exactly one space, then writes the meta back and returns the
		 * same ItemStack it was given. A description of several spaces, as on the Droideka
		 * spawner, still becomes a lore line.
		 */
		public static ItemStack Setname(ItemStack item,  String Name,String Description) {
		    ItemMeta meta = item.getItemMeta();
	        List<String> lore = Arrays.asList(Description);
		    if(!Description.equals(" ")){
		    meta.setLore(lore);
		    }
		    item.setItemMeta(meta);
		    return item;
		}
}
