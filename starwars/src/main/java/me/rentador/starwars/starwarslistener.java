/*
 * Handles player events for a Star Wars themed Bukkit plugin. Held music discs and specially
 * enchanted gear grant powers, lightsaber, blaster and boots crafting is gated by permissions, and
 * dispensers next to the player can be fired remotely. A block-built droid is recognised when a
 * slab is placed on wool ringed by iron bars, then walked, forgotten, turned into a ship and
 * restored by later handlers. Droid state lives in a per-player file ending .DAT and ship state in
 * one ending 1.DAT, both under plugins/starwars/saves. Each file holds six lines: a header, a flag
 * or ship type, a facing, then x, y and z. The handlers share state only through these files, so
 * every writer and reader must keep that line order.
 */
package me.rentador.starwars;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class starwarslistener implements Listener{ 

	/**
	 * These maps are static, so one copy is shared by every instance and by any class that can see
	 * this one; keys are live Player and Block objects.
	 */
	public static HashMap<Player, String> ForceClass = new HashMap<Player, String>();
	public static World defaultworld = null;
	public static HashMap<Block, String> ForceField = new HashMap<Block, String>();
	public static HashMap<String, Entity> Clone = new HashMap<String, Entity>();
	public static HashMap<Player, String> planetype = new HashMap<Player, String>();
	public static HashMap<Player, Integer> R2XHASH = new HashMap<Player, Integer>();
	public static HashMap<Player, Integer> R2YHASH = new HashMap<Player, Integer>();
	public static HashMap<Player, Integer> R2ZHASH = new HashMap<Player, Integer>();
	public static HashMap<Block, Player> R2BlockPlayer = new HashMap<Block, Player>();

	//Clone troops stand in rows of eight behind the locator
	public static void postionclone(String rank, int number, Entity entity, Location relative)
	{
		// number counts from 1: troop 1 gives row 0, column 0, and troop 10 gives row 1, column 1.
		// Java integer division truncates toward zero, so number 0 gives row 0 and column -1, one
		// place left of the first column.
		int row = (number - 1) / 8;
		int column = (number - 1) % 8;
		// Columns run from 4 below the locator's x to 3 above, and each row sits one block further
		// toward -z, starting 2 back. Troop 10 with a locator at (100, 64, 50) lands at (97, 64,
		// 47). The new Location carries no yaw or pitch, so both are 0 after the teleport.
		Location place = new Location(relative.getWorld(), relative.getX() - 4 + column, relative.getY(), relative.getZ() - 2 - row);
		entity.teleport(place);
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void onRightclickBlock(PlayerInteractEvent event){
		Action rClick = event.getAction();
		
		Player player = event.getPlayer();

		// Only block clicks count here, since getClickedBlock is only filled for them;
		// right-clicks in the air go to onDefend.
		if (Action.RIGHT_CLICK_BLOCK.equals(rClick)){
			ItemStack ITEMinHAND = event.getPlayer().getItemInHand();


			// ItemStack.equals compares type, amount, durability and metadata, so only a single
			// plain disc matches; a stack of two or a renamed disc does nothing.
			if (new ItemStack(Material.RECORD_8,1).equals(ITEMinHAND)){
				if (player.hasPermission("starwars.force.lightning")){
					World currentWorld = event.getClickedBlock().getWorld();
					int X = event.getClickedBlock().getX();
					int Y = event.getClickedBlock().getY();
					int Z = event.getClickedBlock().getZ();

					Location Aimblock = new Location(currentWorld,X,Y,Z);
					// strikeLightningEffect shows and sounds the bolt without doing damage, so a
					// block click is purely visual.
					Aimblock.getWorld().strikeLightningEffect(new Location(currentWorld,X,Y,Z));
				}else{
					player.sendMessage("You do not have permission!");
				}
			}
			// The choke disc has no effect on blocks; without permission the user gets the
			// message, and with it nothing happens. Choking an entity is handled in
			// onRightclickPlayer.
			if (new ItemStack(Material.RECORD_9,1).equals(ITEMinHAND)){
				if (!(player.hasPermission("starwars.force.choke"))){
					player.sendMessage("You do not have permission!");
				}

			}
		}
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void onRightclickPlayer(PlayerInteractEntityEvent event){
		Player player = event.getPlayer();
		ItemStack ITEMinHAND = event.getPlayer().getItemInHand();
		// Fires on any right-clicked entity, not only players, and unlike the block handler it
		// sends no message when permission is missing.
		if (new ItemStack(Material.RECORD_8,1).equals(ITEMinHAND)){
			if (player.hasPermission("starwars.force.lightning")){
				World currentWorld = event.getPlayer().getWorld();

				// Whole block coordinates drop the fraction, so the bolt lands on the corner of
				// the target's block rather than exactly on the entity.
				int X = event.getRightClicked().getLocation().getBlockX();
				int Y = event.getRightClicked().getLocation().getBlockY();
				int Z = event.getRightClicked().getLocation().getBlockZ();

				Entity strike = event.getRightClicked();

				Location Aimblock = new Location(currentWorld,X,Y,Z);
				Aimblock.getWorld().strikeLightningEffect(new Location(currentWorld,X,Y,Z));
				// 100 ticks is five seconds at the normal 20 ticks per second; the burning does
				// the harm here, because the bolt itself is only an effect.
				strike.setFireTicks(100);						
			}
		}
		if (new ItemStack(Material.RECORD_9,1).equals(ITEMinHAND)){
			if (player.hasPermission("starwars.force.choke")){

				Entity tohurt = event.getRightClicked();
				World currentWorld = event.getPlayer().getWorld();

				int X = event.getRightClicked().getLocation().getBlockX();
				// Y comes from the user, not the target: the target keeps its own x and z but is
				// moved to one block above the user's feet level, so a target below the user is
				// lifted and one above is pulled down.
				int Y = player.getLocation().getBlockY();
				int Z = event.getRightClicked().getLocation().getBlockZ();

				// The teleport applies to every entity type; only players also lose health below.
				tohurt.teleport(new Location(currentWorld,X,Y+1,Z));

				org.bukkit.entity.EntityType entitytype = event.getRightClicked().getType();
				if (entitytype.equals(EntityType.PLAYER)){
					Player chokedplayer = (Player) event.getRightClicked();
					int health = chokedplayer.getHealth();
					// Health is an int in this API; 6 points is three hearts. Math.max keeps the
					// value at 0 or above, which setHealth requires, so a player at 4 health ends
					// at 0.
					chokedplayer.setHealth(Math.max(health-6, 0));
				}
			}
		}
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void onDefend(PlayerInteractEvent event){
		Action rClick = event.getAction();
		Player player = event.getPlayer();
		// Only right-clicks in the air trigger the shield; clicking a block with the saber does
		// not.
		if (Action.RIGHT_CLICK_AIR.equals(rClick)){
			ItemStack ITEMinHAND = event.getPlayer().getItemInHand();
			// Sharpness at exactly level 100 is the mark onStopCraft gives a lightsaber;
			// getEnchantmentLevel returns 0 when the enchantment is absent, so ordinary swords and
			// empty hands fail.
			int enchant = ITEMinHAND.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
			if (enchant==100){
				if (player.hasPermission("starwars.lightsaber.defend")){
					// 1000 ticks is 50 seconds at 20 ticks per second. A second right-click sets
					// the count back to 1000 rather than adding to it.
					event.getPlayer().setNoDamageTicks(1000);
				}
			}
		}
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void onStopCraft(CraftItemEvent event){
		// getWhoClicked returns a HumanEntity, which already supports isOp and hasPermission, so
		// no cast to Player is needed.
		HumanEntity player = event.getWhoClicked();
		ItemStack result = event.getRecipe().getResult();
		// Only these four result types reach the checks below; every other craft passes untouched.
		if ((result.getType().equals(Material.DIAMOND_SWORD))||(result.getType().equals(Material.BOW)||(result.getType().equals(Material.IRON_BOOTS))||(result.getType().equals(Material.DIAMOND_BOOTS)))){
			// Reference items carry the marks used elsewhere: boots with Unbreaking 100, the bow
			// with Infinity 1 and Power 100, the sword with Sharpness 100. addUnsafeEnchantment is
			// used because these levels are far above normal caps.
			ItemStack boots = new ItemStack(Material.IRON_BOOTS,1);
			boots.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
			ItemStack bboots = new ItemStack(Material.DIAMOND_BOOTS,1);
			bboots.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
			ItemStack bow = new ItemStack(Material.BOW,1);
			bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
			bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 100);
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD,1);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
			// For a non-op, a sword or bow result is checked against the lightsaber or blaster
			// permission. For an op, the else chain instead checks the two boots results against
			// the boots permission. Each cancellation needs the result to equal a reference item
			// exactly, including its amount of one.
			if (!(player.isOp())){
				if (sword.equals(result)){
					{
						if (!(player.hasPermission("starwars.lightsaber.craft"))){
							// Cancelling the event stops the crafted result from being taken.
							event.setCancelled(true);
						}
					}	
				}else if (bow.equals(result)){{
					if (!(player.hasPermission("starwars.blaster.craft"))){
						event.setCancelled(true);
					}
				}
			}else if (boots.equals(result)){
				if (!(player.hasPermission("starwars.force.boots"))){
					event.setCancelled(true);
				}
			}else if (bboots.equals(result)){
				if (!(player.hasPermission("starwars.force.boots"))){
					event.setCancelled(true);
				}
			}
		}	
	}
}
	@EventHandler(priority= EventPriority.HIGH)
	public void onSpeedJump(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// The boots slot may come back null when empty; the check below guards against that before
		// reading enchantments.
		org.bukkit.inventory.ItemStack boots = event.getPlayer().getInventory().getBoots();
		int Enchant;
		if (boots!=null){
		// This handler runs on every move event, so the cheap enchantment check screens out
		// ordinary boots before any reference items are built.
		Enchant = boots.getEnchantmentLevel(Enchantment.DURABILITY);
		if (Enchant==100){
			ItemStack bootsJUMP = new ItemStack(Material.IRON_BOOTS,1);
			ItemStack bootsJUMPSPEED = new ItemStack(Material.DIAMOND_BOOTS,1);
			bootsJUMPSPEED.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
			bootsJUMP.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
			org.bukkit.inventory.ItemStack bootsJUMPR = new ItemStack(Material.IRON_BOOTS,1);
			org.bukkit.inventory.ItemStack bootsJUMPSPEEDR = new ItemStack(Material.DIAMOND_BOOTS,1);
			// The worn boots are compared through their string form with reference diamond and
			// iron boots that carry only Unbreaking 100; any extra enchantment or change changes
			// the string and blocks the match.
			String bootsJSR = bootsJUMPSPEED.toString();
			String bootsJR = bootsJUMP.toString();
			String wornboots = boots.toString();
			if (wornboots.equals(bootsJSR)){
				// Both effects last 100 ticks and are reapplied on every move, so they stay while
				// the player walks and fade about five seconds after they stop. Potion amplifiers
				// start at 0, so 5 is Jump VI and 10 is Speed XI.
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,100,5));
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100,10));	
			}
			if (wornboots.equals(bootsJR)){
				// Iron boots give only the jump effect; speed is reserved for the diamond pair.
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,100,5));
			}	
		}
	}
}
	@EventHandler(priority= EventPriority.HIGH)
	public void onSpeedJumpFall(EntityDamageEvent event){
		// Only fall damage to players is cancelled, and only when the worn boots equal one of the
		// two reference pairs exactly, the same boots onSpeedJump boosts.
		DamageCause cause = event.getCause();
		EntityType thing = event.getEntityType();
		if (thing.equals(EntityType.PLAYER)){
			// The cast is valid because the entity type was checked as PLAYER above.
			Player player = (Player) event.getEntity();
			if (cause.equals(DamageCause.FALL)){
				ItemStack FB = player.getInventory().getBoots();
				ItemStack bootsJUMP = new ItemStack(Material.IRON_BOOTS,1);
				ItemStack bootsJUMPSPEED = new ItemStack(Material.DIAMOND_BOOTS,1);
				bootsJUMPSPEED.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
				bootsJUMP.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
				if ((bootsJUMPSPEED.equals(FB))||(bootsJUMP.equals(FB))){
					event.setCancelled(true);
				}
			}
		}
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void Onchokeormind(PlayerInteractEntityEvent event){

		// Every entity right-click reaches both this handler and onRightclickPlayer; this one acts
		// only when a permitted user right-clicks a player while holding a single disc of this
		// third kind.
		EntityType entitytype = event.getRightClicked().getType();
		Player user = event.getPlayer();

		// The permission check comes first, so users without it get no message and nothing else
		// runs.
		if (user.hasPermission("starwars.force.mindtrick")){
			if (entitytype.equals(EntityType.PLAYER)){
				Player player = (Player) event.getRightClicked();
				ItemStack ITEMinHAND = user.getItemInHand();

				if (new ItemStack(Material.RECORD_10,1).equals(ITEMinHAND)){
					// The right-clicked player, not the user, gets nausea for 600 ticks, 30
					// seconds, at amplifier 100.
					player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,600,100));
				}

			}
		}
	}

	/**
	 * Recognises a droid when a player with starwars.r2 places a slab on wool that has iron bars
	 * on three sides, then records it in that player's droid file unless a saved droid already
	 * exists.
	 */
	@EventHandler(priority= EventPriority.HIGH)
	public void R2Detect (BlockPlaceEvent event){
		World currentWorld = event.getBlock().getWorld();

		// Block types are compared by their numeric ids; Material.STEP is the slab block.
		int blockid = event.getBlock().getTypeId();

		int BX = event.getBlock().getX();
		int BY = event.getBlock().getY();
		int BZ = event.getBlock().getZ();
		
		Player player = event.getPlayer();
		if (player.hasPermission("starwars.r2")){
		if (blockid==Material.STEP.getId()){

			// The wool body sits directly under the placed slab; every later offset is measured
			// from this body block, and its coordinates become the droid's saved position.
			Location bottom = new Location(currentWorld, BX, BY-1,BZ);
			org.bukkit.Material bottommaterial=  bottom.getBlock().getType();

			int BBX =bottom.getBlockX();
			int BBY =bottom.getBlockY();
			int BBZ =bottom.getBlockZ();

			// Returning here leaves the slab as an ordinary placed block; nothing else is checked
			// or written.
			if (!bottommaterial.equals(Material.WOOL)){
				return;
			}

			// The Iron1 set pairs bars at z+1 and z-1 with a third bar at x+1 or x-1; the Iron2
			// set pairs bars at x+1 and x-1 with a third at z+1 or z-1. Both sets read the same
			// four neighbours, just grouped differently.
			Location Iron1a = new Location(currentWorld,BBX,BBY,BBZ+1);
			Location Iron1b = new Location(currentWorld,BBX,BBY,BBZ-1);
			Location Iron1c = new Location(currentWorld,BBX+1,BBY,BBZ);
			Location Iron1d = new Location(currentWorld,BBX-1,BBY,BBZ);

			Location Iron2a = new Location(currentWorld,BBX+1,BBY,BBZ);
			Location Iron2b = new Location(currentWorld,BBX-1,BBY,BBZ);
			Location Iron2c = new Location(currentWorld,BBX,BBY,BBZ+1);
			Location Iron2d = new Location(currentWorld,BBX,BBY,BBZ-1);

			org.bukkit.Material Iron1aMat=  Iron1a.getBlock().getType();
			org.bukkit.Material Iron1bMat=  Iron1b.getBlock().getType();
			org.bukkit.Material Iron1cMat=  Iron1c.getBlock().getType();
			org.bukkit.Material Iron1dMat=  Iron1d.getBlock().getType();

			org.bukkit.Material Iron2aMat=  Iron2a.getBlock().getType();
			org.bukkit.Material Iron2bMat=  Iron2b.getBlock().getType();
			org.bukkit.Material Iron2cMat=  Iron2c.getBlock().getType();
			org.bukkit.Material Iron2dMat=  Iron2d.getBlock().getType();

			// Strings act as flags here: a single space means no facing was found and no droid was
			// made.
			String direction = " ";
			String madeR2 = " ";

			// Bars on both z sides plus one x side give an X facing named after the third bar, so
			// bars at z+1, z-1 and x+1 give X+. Each match overwrites direction, so later checks
			// win: with bars on all four sides the player sees four messages and the facing ends
			// as Z-.
			if (Iron1aMat.equals(Material.IRON_FENCE)&&(Iron1bMat.equals(Material.IRON_FENCE))){
				if (Iron1cMat.equals(Material.IRON_FENCE)){
					player.sendMessage("You created an Astromech Droid!");
					direction = "X+";
					madeR2 = "true";
				}
				if (Iron1dMat.equals(Material.IRON_FENCE)){
					player.sendMessage("You created an Astromech Droid!");
					direction = "X-";
					madeR2 = "true";
				}

			}
			if (Iron2aMat.equals(Material.IRON_FENCE)&&(Iron2bMat.equals(Material.IRON_FENCE))){
				if (Iron2cMat.equals(Material.IRON_FENCE)){
					player.sendMessage("You created an Astromech Droid!");
					direction = "Z+";
					madeR2 = "true";
				}
				if (Iron2dMat.equals(Material.IRON_FENCE)){
					player.sendMessage("You created an Astromech Droid!");
					direction = "Z-";
					madeR2 ="true";
				}
			}

			FileWriter writer = null;

			// A droid is written only when CheckFolders returns null. A missing file throws, the
			// exception is swallowed and check stays null; an empty file also reads null. A file
			// that already has a first line keeps the old droid, so each player has at most one
			// saved droid even though the success message was already sent.
			if (madeR2.equals("true")){
				String check = null;
				try {
					// The name passed is relative; CheckFolders adds the saves folder prefix
					// itself.
					check = CheckFolders(player+".DAT");
				} catch (IOException e) {}
				if (check==null){
					try {
						// Append mode extends an empty existing file rather than replacing it. The
						// six lines are the header, true, the facing, then the wool body's x, y
						// and z, each ended by the platform line separator that readLine later
						// splits on.
						writer = new FileWriter("plugins/starwars/saves/"+player+".DAT", true);
						String eol = System.getProperty("line.separator");
						writer.write("100"+" "+eol);
						writer.write("true"+eol);
						writer.write(direction+eol);
						writer.write(BBX+eol);
						writer.write(BBY+eol);
						writer.write(BBZ+eol);
						writer.close();
					} catch (IOException e) {}
				}
				madeR2 = " ";
			}
		}
	}
	}

	/**
	 * Returns the first line of the named save file, or null when the file is empty. A missing
	 * file raises FileNotFoundException, which callers treat as no save existing.
	 */
	public String CheckFolders(String fName)throws IOException{
		String ffName = "plugins/starwars/saves/"+fName;
		BufferedReader r = new BufferedReader(new FileReader(ffName));
		String line1 = r.readLine();
		r.close();
		return line1;
	}

	/**
	 * Walks the player's droid whenever the player crosses into another block column. Moves that
	 * only change height, or stay inside one block, do nothing.
	 */
	@EventHandler(priority= EventPriority.HIGH)
	public void R2AI(PlayerMoveEvent event){
		World currentWorld = event.getPlayer().getWorld();
		Player player = event.getPlayer();
		// The existence check comes first so players without a droid never open a file on the
		// frequent move events.
		boolean exists = (new File("plugins/starwars/saves/" + player + ".DAT")).exists();
		if (exists){
			int PX = event.getFrom().getBlockX();
			int PY = event.getFrom().getBlockY();
			int PZ = event.getFrom().getBlockZ();
			int EX = event.getTo().getBlockX();
			int EY = event.getTo().getBlockY();
			int EZ = event.getTo().getBlockZ();
			int diffx = PX-EX;
			int diffz = PZ-EZ;
			// Working in block coordinates makes this true only when the x or z block changes;
			// moving from x 10.9 to 11.1 changes block 10 to 11 and triggers one step.
			if ((diffx>=1 || diffx<=-1)||(diffz >=1 || diffz<=-1)){
				try {
					SWReadFile(currentWorld,PX,PY,PZ,EX,EY,EZ,player);
				} catch (IOException e) {
					// IOExceptions from the read are printed and not rethrown, so the player's
					// move still goes ahead.
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Steps the droid one block along its saved facing, then turns it to face the player's latest
	 * move and rewrites the save. PX, PZ, EX and EZ are the from and to block coordinates of that
	 * move.
	 */
	public void SWReadFile(World currentWorld,int PX,int PY,int PZ,int EX,int EY,int EZ,Player player)throws IOException{
		String ffName = "plugins/starwars/saves/"+player+".DAT";
		BufferedReader r = new BufferedReader(new FileReader(ffName));

		String directionB = " ";

		// Save file lines: header, "true", facing, x, y, z
		String line1 = r.readLine();
		String line2 = r.readLine();
		// Only a droid save has true on its second line; ship saves hold a ship type there, and
		// the remaining lines must come in the order R2Detect writes them.
		if (line2.equals("true")){
			directionB = r.readLine();
			String line3 = r.readLine();
			String line4 = r.readLine();
			String line5 = r.readLine();
			// Integer.valueOf throws NumberFormatException when a coordinate line is not a plain
			// integer, which would abort the step.
			int R2X = Integer.valueOf(line3);
			int R2Y = Integer.valueOf(line4);
			int R2Z = Integer.valueOf(line5);
			line1 = directionB;
			r.close();

			String dontmove = "No";

			// For each facing, four cells two blocks ahead along it must all be air: three side by
			// side at body height and one above the middle. For X+ with the body at (10, 64, 5)
			// they are (12, 64, 4), (12, 64, 5), (12, 64, 6) and (12, 65, 5).
			if (directionB.equals("X+")){
				Location isrightblock = new Location(currentWorld,R2X+2,R2Y,R2Z+1);
				Location isleftblock = new Location(currentWorld,R2X+2,R2Y,R2Z-1);
				Location ismiddleblock = new Location(currentWorld,R2X+2,R2Y,R2Z);
				Location isheadblock = new Location(currentWorld,R2X+2,R2Y+1,R2Z);

				org.bukkit.Material materialisrightblock=  isrightblock.getBlock().getType();
				org.bukkit.Material materialisleftblock=  isleftblock.getBlock().getType();
				org.bukkit.Material materialismiddleblock=  ismiddleblock.getBlock().getType();
				org.bukkit.Material materialisheadblock=  isheadblock.getBlock().getType();

				if (!(materialisheadblock.equals(Material.AIR)&&materialisrightblock.equals(Material.AIR)&&materialisleftblock.equals(Material.AIR)&&materialismiddleblock.equals(Material.AIR))){
					dontmove="Yes";
				}				

			}

			if (directionB.equals("X-")){
				Location isrightblock = new Location(currentWorld,R2X-2,R2Y,R2Z+1);
				Location isleftblock = new Location(currentWorld,R2X-2,R2Y,R2Z-1);
				Location ismiddleblock = new Location(currentWorld,R2X-2,R2Y,R2Z);
				Location isheadblock = new Location(currentWorld,R2X-2,R2Y+1,R2Z);

				org.bukkit.Material materialisrightblock=  isrightblock.getBlock().getType();
				org.bukkit.Material materialisleftblock=  isleftblock.getBlock().getType();
				org.bukkit.Material materialismiddleblock=  ismiddleblock.getBlock().getType();
				org.bukkit.Material materialisheadblock=  isheadblock.getBlock().getType();

				if (!(materialisheadblock.equals(Material.AIR)&&materialisrightblock.equals(Material.AIR)&&materialisleftblock.equals(Material.AIR)&&materialismiddleblock.equals(Material.AIR))){
					dontmove="Yes";
				}				

			}

			// For Z facings the side cells sit at x-1 and x+1 instead, two blocks ahead along z.
			if (directionB.equals("Z+")){
				Location isrightblock = new Location(currentWorld,R2X-1,R2Y,R2Z+2);
				Location isleftblock = new Location(currentWorld,R2X+1,R2Y,R2Z+2);
				Location ismiddleblock = new Location(currentWorld,R2X,R2Y,R2Z+2);
				Location isheadblock = new Location(currentWorld,R2X,R2Y+1,R2Z+2);

				org.bukkit.Material materialisrightblock=  isrightblock.getBlock().getType();
				org.bukkit.Material materialisleftblock=  isleftblock.getBlock().getType();
				org.bukkit.Material materialismiddleblock=  ismiddleblock.getBlock().getType();
				org.bukkit.Material materialisheadblock=  isheadblock.getBlock().getType();

				if (!(materialisheadblock.equals(Material.AIR)&&materialisrightblock.equals(Material.AIR)&&materialisleftblock.equals(Material.AIR)&&materialismiddleblock.equals(Material.AIR))){
					dontmove="Yes";
				}				

			}


			if (directionB.equals("Z-")){
				Location isrightblock = new Location(currentWorld,R2X-1,R2Y,R2Z-2);
				Location isleftblock = new Location(currentWorld,R2X+1,R2Y,R2Z-2);
				Location ismiddleblock = new Location(currentWorld,R2X,R2Y,R2Z-2);
				Location isheadblock = new Location(currentWorld,R2X,R2Y+1,R2Z-2);

				org.bukkit.Material materialisrightblock=  isrightblock.getBlock().getType();
				org.bukkit.Material materialisleftblock=  isleftblock.getBlock().getType();
				org.bukkit.Material materialismiddleblock=  ismiddleblock.getBlock().getType();
				org.bukkit.Material materialisheadblock=  isheadblock.getBlock().getType();

				if (!(materialisheadblock.equals(Material.AIR)&&materialisrightblock.equals(Material.AIR)&&materialisleftblock.equals(Material.AIR)&&materialismiddleblock.equals(Material.AIR))){
					dontmove="Yes";
				}				
			}

			// A blocked droid leaves both the world and the save untouched, and the message
			// repeats on every qualifying move until the way clears.
			if (dontmove.equals("Yes")){
				player.sendMessage("There is something in your Droid's way");
			}else{

				int diffx = PX-EX;
				int diffz = PZ-EZ;

				String directionA = " ";	

				// diffx and diffz are from minus to, so a positive value means the player moved
				// toward -x or -z. Later checks overwrite earlier ones, so z wins when both axes
				// change: moving from block (10, _, 5) to (11, _, 4) gives X+ and then Z-, ending
				// as Z-.
				if ((diffx>=1 || diffx<=-1)||(diffz >=1 || diffz<=-1)){
					if (diffx>=1){
						directionA= "X-";
					}
					if (diffx<=-1){
						directionA = "X+";
					}
					if (diffz >=1){	
						directionA = "Z-";			
					}
					if (diffz <=-1){
						directionA = "Z+";
					}

					Location OldR2Loc = new Location(currentWorld,R2X,R2Y,R2Z);
					// The wool's data value is read before the block is cleared, so the rebuilt
					// body keeps its colour.
					Byte OldR2WoolColour = OldR2Loc.getBlock().getData();
					// Body and slab head are cleared here; the legs are cleared per facing below,
					// because their layout depends on it.
					OldR2Loc.getBlock().setType(Material.AIR);
					Location OldR2HLoc = new Location(currentWorld,R2X,R2Y+1,R2Z);
					OldR2HLoc.getBlock().setType(Material.AIR);

					int NR2X=0, NR2Y=0,NR2Z=0;

					// The droid always moves along its saved facing, not the player's: for X+ the
					// legs at z±1 and x+1 are cleared and the body is rebuilt one block toward +x,
					// where the back leg stood.
					if (directionB.equals("X+")){
						Location OldR2LeftFoot = new Location(currentWorld,R2X,R2Y,R2Z+1);
						OldR2LeftFoot.getBlock().setType(Material.AIR);
						Location OldR2RightFoot = new Location(currentWorld,R2X,R2Y,R2Z-1);
						OldR2RightFoot.getBlock().setType(Material.AIR);
						Location OldR2BackFoot = new Location(currentWorld,R2X+1,R2Y,R2Z);
						OldR2BackFoot.getBlock().setType(Material.AIR);

						Location NewR2Loc = new Location(currentWorld,R2X+1,R2Y,R2Z);
						NewR2Loc.getBlock().setType(Material.WOOL);
						NewR2Loc.getBlock().setData(OldR2WoolColour);
						Location NewR2HLoc = new Location(currentWorld,R2X+1,R2Y+1,R2Z);
						NewR2HLoc.getBlock().setType(Material.STEP);

						// NR2X, NR2Y and NR2Z hold the new body position; they stay 0 only if the
						// saved facing matches none of the four branches.
						NR2X = R2X+1;
						NR2Y = R2Y;
						NR2Z = R2Z;
					}

					if (directionB.equals("X-")){
						Location OldR2LeftFoot = new Location(currentWorld,R2X,R2Y,R2Z-1);
						OldR2LeftFoot.getBlock().setType(Material.AIR);
						Location OldR2RightFoot = new Location(currentWorld,R2X,R2Y,R2Z+1);
						OldR2RightFoot.getBlock().setType(Material.AIR);
						Location OldR2BackFoot = new Location(currentWorld,R2X-1,R2Y,R2Z);
						OldR2BackFoot.getBlock().setType(Material.AIR);

						Location NewR2Loc = new Location(currentWorld,R2X-1,R2Y,R2Z);
						NewR2Loc.getBlock().setType(Material.WOOL);
						NewR2Loc.getBlock().setData(OldR2WoolColour);
						Location NewR2HLoc = new Location(currentWorld,R2X-1,R2Y+1,R2Z);
						NewR2HLoc.getBlock().setType(Material.STEP);

						NR2X = R2X-1;
						NR2Y = R2Y;
						NR2Z = R2Z;

					}

					if (directionB.equals("Z+")){
						Location OldR2LeftFoot = new Location(currentWorld,R2X+1,R2Y,R2Z);
						OldR2LeftFoot.getBlock().setType(Material.AIR);
						Location OldR2RightFoot = new Location(currentWorld,R2X-1,R2Y,R2Z);
						OldR2RightFoot.getBlock().setType(Material.AIR);
						Location OldR2BackFoot = new Location(currentWorld,R2X,R2Y,R2Z+1);
						OldR2BackFoot.getBlock().setType(Material.AIR);

						Location NewR2Loc = new Location(currentWorld,R2X,R2Y,R2Z+1);
						NewR2Loc.getBlock().setType(Material.WOOL);
						NewR2Loc.getBlock().setData(OldR2WoolColour);
						Location NewR2HLoc = new Location(currentWorld,R2X,R2Y+1,R2Z+1);
						NewR2HLoc.getBlock().setType(Material.STEP);

						NR2X = R2X;
						NR2Y = R2Y;
						NR2Z = R2Z+1;
					}

					if (directionB.equals("Z-")){
						Location OldR2LeftFoot = new Location(currentWorld,R2X+1,R2Y,R2Z);
						OldR2LeftFoot.getBlock().setType(Material.AIR);
						Location OldR2RightFoot = new Location(currentWorld,R2X-1,R2Y,R2Z);
						OldR2RightFoot.getBlock().setType(Material.AIR);
						Location OldR2BackFoot = new Location(currentWorld,R2X,R2Y,R2Z-1);
						OldR2BackFoot.getBlock().setType(Material.AIR);

						Location NewR2Loc = new Location(currentWorld,R2X,R2Y,R2Z-1);
						NewR2Loc.getBlock().setType(Material.WOOL);
						NewR2Loc.getBlock().setData(OldR2WoolColour);
						Location NewR2HLoc = new Location(currentWorld,R2X,R2Y+1,R2Z-1);
						NewR2HLoc.getBlock().setType(Material.STEP);

						NR2X = R2X;
						NR2Y = R2Y;
						NR2Z = R2Z-1;

					}

					// New legs follow the player's move direction: bars at the body's two sides
					// plus a third on the side named by directionA. R2Detect reads that same
					// pattern as this facing, so the next step heads the way the player last
					// moved.
					if (directionA.equals("X+")){
						Location NewR2LeftFoot = new Location(currentWorld,NR2X,R2Y,NR2Z+1);
						NewR2LeftFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2RightFoot = new Location(currentWorld,NR2X,NR2Y,NR2Z-1);
						NewR2RightFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2BackFoot = new Location(currentWorld,NR2X+1,NR2Y,NR2Z);
						NewR2BackFoot.getBlock().setType(Material.IRON_FENCE);
					}

					if (directionA.equals("X-")){
						Location NewR2LeftFoot = new Location(currentWorld,NR2X,NR2Y,NR2Z+1);
						NewR2LeftFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2RightFoot = new Location(currentWorld,NR2X,NR2Y,NR2Z-1);
						NewR2RightFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2BackFoot = new Location(currentWorld,NR2X-1,NR2Y,NR2Z);
						NewR2BackFoot.getBlock().setType(Material.IRON_FENCE);
					}

					if (directionA.equals("Z+")){
						Location NewR2LeftFoot = new Location(currentWorld,NR2X+1,NR2Y,NR2Z);
						NewR2LeftFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2RightFoot = new Location(currentWorld,NR2X-1,NR2Y,NR2Z);
						NewR2RightFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2BackFoot = new Location(currentWorld,NR2X,NR2Y,NR2Z+1);
						NewR2BackFoot.getBlock().setType(Material.IRON_FENCE);
					}

					if (directionA.equals("Z-")){
						Location NewR2LeftFoot = new Location(currentWorld,NR2X+1,NR2Y,NR2Z);
						NewR2LeftFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2RightFoot = new Location(currentWorld,NR2X-1,NR2Y,NR2Z);
						NewR2RightFoot.getBlock().setType(Material.IRON_FENCE);
						Location NewR2BackFoot = new Location(currentWorld,NR2X,NR2Y,NR2Z-1);
						NewR2BackFoot.getBlock().setType(Material.IRON_FENCE);
					}

					// The old save is removed before rewriting because the rewrite below only runs
					// when CheckFolders finds no first line, and it writes in append mode.
					Delete(player+".DAT",player);

					String check = null;
					try {
						check = CheckFolders(player+".DAT");
					} catch (IOException e) {}
					if (check==null){
						FileWriter writer = null;
						try {
							writer = new FileWriter("plugins/starwars/saves/"+player+".DAT", true);
							String eol = System.getProperty("line.separator");
							writer.write("100"+" "+eol);
							writer.write("true"+eol);
							// The saved facing becomes the player's move direction and the saved
							// position becomes the new body block, so the next step starts from
							// there.
							writer.write(directionA+eol);
							writer.write(NR2X+eol);
							writer.write(NR2Y+eol);
							writer.write(NR2Z+eol);
							writer.close();
						} catch (IOException e) {}
					}
				}
			}
		}
	}

	/**
	 * Forgets the droid when its owner breaks the wool body exactly. Breaking a leg, the head, or
	 * another player's droid leaves the save in place, and the droid's remaining blocks stay in
	 * the world as ordinary blocks.
	 */
	@EventHandler(priority= EventPriority.HIGH)
	public void R2delete (BlockBreakEvent event) throws IOException{

		int X = event.getBlock().getLocation().getBlockX();
		int Y = event.getBlock().getLocation().getBlockY();
		int Z = event.getBlock().getLocation().getBlockZ();
		World currentWorld = event.getBlock().getWorld();
		Player player = event.getPlayer();

		String ffName = "plugins/starwars/saves/"+player+".DAT";

		BufferedReader r;
		try {
			r = new BufferedReader(new FileReader(ffName));


			String directionB=" ";

			String line1 = r.readLine();
			String line2 = r.readLine();
			// Only a droid save has true on line two, so a ship save under the other file name is
			// never touched here.
			if (line2.equals("true")){
				directionB = r.readLine();
				String line3 = r.readLine();
				String line4 = r.readLine();
				String line5 = r.readLine();
				int R2X = Integer.valueOf(line3);
				int R2Y = Integer.valueOf(line4);
				int R2Z = Integer.valueOf(line5);
				r.close();

				Location BlockBreak = new Location(currentWorld,X,Y,Z);
				Location R2 = new Location(currentWorld,R2X,R2Y,R2Z);

				// Location.equals compares world, coordinates, yaw and pitch; both sides are built
				// from whole block coordinates with no rotation, so only the exact stored body
				// block matches.
				if (BlockBreak.equals(R2)){
					directionB = line1;
					line1 = directionB;
					// The file name is relative; Delete adds the saves folder prefix and throws
					// IllegalArgumentException if the file cannot be removed.
					Delete(player+".DAT",player);
				}

			}
		} catch (FileNotFoundException e) {}	

	}
	//------------------------------R2 BUILD SHIP_-------------------------------
	@EventHandler(priority= EventPriority.HIGH)
	public void onR2makeship(PlayerInteractEvent event)throws IOException{
		// Turns the player's droid into a ship when they right-click its wool body holding exactly
		// one iron, gold or diamond block. yoffset is how far above the old body the rebuilt droid
		// sits, 1 or 2, and is added to y in the ship save so destroyship and shipnodupe can find
		// the body.
		int yoffset = 1;
		Action rClick = event.getAction();

		if (Action.RIGHT_CLICK_BLOCK.equals(rClick)){

			Player player = event.getPlayer();
			World currentWorld = event.getPlayer().getWorld();
			boolean exists = (new File("plugins/starwars/saves/" + player + ".DAT")).exists();
			if (exists){

				String ffName = "plugins/starwars/saves/"+player+".DAT";
				BufferedReader r = new BufferedReader(new FileReader(ffName));
				String line1 = r.readLine();
				String line2 = r.readLine();

				if (line2.equals("true")){

					String directionB = r.readLine();
					String line3 = r.readLine();
					String line4 = r.readLine();
					String line5 = r.readLine();
					int X = Integer.valueOf(line3);
					int Y = Integer.valueOf(line4);
					int Z = Integer.valueOf(line5);
					directionB = line1;
					line1 = directionB;
					r.close();

					Location R2 = new Location(currentWorld,X,Y,Z);

					Location Blockclicked = event.getClickedBlock().getLocation();

					// Only a click on the exact body block goes on; clicks anywhere else are
					// ignored without a message.
					if (R2.equals(Blockclicked)){
						ItemStack ITEMinHAND = event.getPlayer().getItemInHand();
						ItemStack ironblock = new ItemStack(Material.IRON_BLOCK,1);
						ItemStack diamondblock = new ItemStack(Material.DIAMOND_BLOCK,1);
						ItemStack goldblock = new ItemStack(Material.GOLD_BLOCK,1);

						// The wool colour is read while the body still stands, so every coloured
						// part of the ship matches the droid.
						Byte wool = R2.getBlock().getData();

						String clear = "Yes";

						{
							int r2xx = Blockclicked.getBlockX();
							int r2yy = Blockclicked.getBlockY();
							int r2zz = Blockclicked.getBlockZ();

							int xx = (r2xx-2);
							int yy = r2yy;
							int zz = (r2zz-3);

							// Scans a box 8 wide in x (-2 to +5), 3 high (0 to +2) and 9 deep in z
							// (-3 to +5) around the body, 216 cells. Everything must be air except
							// the droid itself: the body and head column and the four leg cells
							// beside the body. Any other block sets clear to No, and the scan
							// carries on to the end.
							for(xx=(r2xx-2);xx<=(r2xx+5);xx++){
								for(yy=r2yy;yy<=(r2yy+2);yy++){
									for(zz=(r2zz-3);zz<=(r2zz+5);zz++){
										Location blocklocation = new Location(currentWorld,xx,yy,zz);
										org.bukkit.Material block=  blocklocation.getBlock().getType();
										if (!((block.equals(Material.AIR))||((xx==r2xx)&&(zz==r2zz)&&((yy==r2yy)||(yy==r2yy+1)))||((xx==(r2xx+1))&&(zz==r2zz)&&(yy==r2yy))||((xx==(r2xx-1))&&(zz==r2zz)&&(yy==r2yy))||((xx==r2xx)&&(zz==(r2zz+1))&&(yy==r2yy))||((xx==r2xx)&&(zz==(r2zz-1))&&(yy==r2yy)))){
											clear = "No";
										}
									}
								}
							}
						}

						if (clear.equals("Yes")){


							String Needtomakeship = "No";
							String type = " ";

							// Each branch removes the held block, clears the droid's body, head
							// and all four leg cells, rebuilds the droid one or two blocks higher,
							// builds the hull around it and teleports the player into the seat.
							// Because equals also checks an amount of one, holding two blocks
							// matches no branch.
							if (ITEMinHAND.equals(ironblock)){

								// Inventory.remove with an ItemStack takes out the slots that
								// match that stack exactly, here the single block in hand.
								player.getInventory().remove(ironblock);

								player.sendMessage("Making simple starfighter");

								R2.getBlock().setType(Material.AIR);
								Location R2leg1 = new Location(currentWorld,X+1,Y,Z);
								Location R2leg2 = new Location(currentWorld,X-1,Y,Z);
								Location R2leg3 = new Location(currentWorld,X,Y,Z+1);
								Location R2leg4 = new Location(currentWorld,X,Y,Z-1);

								R2leg1.getBlock().setType(Material.AIR);
								R2leg2.getBlock().setType(Material.AIR);
								R2leg3.getBlock().setType(Material.AIR);
								R2leg4.getBlock().setType(Material.AIR);

								Location R2Head = new Location(currentWorld,X,Y+1,Z);
								R2Head.getBlock().setType(Material.AIR);

								// The droid is rebuilt one block up on the same x and z with bars
								// only at x±1 and z+1; R2Detect reads that three-bar pattern as
								// Z+, the facing written into the ship save.
								Location NR2 = new Location(currentWorld,X,Y+1,Z);
								NR2.getBlock().setType(Material.WOOL);
								NR2.getBlock().setData(wool);
								Location NR2leg1 = new Location(currentWorld,X+1,Y+1,Z);
								Location NR2leg2 = new Location(currentWorld,X-1,Y+1,Z);
								Location NR2leg3 = new Location(currentWorld,X,Y+1,Z+1);

								NR2leg1.getBlock().setType(Material.IRON_FENCE);
								NR2leg2.getBlock().setType(Material.IRON_FENCE);
								NR2leg3.getBlock().setType(Material.IRON_FENCE);

								Location NR2Head = new Location(currentWorld,X,Y+2,Z);
								NR2Head.getBlock().setType(Material.STEP);

								// Coloured hull blocks in the droid's wool colour span x from -2
								// to +5 and z from -1 to +3 at y+1.
								Location wblock1 = new Location(currentWorld,X,Y+1,Z+2);
								wblock1.getBlock().setType(Material.WOOL);
								wblock1.getBlock().setData(wool);

								Location wblock2 = new Location(currentWorld,X,Y+1,Z+3);
								wblock2.getBlock().setType(Material.WOOL);
								wblock2.getBlock().setData(wool);

								Location wblock3 = new Location(currentWorld,X,Y+1,Z-1);
								wblock3.getBlock().setType(Material.WOOL);
								wblock3.getBlock().setData(wool);

								Location wblock4 = new Location(currentWorld,X+1,Y+1,Z+2);
								wblock4.getBlock().setType(Material.WOOL);
								wblock4.getBlock().setData(wool);

								Location wblock5 = new Location(currentWorld,X+1,Y+1,Z+3);
								wblock5.getBlock().setType(Material.WOOL);
								wblock5.getBlock().setData(wool);

								Location wblock6 = new Location(currentWorld,X+1,Y+1,Z-1);
								wblock6.getBlock().setType(Material.WOOL);
								wblock6.getBlock().setData(wool);

								Location wblock7 = new Location(currentWorld,X-1,Y+1,Z+3);
								wblock7.getBlock().setType(Material.WOOL);
								wblock7.getBlock().setData(wool);

								Location wblock9 = new Location(currentWorld,X-1,Y+1,Z-1);
								wblock9.getBlock().setType(Material.WOOL);
								wblock9.getBlock().setData(wool);

								Location wblock10 = new Location(currentWorld,X-2,Y+1,Z+2);
								wblock10.getBlock().setType(Material.WOOL);
								wblock10.getBlock().setData(wool);

								Location wblock11 = new Location(currentWorld,X-2,Y+1,Z);
								wblock11.getBlock().setType(Material.WOOL);
								wblock11.getBlock().setData(wool);

								Location wblock12 = new Location(currentWorld,X-2,Y+1,Z+2);
								wblock12.getBlock().setType(Material.WOOL);
								wblock12.getBlock().setData(wool);

								Location wblock13 = new Location(currentWorld,X-2,Y+1,Z);
								wblock13.getBlock().setType(Material.WOOL);
								wblock13.getBlock().setData(wool);

								Location wblock14 = new Location(currentWorld,X+2,Y+1,Z+2);
								wblock14.getBlock().setType(Material.WOOL);
								wblock14.getBlock().setData(wool);

								Location wblock15 = new Location(currentWorld,X+2,Y+1,Z);
								wblock15.getBlock().setType(Material.WOOL);
								wblock15.getBlock().setData(wool);

								Location wblock16 = new Location(currentWorld,X+3,Y+1,Z+2);
								wblock16.getBlock().setType(Material.WOOL);
								wblock16.getBlock().setData(wool);

								Location wblock17 = new Location(currentWorld,X+3,Y+1,Z);
								wblock17.getBlock().setType(Material.WOOL);
								wblock17.getBlock().setData(wool);

								Location wblock18 = new Location(currentWorld,X+4,Y+1,Z+2);
								wblock18.getBlock().setType(Material.WOOL);
								wblock18.getBlock().setData(wool);

								Location wblock19 = new Location(currentWorld,X+4,Y+1,Z);
								wblock19.getBlock().setType(Material.WOOL);
								wblock19.getBlock().setData(wool);

								Location wblock20 = new Location(currentWorld,X+5,Y+1,Z+1);
								wblock20.getBlock().setType(Material.WOOL);
								wblock20.getBlock().setData(wool);

								//--------------Iron Blocks!-------------------//

								Location iblock1 = new Location(currentWorld,X-1,Y+1,Z+1);
								iblock1.getBlock().setType(Material.IRON_BLOCK);

								// The body's own level becomes an iron floor under the droid's old
								// footprint, filling x-1 to x+1 and z-1 to z+1.
								Location iblock2 = new Location(currentWorld,X-1,Y,Z);
								iblock2.getBlock().setType(Material.IRON_BLOCK);

								Location iblock3 = new Location(currentWorld,X-1,Y+1,Z+2);
								iblock3.getBlock().setType(Material.IRON_BLOCK);

								Location iblock4 = new Location(currentWorld,X-2,Y+1,Z+1);
								iblock4.getBlock().setType(Material.IRON_BLOCK);

								Location iblock5 = new Location(currentWorld,X-1,Y,Z+2);
								iblock5.getBlock().setType(Material.IRON_BLOCK);

								Location iblock6 = new Location(currentWorld,X,Y,Z);
								// The old body cell becomes iron, so the stored droid position now
								// points at the rebuilt body one block above instead.
								iblock6.getBlock().setType(Material.IRON_BLOCK);

								Location iblock7 = new Location(currentWorld,X+1,Y,Z);
								iblock7.getBlock().setType(Material.IRON_BLOCK);

								Location iblock8 = new Location(currentWorld,X-1,Y,Z);
								iblock8.getBlock().setType(Material.IRON_BLOCK);

								Location iblock9 = new Location(currentWorld,X,Y,Z+1);
								iblock9.getBlock().setType(Material.IRON_BLOCK);

								Location iblock10 = new Location(currentWorld,X+1,Y,Z+1);
								iblock10.getBlock().setType(Material.IRON_BLOCK);

								Location iblock11 = new Location(currentWorld,X-1,Y,Z+1);
								iblock11.getBlock().setType(Material.IRON_BLOCK);

								Location iblock12 = new Location(currentWorld,X,Y,Z-1);
								iblock12.getBlock().setType(Material.IRON_BLOCK);

								Location iblock13 = new Location(currentWorld,X+1,Y,Z-1);
								iblock13.getBlock().setType(Material.IRON_BLOCK);

								Location iblock14 = new Location(currentWorld,X-1,Y,Z-1);
								iblock14.getBlock().setType(Material.IRON_BLOCK);

								Location iblock15 = new Location(currentWorld,X+2,Y+1,Z+1);
								iblock15.getBlock().setType(Material.IRON_BLOCK);

								Location iblock16 = new Location(currentWorld,X+3,Y+1,Z+1);
								iblock16.getBlock().setType(Material.IRON_BLOCK);

								Location iblock17 = new Location(currentWorld,X+4,Y+1,Z+1);
								iblock17.getBlock().setType(Material.IRON_BLOCK);

								Location iblock18 = new Location(currentWorld,X+4,Y,Z+1);
								iblock18.getBlock().setType(Material.IRON_BLOCK);

								//-------------WINDOWS---------------//

								Location wiblock1 = new Location(currentWorld,X,Y+2,Z+1);
								// Glass at y+2 above z+1, over the body column and at x+2, forms
								// the canopy.
								wiblock1.getBlock().setType(Material.GLASS);

								Location wiblock2 = new Location(currentWorld,X+2,Y+2,Z+1);
								wiblock2.getBlock().setType(Material.GLASS);

								//------------------Seat---------------------//

								Location seat = new Location(currentWorld,X+1,Y+1,Z+1);

								// The seat cell (x+1, y+1, z+1) is left as air by every block set
								// above and was air in the clearance scan, so teleporting there
								// places the player inside the hull.
								player.teleport(seat);

								Needtomakeship = "Yes";
								type = "iron";
								yoffset = 1;

							}

							// The gold X-Wing lifts the droid two blocks, so its ship save records
							// a body two above the old one.
							if (ITEMinHAND.equals(goldblock)){

								player.getInventory().remove(goldblock);

								player.sendMessage("Making X-Wing");

								R2.getBlock().setType(Material.AIR);
								Location R2leg1 = new Location(currentWorld,X+1,Y,Z);
								Location R2leg2 = new Location(currentWorld,X-1,Y,Z);
								Location R2leg3 = new Location(currentWorld,X,Y,Z+1);
								Location R2leg4 = new Location(currentWorld,X,Y,Z-1);

								R2leg1.getBlock().setType(Material.AIR);
								R2leg2.getBlock().setType(Material.AIR);
								R2leg3.getBlock().setType(Material.AIR);
								R2leg4.getBlock().setType(Material.AIR);

								Location R2Head = new Location(currentWorld,X,Y+1,Z);
								R2Head.getBlock().setType(Material.AIR);

								Location NR2 = new Location(currentWorld,X,Y+2,Z);
								NR2.getBlock().setType(Material.WOOL);
								NR2.getBlock().setData(wool);
								Location NR2leg1 = new Location(currentWorld,X+1,Y+2,Z);
								Location NR2leg2 = new Location(currentWorld,X-1,Y+2,Z);
								Location NR2leg3 = new Location(currentWorld,X,Y+2,Z+1);

								NR2leg1.getBlock().setType(Material.IRON_FENCE);
								NR2leg2.getBlock().setType(Material.IRON_FENCE);
								NR2leg3.getBlock().setType(Material.IRON_FENCE);

								Location NR2Head = new Location(currentWorld,X,Y+3,Z);
								NR2Head.getBlock().setType(Material.STEP);

								//-----------------X WING BODY------------------//

								int XX,YY,ZZ;

								//-----Wing Blocks-----------//

								for(XX=X;XX<=X;XX++){
									// The x and y loops each make a single pass and only z varies,
									// so this fills x, y+2 from z+3 to z+10 with iron, eight
									// blocks.
									for(YY=Y+2;YY<=Y+2;YY++){
										for(ZZ=Z+3;ZZ<=Z+10;ZZ++){
											Location blocklocation = new Location(currentWorld,XX,YY,ZZ);
											blocklocation.getBlock().setType(Material.IRON_BLOCK);
										}
									}
								}

								// A second line at y+1 runs from z to z+10, eleven blocks, filling
								// the old head cell and the cells behind it.
								for(XX=X;XX<=X;XX++){
									for(YY=Y+1;YY<=Y+1;YY++){
										for(ZZ=Z;ZZ<=Z+10;ZZ++){
											Location blocklocation = new Location(currentWorld,XX,YY,ZZ);
											blocklocation.getBlock().setType(Material.IRON_BLOCK);
										}
									}
								}
								// A slab of iron at the old body's level, x from -11 to -7 and z
								// to z+1, ten blocks in all.
								for(XX=X-11;XX<=X-7;XX++){
									for(YY=Y;YY<=Y;YY++){
										for(ZZ=Z;ZZ<=Z+1;ZZ++){
											Location blocklocation = new Location(currentWorld,XX,YY,ZZ);
											blocklocation.getBlock().setType(Material.IRON_BLOCK);
										}
									}
								}

								//-------End Wing Blocks---------------//

								Location seat = new Location(currentWorld,X,Y+2,Z+2);

								// The seat at (x, y+2, z+2) lies between the rebuilt droid's front
								// bar at z+1 and the iron line that starts at z+3.
								player.teleport(seat);

								Needtomakeship = "Yes";
								type = "gold";
								yoffset = 2;

							}

							// The diamond starfighter reuses the iron layout, swaps two coloured
							// hull blocks at z+2 for iron, and adds wings at z-3 and z+5.
							if (ITEMinHAND.equals(diamondblock)){

								player.getInventory().remove(diamondblock);

								player.sendMessage("Making starfighter");

								R2.getBlock().setType(Material.AIR);
								Location R2leg1 = new Location(currentWorld,X+1,Y,Z);
								Location R2leg2 = new Location(currentWorld,X-1,Y,Z);
								Location R2leg3 = new Location(currentWorld,X,Y,Z+1);
								Location R2leg4 = new Location(currentWorld,X,Y,Z-1);

								R2leg1.getBlock().setType(Material.AIR);
								R2leg2.getBlock().setType(Material.AIR);
								R2leg3.getBlock().setType(Material.AIR);
								R2leg4.getBlock().setType(Material.AIR);

								Location R2Head = new Location(currentWorld,X,Y+1,Z);
								R2Head.getBlock().setType(Material.AIR);

								Location NR2 = new Location(currentWorld,X,Y+1,Z);
								NR2.getBlock().setType(Material.WOOL);
								NR2.getBlock().setData(wool);
								Location NR2leg1 = new Location(currentWorld,X+1,Y+1,Z);
								Location NR2leg2 = new Location(currentWorld,X-1,Y+1,Z);
								Location NR2leg3 = new Location(currentWorld,X,Y+1,Z+1);

								NR2leg1.getBlock().setType(Material.IRON_FENCE);
								NR2leg2.getBlock().setType(Material.IRON_FENCE);
								NR2leg3.getBlock().setType(Material.IRON_FENCE);

								Location NR2Head = new Location(currentWorld,X,Y+2,Z);
								NR2Head.getBlock().setType(Material.STEP);

								Location wblock1 = new Location(currentWorld,X,Y+1,Z+2);
								wblock1.getBlock().setType(Material.IRON_BLOCK);

								Location wblock2 = new Location(currentWorld,X,Y+1,Z+3);
								wblock2.getBlock().setType(Material.WOOL);
								wblock2.getBlock().setData(wool);

								Location wblock3 = new Location(currentWorld,X,Y+1,Z-1);
								wblock3.getBlock().setType(Material.WOOL);
								wblock3.getBlock().setData(wool);

								Location wblock4 = new Location(currentWorld,X+1,Y+1,Z+2);
								wblock4.getBlock().setType(Material.IRON_BLOCK);

								Location wblock5 = new Location(currentWorld,X+1,Y+1,Z+3);
								wblock5.getBlock().setType(Material.WOOL);
								wblock5.getBlock().setData(wool);

								Location wblock6 = new Location(currentWorld,X+1,Y+1,Z-1);
								wblock6.getBlock().setType(Material.WOOL);
								wblock6.getBlock().setData(wool);

								Location wblock7 = new Location(currentWorld,X-1,Y+1,Z+3);
								wblock7.getBlock().setType(Material.WOOL);
								wblock7.getBlock().setData(wool);

								Location wblock9 = new Location(currentWorld,X-1,Y+1,Z-1);
								wblock9.getBlock().setType(Material.WOOL);
								wblock9.getBlock().setData(wool);

								Location wblock10 = new Location(currentWorld,X-2,Y+1,Z+2);
								wblock10.getBlock().setType(Material.WOOL);
								wblock10.getBlock().setData(wool);

								Location wblock11 = new Location(currentWorld,X-2,Y+1,Z);
								wblock11.getBlock().setType(Material.WOOL);
								wblock11.getBlock().setData(wool);

								Location wblock12 = new Location(currentWorld,X-2,Y+1,Z+2);
								wblock12.getBlock().setType(Material.WOOL);
								wblock12.getBlock().setData(wool);

								Location wblock13 = new Location(currentWorld,X-2,Y+1,Z);
								wblock13.getBlock().setType(Material.WOOL);
								wblock13.getBlock().setData(wool);

								Location wblock14 = new Location(currentWorld,X+2,Y+1,Z+2);
								wblock14.getBlock().setType(Material.WOOL);
								wblock14.getBlock().setData(wool);

								Location wblock15 = new Location(currentWorld,X+2,Y+1,Z);
								wblock15.getBlock().setType(Material.WOOL);
								wblock15.getBlock().setData(wool);

								Location wblock16 = new Location(currentWorld,X+3,Y+1,Z+2);
								wblock16.getBlock().setType(Material.WOOL);
								wblock16.getBlock().setData(wool);

								Location wblock17 = new Location(currentWorld,X+3,Y+1,Z);
								wblock17.getBlock().setType(Material.WOOL);
								wblock17.getBlock().setData(wool);

								Location wblock18 = new Location(currentWorld,X+4,Y+1,Z+2);
								wblock18.getBlock().setType(Material.WOOL);
								wblock18.getBlock().setData(wool);

								Location wblock19 = new Location(currentWorld,X+4,Y+1,Z);
								wblock19.getBlock().setType(Material.WOOL);
								wblock19.getBlock().setData(wool);

								Location wblock20 = new Location(currentWorld,X+5,Y+1,Z+1);
								wblock20.getBlock().setType(Material.WOOL);
								wblock20.getBlock().setData(wool);

								//--------------Iron Blocks!-------------------//

								Location iblock1 = new Location(currentWorld,X-1,Y+1,Z+1);
								iblock1.getBlock().setType(Material.IRON_BLOCK);

								Location iblock2 = new Location(currentWorld,X-1,Y,Z);
								iblock2.getBlock().setType(Material.IRON_BLOCK);

								Location iblock3 = new Location(currentWorld,X-1,Y+1,Z+2);
								iblock3.getBlock().setType(Material.IRON_BLOCK);

								Location iblock4 = new Location(currentWorld,X-2,Y+1,Z+1);
								iblock4.getBlock().setType(Material.IRON_BLOCK);

								Location iblock5 = new Location(currentWorld,X-1,Y,Z+2);
								iblock5.getBlock().setType(Material.IRON_BLOCK);

								Location iblock6 = new Location(currentWorld,X,Y,Z);
								iblock6.getBlock().setType(Material.IRON_BLOCK);

								Location iblock7 = new Location(currentWorld,X+1,Y,Z);
								iblock7.getBlock().setType(Material.IRON_BLOCK);

								Location iblock8 = new Location(currentWorld,X-1,Y,Z);
								iblock8.getBlock().setType(Material.IRON_BLOCK);

								Location iblock9 = new Location(currentWorld,X,Y,Z+1);
								iblock9.getBlock().setType(Material.IRON_BLOCK);

								Location iblock10 = new Location(currentWorld,X+1,Y,Z+1);
								iblock10.getBlock().setType(Material.IRON_BLOCK);

								Location iblock11 = new Location(currentWorld,X-1,Y,Z+1);
								iblock11.getBlock().setType(Material.IRON_BLOCK);

								Location iblock12 = new Location(currentWorld,X,Y,Z-1);
								iblock12.getBlock().setType(Material.IRON_BLOCK);

								Location iblock13 = new Location(currentWorld,X+1,Y,Z-1);
								iblock13.getBlock().setType(Material.IRON_BLOCK);

								Location iblock14 = new Location(currentWorld,X-1,Y,Z-1);
								iblock14.getBlock().setType(Material.IRON_BLOCK);

								Location iblock15 = new Location(currentWorld,X+2,Y+1,Z+1);
								iblock15.getBlock().setType(Material.IRON_BLOCK);

								Location iblock16 = new Location(currentWorld,X+3,Y+1,Z+1);
								iblock16.getBlock().setType(Material.IRON_BLOCK);

								Location iblock17 = new Location(currentWorld,X+4,Y+1,Z+1);
								iblock17.getBlock().setType(Material.IRON_BLOCK);

								Location iblock18 = new Location(currentWorld,X+4,Y,Z+1);
								iblock18.getBlock().setType(Material.IRON_BLOCK);

								//-------------WINDOWS---------------//

								Location wiblock1 = new Location(currentWorld,X,Y+2,Z+1);
								wiblock1.getBlock().setType(Material.GLASS);

								Location wiblock2 = new Location(currentWorld,X+2,Y+2,Z+1);
								wiblock2.getBlock().setType(Material.GLASS);

								//----------------Diamond Wings!------------------//

								Location winblock1 = new Location(currentWorld,X,Y+1,Z-2);
								// Each wing is an iron strut two blocks long at y+1 ending in a
								// cross of coloured wool around the strut's end.
								winblock1.getBlock().setType(Material.IRON_BLOCK);

								Location winblock2 = new Location(currentWorld,X,Y+1,Z-3);
								winblock2.getBlock().setType(Material.IRON_BLOCK);

								Location winblock3 = new Location(currentWorld,X,Y,Z-3);
								winblock3.getBlock().setType(Material.WOOL);
								winblock3.getBlock().setData(wool);

								Location winblock4 = new Location(currentWorld,X-1,Y+1,Z-3);
								winblock4.getBlock().setType(Material.WOOL);
								winblock4.getBlock().setData(wool);

								Location winblock5 = new Location(currentWorld,X,Y+2,Z-3);
								winblock5.getBlock().setType(Material.WOOL);
								winblock5.getBlock().setData(wool);

								Location winblock6 = new Location(currentWorld,X,Y+3,Z-3);
								winblock6.getBlock().setType(Material.WOOL);
								winblock6.getBlock().setData(wool);

								Location winblock7 = new Location(currentWorld,X+1,Y+2,Z-3);
								winblock7.getBlock().setType(Material.WOOL);
								winblock7.getBlock().setData(wool);

								Location winblock8 = new Location(currentWorld,X-1,Y+2,Z-3);
								winblock8.getBlock().setType(Material.WOOL);
								winblock8.getBlock().setData(wool);

								Location winblock9 = new Location(currentWorld,X,Y+1,Z+4);
								winblock9.getBlock().setType(Material.IRON_BLOCK);

								Location winblock10 = new Location(currentWorld,X,Y+1,Z+5);
								winblock10.getBlock().setType(Material.IRON_BLOCK);

								Location winblock11 = new Location(currentWorld,X,Y,Z+5);
								winblock11.getBlock().setType(Material.WOOL);
								winblock11.getBlock().setData(wool);

								Location winblock12 = new Location(currentWorld,X,Y+2,Z+5);
								winblock12.getBlock().setType(Material.WOOL);
								winblock12.getBlock().setData(wool);

								Location winblock13 = new Location(currentWorld,X,Y+3,Z+5);
								winblock13.getBlock().setType(Material.WOOL);
								winblock13.getBlock().setData(wool);

								Location winblock14 = new Location(currentWorld,X-1,Y+1,Z+5);
								winblock14.getBlock().setType(Material.WOOL);
								winblock14.getBlock().setData(wool);

								Location winblock15 = new Location(currentWorld,X-1,Y+2,Z+5);
								winblock15.getBlock().setType(Material.WOOL);
								winblock15.getBlock().setData(wool);

								Location winblock16 = new Location(currentWorld,X+1,Y+2,Z+5);
								winblock16.getBlock().setType(Material.WOOL);
								winblock16.getBlock().setData(wool);

								//------------------End Wings!--------------------//

								Location seat = new Location(currentWorld,X+1,Y+1,Z+1);

								player.teleport(seat);

								Needtomakeship = "Yes";
								type = "diamond";
								yoffset = 1;

							}


							// On success the droid save is deleted and a ship save written under
							// the name with 1 appended, so the move, break and droid handlers stop
							// seeing a droid. A gold ship from a body at (0, 64, 0) saves gold,
							// Z+, 0, 66, 0.
							if (Needtomakeship.equals("Yes")){
								Delete(player+".DAT",player);
								FileWriter writer = null;
								try {
									writer = new FileWriter("plugins/starwars/saves/"+player+"1.DAT", true);
									String eol = System.getProperty("line.separator");
									writer.write("100"+" "+eol);
									writer.write(type+eol);
									writer.write("Z+"+eol);
									writer.write(X+eol);
									// Y+yoffset is added as numbers before the line separator is
									// appended, so a body at y 64 with yoffset 1 writes 65, not
									// 641.
									writer.write(Y+yoffset+eol);
									writer.write(Z+eol);
									writer.close();
								} catch (IOException e) {}
							}else{
								// With room to build but no single ship block in hand, the droid
								// only beeps and nothing is removed or rewritten.
								player.sendMessage("<R2> Beep!");
							}

						}else{
							player.sendMessage("There is not enough room to make a ship");
						}

					}
				}
			}


		}
	}
	//----Remove---

	public static void Delete(String filename, CommandSender sender){
		// Deletes a file under the saves folder and raises IllegalArgumentException when it is
		// missing, not writable, a non-empty directory, or the delete fails. Save writers call
		// this before writing, because they append.
		String ffName = "plugins/starwars/saves/"+filename;
		File f = new File(ffName);
		if (!f.exists()){
			throw new IllegalArgumentException(
					"Delete: no such file or directory: " + ffName);
		}
		if (!f.canWrite()) {
			throw new IllegalArgumentException("Delete: write protected: "
					+ ffName);
		}
		if (f.isDirectory()) {
			String[] files = f.list();
			if (files.length > 0)
				throw new IllegalArgumentException(
						"Delete: directory not empty: " + ffName);
		}
		boolean success = f.delete();
		if (!success)
			throw new IllegalArgumentException("Delete: deletion failed");
	}

	//-----------DESTROY SHIP----------------
	@EventHandler(priority= EventPriority.HIGH)
	public void destroyship(PlayerInteractEvent event)throws IOException{
		// Turns the player's ship back into a droid when they right-click the droid body stored in
		// their ship save: the ship save is deleted, the area cleared, the block refunded and a
		// droid save written for the restored droid.
		Action rClick = event.getAction();

		if (Action.RIGHT_CLICK_BLOCK.equals(rClick)){

			Player player = event.getPlayer();
			World currentWorld = event.getPlayer().getWorld();
			// Only the clicking player's own ship file is looked up, so a click on someone else's
			// ship does nothing here.
			boolean exists = (new File("plugins/starwars/saves/" + player + "1.DAT")).exists();
			if (exists){

				String ffName = "plugins/starwars/saves/"+player+"1.DAT";
				BufferedReader r = new BufferedReader(new FileReader(ffName));
				String line1 = r.readLine();
				String line2 = r.readLine();

				// Only the three types onR2makeship writes are accepted; any other second line
				// leaves everything as it is.
				if (line2.equals("diamond")||line2.equals("iron")||line2.equals("gold")){

					String directionB = r.readLine();
					String line3 = r.readLine();
					String line4 = r.readLine();
					String line5 = r.readLine();
					int X = Integer.valueOf(line3);
					int Y = Integer.valueOf(line4);
					int Z = Integer.valueOf(line5);
					r.close();
					directionB = line1;
					line1 = directionB;
					Location R2 = new Location(currentWorld,X,Y,Z);
					// The wool colour is read before the area is cleared, so the restored droid
					// keeps it.
					Byte wool = R2.getBlock().getData();
					Location Blockclicked = event.getClickedBlock().getLocation();

					if (R2.equals(Blockclicked)){
						// The save is deleted before any block changes, so if Delete throws, the
						// ship is left standing.
						Delete(player+"1.DAT",player);
						player.sendMessage("Removing ship...");

						int yoffset = 1;

						int r2xx = Blockclicked.getBlockX();
						int r2yy = Blockclicked.getBlockY();
						int r2zz = Blockclicked.getBlockZ();

						int xx = (r2xx-2);
						int yy = r2yy-1;
						int zz = (r2zz-3);

						// Clears a box x -2 to +5, y -1 to +2 and z -3 to +5 around the stored
						// body, 8 by 4 by 9 or 288 cells, including any other blocks inside it.
						for(xx=(r2xx-2);xx<=(r2xx+5);xx++){
							for(yy=r2yy-1;yy<=(r2yy+2);yy++){
								for(zz=(r2zz-3);zz<=(r2zz+5);zz++){
									Location blocklocation = new Location(currentWorld,xx,yy,zz);
									blocklocation.getBlock().setType(Material.AIR);
								}
							}
						}

						// Iron and diamond droids return one block below the stored body, the
						// height they stood at before the ship was made, with the same three-bar
						// Z+ pattern; yoffset -1 makes the saved y match.
						if (line2.equals("iron")){
							ItemStack refund = new ItemStack(Material.IRON_BLOCK);
							player.getInventory().addItem(refund);

							Location NR2 = new Location(currentWorld,X,Y-1,Z);
							NR2.getBlock().setType(Material.WOOL);
							NR2.getBlock().setData(wool);
							Location NR2leg1 = new Location(currentWorld,X+1,Y-1,Z);
							Location NR2leg2 = new Location(currentWorld,X-1,Y-1,Z);
							Location NR2leg3 = new Location(currentWorld,X,Y-1,Z+1);

							NR2leg1.getBlock().setType(Material.IRON_FENCE);
							NR2leg2.getBlock().setType(Material.IRON_FENCE);
							NR2leg3.getBlock().setType(Material.IRON_FENCE);

							Location NR2Head = new Location(currentWorld,X,Y,Z);
							NR2Head.getBlock().setType(Material.STEP);

							yoffset = -1;
						}

						if (line2.equals("diamond")){
							ItemStack refund = new ItemStack(Material.DIAMOND_BLOCK);
							player.getInventory().addItem(refund);

							Location NR2 = new Location(currentWorld,X,Y-1,Z);
							NR2.getBlock().setType(Material.WOOL);
							NR2.getBlock().setData(wool);
							Location NR2leg1 = new Location(currentWorld,X+1,Y-1,Z);
							Location NR2leg2 = new Location(currentWorld,X-1,Y-1,Z);
							Location NR2leg3 = new Location(currentWorld,X,Y-1,Z+1);

							NR2leg1.getBlock().setType(Material.IRON_FENCE);
							NR2leg2.getBlock().setType(Material.IRON_FENCE);
							NR2leg3.getBlock().setType(Material.IRON_FENCE);

							Location NR2Head = new Location(currentWorld,X,Y,Z);
							NR2Head.getBlock().setType(Material.STEP);

							yoffset = -1;

						}

						// Gold ships reach past the cleared box, so the lines from z to z+10 at
						// the stored height and one below, and the x-11 to x-7 slab two below, are
						// cleared separately. The droid returns two blocks down.
						if (line2.equals("gold")){
							ItemStack refund = new ItemStack(Material.GOLD_BLOCK);
							player.getInventory().addItem(refund);

							for(zz=Z;zz<=Z+10;zz++){
								new Location(currentWorld,X,Y,zz).getBlock().setType(Material.AIR);
								new Location(currentWorld,X,Y-1,zz).getBlock().setType(Material.AIR);
							}
							for(xx=X-11;xx<=X-7;xx++){
								new Location(currentWorld,xx,Y-2,Z).getBlock().setType(Material.AIR);
								new Location(currentWorld,xx,Y-2,Z+1).getBlock().setType(Material.AIR);
							}

							Location NR2 = new Location(currentWorld,X,Y-2,Z);
							NR2.getBlock().setType(Material.WOOL);
							NR2.getBlock().setData(wool);
							Location NR2leg1 = new Location(currentWorld,X+1,Y-2,Z);
							Location NR2leg2 = new Location(currentWorld,X-1,Y-2,Z);
							Location NR2leg3 = new Location(currentWorld,X,Y-2,Z+1);

							NR2leg1.getBlock().setType(Material.IRON_FENCE);
							NR2leg2.getBlock().setType(Material.IRON_FENCE);
							NR2leg3.getBlock().setType(Material.IRON_FENCE);

							Location NR2Head = new Location(currentWorld,X,Y-1,Z);
							NR2Head.getBlock().setType(Material.STEP);

							yoffset = -2;

						}

						// Written in append mode under the droid file name; onR2makeship deleted
						// that file, so it normally starts empty. A gold ship stored at y 66
						// writes a droid at y 64, facing Z+ to match the bars just placed.
						FileWriter writer = null;
						try {
							writer = new FileWriter("plugins/starwars/saves/"+player+".DAT", true);
							String eol = System.getProperty("line.separator");
							writer.write("100"+" "+eol);
							writer.write("true"+eol);
							writer.write("Z+"+eol);
							writer.write(X+eol);
							writer.write(Y+yoffset+eol);
							writer.write(Z+eol);
							writer.close();
						} catch (IOException e) {}
					}
				}
			}


		}
	}

	/**
	 * Cancels any break by the ship's owner inside the same 8 by 4 by 9 box destroyship clears, so
	 * ship blocks come back only through destroyship. Only the breaker's own ship save is read, so
	 * other players' breaks are not checked against it.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void shipnodupe(BlockBreakEvent event)throws IOException{
		Player player = event.getPlayer();
		Location block = event.getBlock().getLocation();
		World currentWorld = event.getPlayer().getWorld();
		boolean exists = (new File("plugins/starwars/saves/" + player + "1.DAT")).exists();
		if (exists){


			String ffName = "plugins/starwars/saves/"+player+"1.DAT";
			BufferedReader r = new BufferedReader(new FileReader(ffName));
			r.readLine();
			String line2 = r.readLine();

			if (line2.equals("diamond")||line2.equals("iron")||line2.equals("gold")){
				r.readLine();
				String line3 = r.readLine();
				String line4 = r.readLine();
				String line5 = r.readLine();
				int X = Integer.valueOf(line3);
				int Y = Integer.valueOf(line4);
				int Z = Integer.valueOf(line5);
				r.close();

				int xx = (X-2);
				int yy = Y-1;
				int zz = (Z-3);

				// Compares each of the 288 cells with the broken block; Location.equals also
				// compares world, so a break in another world never matches the box.
				for(xx=(X-2);xx<=(X+5);xx++){
					for(yy=Y-1;yy<=(Y+2);yy++){
						for(zz=(Z-3);zz<=(Z+5);zz++){
							Location isblock = new Location(currentWorld,xx,yy,zz);							
							if (isblock.equals(block)){
								event.setCancelled(true);
							}
						}
					}
				}

			}else{
				// When the second line is not a ship type, the reader is closed here and the break
				// goes ahead.
				r.close();
			}
		}
	}

	/**
	 * On any right-click of a block, fires dispensers sitting one block up and one block along z
	 * from the player's feet block, at (x, y+1, z+1) and (x, y+1, z-1). Each one found dispenses
	 * once and is then given 64 arrows; clicking one of them directly also takes full arrow stacks
	 * out of it.
	 */
	@EventHandler(priority =  EventPriority.HIGH)
	public void wirelessdespenser(PlayerInteractEvent event){

		Action rclick = event.getAction();

		if (rclick.equals(Action.RIGHT_CLICK_BLOCK)){

			Player player = event.getPlayer();


			// The positions come from the player's block, not the clicked block; the clicked block
			// only supplies the world.
			int X = player.getLocation().getBlockX();
			int Y = player.getLocation().getBlockY();
			int Z = player.getLocation().getBlockZ();

			World currentWorld = event.getClickedBlock().getWorld();

			Location dispenser = new Location(currentWorld,X,Y+1,Z+1);
			Location dispenser2 = new Location(currentWorld,X,Y+1,Z-1);

			org.bukkit.Material dipensertype = dispenser.getBlock().getType();
			org.bukkit.Material dipenser2type = dispenser2.getBlock().getType();

			if (dipensertype.equals(Material.DISPENSER)){
				player.sendMessage("Firing!");
				// The cast is valid because the block type was checked as DISPENSER just above.
				Dispenser gun  = (Dispenser)dispenser.getBlock().getState();
				// dispense fires whatever the dispenser already holds; the 64 arrows are added
				// afterwards, ready for the next shot.
				gun.dispense();
				gun.getInventory().addItem(new ItemStack(Material.ARROW,64));		
			}
			if (dipenser2type.equals(Material.DISPENSER)){
				player.sendMessage("Firing!");
				Dispenser gun  = (Dispenser)dispenser2.getBlock().getState();
				gun.dispense();
				gun.getInventory().addItem(new ItemStack(Material.ARROW,64));
			}
			// When the clicked block is this dispenser itself, remove is called nine times with a
			// full 64-arrow stack, taking out full arrow stacks including the one just added;
			// partial stacks stay.
			if ((event.getClickedBlock().getLocation()).equals(dispenser)&&dipensertype.equals(Material.DISPENSER)){
				Dispenser gun  = (Dispenser)dispenser.getBlock().getState();
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));		
			}
			// Same removal for the dispenser on the -z side when that one is the clicked block.
			if ((event.getClickedBlock().getLocation()).equals(dispenser2)&&dipenser2type.equals(Material.DISPENSER)){
				Dispenser gun  = (Dispenser)dispenser2.getBlock().getState();
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));
				gun.getInventory().remove(new ItemStack(Material.ARROW,64));		
			}
		}
	}
}
