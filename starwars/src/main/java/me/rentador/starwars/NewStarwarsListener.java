/*
 * Implements a large set of Bukkit event handlers that turn a held disc, armor carrying an exact
 * enchantment level, sign text or a placed block pattern into an in-game ability or machine. The
 * abilities include block and entity pushes, grips, repulses, mind tricks, flight, drones,
 * holograms, seats, walking block droids, a chat filter and a kill-driven dark-side conversion
 * counter. Almost all state lives in static HashMaps keyed by Player, Block or Inventory, so a
 * later event can look up whether an ability is active and either end it or carry it on. Effects
 * that span time run on the Bukkit scheduler under the plugin named "starwars"; the returned
 * BukkitTask is stored in a map so a later event can cancel it. Armor-based input goes through
 * ForceSuits, which calls the same public *Method functions as the disc handlers, and several
 * features read static state held by the classes starwars and starwarslistener.
 */
package me.rentador.starwars;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_6_R2.MinecraftServer;
import net.minecraft.server.v1_6_R2.PlayerInteractManager;
import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftEntity;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class NewStarwarsListener implements Listener {

    /**
     * Maps a player to the block they are holding with a grip. ForceConstantGrip moves that block
     * on each of the player's moves, and releasing it drops it as a falling block.
     */
    private static final HashMap<Player, Block> ForceGripBlock = new HashMap<Player, Block>();
    /**
     * Maps a gripping player to the entity they hold. ForceConstantGrip teleports that entity in
     * front of them, and ForceConstantGriponEntitiesnohurt spares every entity found among its
     * values from fall damage.
     */
    private static final HashMap<Player, Entity> ForceGripEntity = new HashMap<Player, Entity>();
    /**
     * Reverse of the player case of ForceGripEntity: the key is the player being held and the
     * value is the gripper, so the held player can break free in ForceGripBMethod.
     */
    private static final HashMap<Player, Player> ForceGripPlayer = new HashMap<Player, Player>();
    private static final HashMap<Player, Entity> ForceMindEntity = new HashMap<Player, Entity>();
    /**
     * Villager spawned by JawaProtect for each protected player, removed when that player leaves
     * the protected zone.
     */
    private static final HashMap<Player, Entity> Jawa = new HashMap<Player, Entity>();
    /**
     * Maps a player to the villager spawned by RemoteCommandTroops as the point their clones
     * gather around. The field is not private, so other classes in the package can read it.
     */
    final static HashMap <Player, Entity> Remote = new HashMap<Player, Entity>();
    final static HashMap <Entity, Player> RemotePlayer = new HashMap<Entity, Player>();
    /**
     * Holds the single repeating movement task started by EntityMoveTo for each player. Mind-trick
     * walks and remote-troop walks share this slot, so starting one cancels the other.
     */
    private static final HashMap<Player, BukkitTask> RemoteShut = new HashMap<Player, BukkitTask>();
    /**
     * Only the presence of a key matters in ForceStealth and ForceFly; the stored "Yes" value is
     * never read.
     */
    private static final HashMap<Player, String> ForceStealth = new HashMap<Player, String>();
    private static final HashMap<Player, String> ForceFly = new HashMap<Player, String>();
    /**
     * Repeating arrow task per player, present while the machine-gun bow is toggled on.
     */
    private static final HashMap<Player, BukkitTask> MachineGun = new HashMap<Player, BukkitTask>();
    private static final HashMap<Player, BukkitTask> ConversionTask = new HashMap<Player, BukkitTask>();
    private static final HashMap<Player, BukkitTask> DroneViewTask = new HashMap<Player, BukkitTask>();
    private static final HashMap<Player, BukkitTask> JawaTask = new HashMap<Player, BukkitTask>();
    private static final HashMap<Player, BukkitTask> ForceRageTask = new HashMap<Player, BukkitTask>();
    
	/**
	 * Push charge per player, counted from 0 to 100 by the Tick/ChargeUp loop.
	 * ForcePushEntityMethod stores 101 here, which Shoot turns into power 0.
	 */
	public final HashMap<Player, Integer> Charge = new HashMap<Player, Integer>();
    /**
     * Dispenser block acting as the player's drone; DroneMove replaces the entry each time the
     * drone steps.
     */
    private static final HashMap<Player, Block> Drone = new HashMap<Player, Block>();
    /**
     * Sign that created the drone, kept until the player's next move so DroneMove can clear it.
     */
    private static final HashMap<Player, Block> ToRemoveSign = new HashMap<Player, Block>();
    /**
     * Players who receive the projected blocks of each owner's hologram. The list may include the
     * owner.
     */
    private static final HashMap<Player, ArrayList<Player>> HologramPlayerList = new HashMap<Player, ArrayList<Player>>();
    private static final HashMap<Player, Block> Hologram = new HashMap<Player, Block>();
    /**
     * Per owner, the Human object created in HoloGramDisplay at the spot above the beacon. It is
     * removed through the server world handle when the hologram is broken or handed over.
     */
    private static final HashMap<Player, Human> HologramEntity = new HashMap<Player, Human>();
    private static final HashMap<Block, Player> HoloGramBlock = new HashMap<Block, Player>();
    /**
     * Where the player stood before entering drone view. Leaving the view teleports them back
     * here.
     */
    private static final HashMap<Player, Location> DroneView = new HashMap<Player, Location>();
    /**
     * Counts horizontal drone steps from 1 to 6. On the step after it reaches 6, DroneMove sinks
     * the drone one block and resets the count.
     */
    private static final HashMap<Player, Integer> DroneDownTime = new HashMap<Player, Integer>();
    private static final HashMap<Player, Entity> PlayerSeat = new HashMap<Player, Entity>();
    private static final HashMap<Block, Entity> seat = new HashMap<Block, Entity>();
    private static final HashMap<Player, String> Beer = new HashMap<Player, String>();
    private static final HashMap<Block, Inventory> HologramInventory = new HashMap<Block, Inventory>();
    private static final HashMap<Player, Inventory> C3P0Inventory = new HashMap<Player, Inventory>();
    /**
     * Marks inventories opened as the hologram player picker. Selectcaller checks this map first;
     * the stored string is not read.
     */
    private static final HashMap<Inventory, String> HologramGuiInvent = new HashMap<Inventory, String>();
    /**
     * For each picker inventory, maps a slot number to the player listed in that slot.
     */
    private static final HashMap<Inventory, HashMap<Integer, Player>> HologramGuiNumberPlayer = new HashMap<Inventory, HashMap<Integer, Player>>();
    private static final HashMap<Inventory, Player> HoloGramGuiOwner = new HashMap<Inventory, Player>();
    /**
     * Block that received the first of two clicks in c3tele. The droid is called over only when
     * the second click hits the same block.
     */
    private static final HashMap<Player, Block> C3P0tele = new HashMap<Player, Block>();
    /**
     * Sith rage level per player, kept between 2 and 100 by SithJediPowerUps. Once the decay task
     * brings it to 0, the entry is removed.
     */
    private static final HashMap<Player, Integer> ForceRage = new HashMap<Player, Integer>();
    /**
     * Drops saved at a Jedi player's death, handed back by PlayerRespawn.
     */
    private static final HashMap<Player, Object[]> JediItems = new HashMap<Player, Object[]>();
    /**
     * Registered special blocks. A value of "Gravity" marks a gravity source; any other value,
     * "hi" as set here, marks a pit.
     */
    static final HashMap<Block, String> ScarlaccPit = new HashMap<Block, String>();
    /**
     * Block where the first of a pair of sneak toggles happened, used by the Repulse branch of
     * ForceSuits.
     */
    private static final HashMap<Player, Block> ForceRepulse = new HashMap<Player, Block>();
    private static final HashMap<Inventory, Inventory> JawaChest = new HashMap<Inventory, Inventory>();
    /**
     * Conversion is the dark-side progress total and Cookies the per-kill score added to it every
     * 200 ticks by ThePath; both are keyed by the killer.
     */
    private static final HashMap<Player, Integer> Conversion = new HashMap<Player, Integer>();
    private static final HashMap<Player, Integer> Cookies = new HashMap<Player, Integer>();
    /**
     * Lower gold block of the player's droid. CDirection holds the facing used to build it, which
     * RemoveC3P0 needs to clear the matching arms.
     */
    private static final HashMap<Player, Block> C3P0 = new HashMap<Player, Block>();
    private static final HashMap<Player, String> CDirection = new HashMap<Player, String>();
    /**
     * Presence of a key pauses the droid, so C3P0walk skips it.
     */
    private static final HashMap<Player, Integer> C3P0Pause = new HashMap<Player, Integer>();
    /**
     * The Droidexa maps are keyed by the block where the droid was spawned: Droidexa holds its
     * facing, DroidexaTask its loop and DroidexaMode either "Weapons" or "Ball".
     */
    private static final HashMap<Block, String> Droidexa = new HashMap<Block, String>();
    private static final HashMap<Block, BukkitTask> DroidexaTask = new HashMap<Block, BukkitTask>();
    private static final HashMap<Block, String> DroidexaMode = new HashMap<Block, String>();
    /**
     * Maps the spawn block to the droid's current block. DroidexaPlace holds the reverse, so a
     * click or projectile on the current block can find the spawn key.
     */
    private static final HashMap<Block, Block> DroidexaBlock = new HashMap<Block, Block>();
    private static final HashMap<Block, Block> DroidexaPlace = new HashMap<Block, Block>();
    
    ////00000000000000000000000000000000000000000000\\\\ Forces \\\\00000000000000000000000000000000000000000000////    
    
    @EventHandler
    public void ForcePush(PlayerInteractEvent event)
    {
    	// The push only runs when starwars.answer4 is "true" and the player right-clicks while
    	// holding RECORD_7; permission is checked in ForcePushMethod.
    	if (starwars.answer4.equals("true"))
    	{
    	Player player = event.getPlayer();
        Action action = event.getAction();
        if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
        {
        	ItemStack ITEMinHAND = player.getItemInHand();
    		if (ITEMinHAND.getType().equals(Material.RECORD_7))
    		{
    			ForcePushMethod(player);
    		}
        }
    	}
    }

    /**
     * Works as a two-press toggle. The first press stores a charge of 0 and starts the charge
     * loop. The second press fires Shoot with the stored charge and removes the entry, and that
     * removal stops the loop, because Tick only continues while the key is present.
     */
    public void ForcePushMethod(Player player)
    {
  
   		if (player.hasPermission("starwars.force.push") && starwars.answer4.equals("true"))
   		{
   		
   			if (Charge.containsKey(player))
   			{
    			Shoot(Charge.get(player), player);
    			Charge.remove(player);
    		}else
    		{
    			
    			Charge.put(player, 0);
    			ChargeUp(player);
    		
    		}
   		}
    }
    
    /**
     * Reports the current charge and schedules the next Tick, except at exactly 100, where the
     * loop stops and the value waits until the player fires.
     */
    private void ChargeUp(Player player) 
    {
   	    if (Charge.containsKey(player))
   	    {
   	    	if  (Charge.get(player) == 100)
   	    	{
   	    		player.sendMessage(Charge.get(player) + "%");
   	    	}else
   	    	{
   	    	
   	    		player.sendMessage(Charge.get(player) + "%");
   	    		Tick(player);
   	    	}
   	    }
    }
 
   
	/**
	 * Schedules one run two ticks ahead that adds 1 to the charge and calls ChargeUp again. Going
	 * from 0 to 100 therefore takes 100 steps of 2 ticks, or 200 ticks. If the player fired in
	 * between, the key is gone and the run does nothing.
	 */
	private void Tick(final Player player)
    {
    	Bukkit. getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
            @Override
            public void run()
            {
            	if (Charge.containsKey(player))
            	{
            	int charge = Charge.get(player);
            	Charge.remove(player);
            	// The entry is removed and put back because Integer values are immutable; a charge
            	// above 100 is stored unchanged.
            	if (charge < 100)
            	{
            		Charge.put(player, charge + 1);
            	}else
            	{
            		Charge.put(player, charge);
            		player.sendMessage("100%");
            	}
            	ChargeUp(player);
            	}
            }
        }, 2);
    	
    }
    
	/**
	 * Turns the charge into a push power and moves blocks around the one the player looks at,
	 * along the direction returned by getblockface.
	 */
	private void Shoot(Integer charge, Player player) 
    {
   
    	BlockFace FacingIn = getblockface(player.getLocation().getYaw(), player.getLocation().getPitch());
    	int Power = 0;
    
    	// Each later if overwrites the earlier ones, so the highest threshold passed wins.
    	// Example: charge 60 passes >10 and >55 but not >80, giving Power 3. A charge above 100,
    	// such as the 101 left by an entity push, ends at Power 0 and moves nothing.
    	if (charge < 10) Power = 1;
    	if (charge > 10) Power = 2;
    	if (charge > 55) Power = 3;
    	if (charge > 80) Power = 4;
    	if (charge > 100) Power = 0;
    	@SuppressWarnings("deprecation")
		Block toPush = player.getTargetBlock(null, 50);
    	// The four perpendicular faces used below to build a plus-shaped or wider pattern around
    	// the aimed block.
    	BlockFace Left = Converter(FacingIn, "Left");
    	BlockFace Right = Converter(FacingIn, "Right");
    	BlockFace Up = Converter(FacingIn, "Up");
    	BlockFace Down = Converter(FacingIn, "Down");
    	
    	// Only the aimed block is looked up in starwarslistener.ForceField; if it is listed,
    	// nothing is pushed.
    	if (!(starwarslistener.ForceField.containsKey(toPush)))
    	{
    		// Each block is cleared to air first and its material is copied to the destination.
    		// Only the material moves, so data values and contents stay behind.
    		if (Power == 1)
    		{
    			Material type = toPush.getType();
    			toPush.setType(Material.AIR);
    			Block Pushto = toPush.getRelative(FacingIn, 2);
    			Pushto.setType(type);
    			
    		}
    		
    		// Power 2 moves a plus shape: the aimed block travels 2 blocks and its four direct
    		// neighbours travel 1 block each.
    		if (Power == 2)
    		{
    			Material type = toPush.getType();
    			toPush.setType(Material.AIR);
    			Block Pushto = toPush.getRelative(FacingIn, 2);
    			Pushto.setType(type);
    			Block toPush1 = toPush.getRelative(Left);
    			Material type1 = toPush1.getType();
    			toPush1.setType(Material.AIR);
    			Block Pushto1 = toPush1.getRelative(FacingIn, 1);
    			Pushto1.setType(type1);
    			Block toPush2 = toPush.getRelative(Right);
    			Material type2 = toPush2.getType();
    			toPush2.setType(Material.AIR);
    			Block Pushto2 = toPush2.getRelative(FacingIn, 1);
    			Pushto2.setType(type2);
    			Block toPush3 = toPush.getRelative(Up);
    			Material type3 = toPush3.getType();
    			toPush3.setType(Material.AIR);
    			Block Pushto3 = toPush3.getRelative(FacingIn, 1);
    			Pushto3.setType(type3);
    			Block toPush4 = toPush.getRelative(Down);
    			Material type4 = toPush4.getType();
    			toPush4.setType(Material.AIR);
    			Block Pushto4 = toPush4.getRelative(FacingIn, 1);
    			Pushto4.setType(type4);
    			
    		}
    		
    		// Power 3 moves 13 blocks: the centre travels 3, the plus shape 2, and the four
    		// diagonals plus the four blocks two steps out travel 1 each.
    		if (Power == 3)
    		{
    			Material type = toPush.getType();
    			toPush.setType(Material.AIR);
    			Block Pushto = toPush.getRelative(FacingIn, 3);
    			Pushto.setType(type);
    			Block toPush1 = toPush.getRelative(Left);
    			Material type1 = toPush1.getType();
    			toPush1.setType(Material.AIR);
    			Block Pushto1 = toPush1.getRelative(FacingIn, 2);
    			Pushto1.setType(type1);
    			Block toPush2 = toPush.getRelative(Right);
    			Material type2 = toPush2.getType();
    			toPush2.setType(Material.AIR);
    			Block Pushto2 = toPush2.getRelative(FacingIn, 2);
    			Pushto2.setType(type2);
    			Block toPush3 = toPush.getRelative(Up);
    			Material type3 = toPush3.getType();
    			toPush3.setType(Material.AIR);
    			Block Pushto3 = toPush3.getRelative(FacingIn, 2);
    			Pushto3.setType(type3);
    			Block toPush4 = toPush.getRelative(Down);
    			Material type4 = toPush4.getType();
    			toPush4.setType(Material.AIR);
    			Block Pushto4 = toPush4.getRelative(FacingIn, 2);
    			Pushto4.setType(type4);
    			Block toPush5 = toPush.getRelative(Down).getRelative(Left);
    			Material type5 = toPush5.getType();
    			toPush5.setType(Material.AIR);
    			Block Pushto5 = toPush5.getRelative(FacingIn, 1);
    			Pushto5.setType(type5);
    			Block toPush6 = toPush.getRelative(Left).getRelative(Up);
    			Material type6 = toPush6.getType();
    			toPush6.setType(Material.AIR);
    			Block Pushto6 = toPush6.getRelative(FacingIn, 1);
    			Pushto6.setType(type6);
    			Block toPush7 = toPush.getRelative(Up).getRelative(Right);
    			Material type7 = toPush7.getType();
    			toPush7.setType(Material.AIR);
    			Block Pushto7 = toPush7.getRelative(FacingIn, 1);
    			Pushto7.setType(type7);
    			Block toPush8 = toPush.getRelative(Right).getRelative(Down);
    			Material type8 = toPush8.getType();
    			toPush8.setType(Material.AIR);
    			Block Pushto8 = toPush8.getRelative(FacingIn, 1);
    			Pushto8.setType(type8);
    			Block toPush9 = toPush.getRelative(Left, 2);
    			Material type9 = toPush9.getType();
    			toPush9.setType(Material.AIR);
    			Block Pushto9 = toPush9.getRelative(FacingIn, 1);
    			Pushto9.setType(type9);
    			Block toPush10 = toPush.getRelative(Right, 2);
    			Material type10 = toPush10.getType();
    			toPush10.setType(Material.AIR);
    			Block Pushto10 = toPush10.getRelative(FacingIn, 1);
    			Pushto10.setType(type10);
    			Block toPush11 = toPush.getRelative(Down, 2);
    			Material type11 = toPush11.getType();
    			toPush11.setType(Material.AIR);
    			Block Pushto11 = toPush11.getRelative(FacingIn, 1);
    			Pushto11.setType(type11);
    			Block toPush12 = toPush.getRelative(Up, 2);
    			Material type12 = toPush12.getType();
    			toPush12.setType(Material.AIR);
    			Block Pushto12 = toPush12.getRelative(FacingIn, 1);
    			Pushto12.setType(type12);
    			
    		}
    		
    		// Power 4 moves the same 13 blocks as Power 3, but every one of them travels 4 blocks.
    		if (Power == 4)
    		{
    			Material type = toPush.getType();
    			toPush.setType(Material.AIR);
    			Block Pushto = toPush.getRelative(FacingIn, 4);
    			Pushto.setType(type);
    			Block toPush1 = toPush.getRelative(Left);
    			Material type1 = toPush1.getType();
    			toPush1.setType(Material.AIR);
    			Block Pushto1 = toPush1.getRelative(FacingIn, 4);
    			Pushto1.setType(type1);
    			Block toPush2 = toPush.getRelative(Right);
    			Material type2 = toPush2.getType();
    			toPush2.setType(Material.AIR);
    			Block Pushto2 = toPush2.getRelative(FacingIn, 4);
    			Pushto2.setType(type2);
    			Block toPush3 = toPush.getRelative(Up);
    			Material type3 = toPush3.getType();
    			toPush3.setType(Material.AIR);
    			Block Pushto3 = toPush3.getRelative(FacingIn, 4);
    			Pushto3.setType(type3);
    			Block toPush4 = toPush.getRelative(Down);
    			Material type4 = toPush4.getType();
    			toPush4.setType(Material.AIR);
    			Block Pushto4 = toPush4.getRelative(FacingIn, 4);
    			Pushto4.setType(type4);
    			Block toPush5 = toPush.getRelative(Down).getRelative(Left);
    			Material type5 = toPush5.getType();
    			toPush5.setType(Material.AIR);
    			Block Pushto5 = toPush5.getRelative(FacingIn, 4);
    			Pushto5.setType(type5);
    			Block toPush6 = toPush.getRelative(Left).getRelative(Up);
    			Material type6 = toPush6.getType();
    			toPush6.setType(Material.AIR);
    			Block Pushto6 = toPush6.getRelative(FacingIn, 4);
    			Pushto6.setType(type6);
    			Block toPush7 = toPush.getRelative(Up).getRelative(Right);
    			Material type7 = toPush7.getType();
    			toPush7.setType(Material.AIR);
    			Block Pushto7 = toPush7.getRelative(FacingIn, 4);
    			Pushto7.setType(type7);
    			Block toPush8 = toPush.getRelative(Right).getRelative(Down);
    			Material type8 = toPush8.getType();
    			toPush8.setType(Material.AIR);
    			Block Pushto8 = toPush8.getRelative(FacingIn, 4);
    			Pushto8.setType(type8);
    			Block toPush9 = toPush.getRelative(Left, 2);
    			Material type9 = toPush9.getType();
    			toPush9.setType(Material.AIR);
    			Block Pushto9 = toPush9.getRelative(FacingIn, 4);
    			Pushto9.setType(type9);
    			Block toPush10 = toPush.getRelative(Right, 2);
    			Material type10 = toPush10.getType();
    			toPush10.setType(Material.AIR);
    			Block Pushto10 = toPush10.getRelative(FacingIn, 4);
    			Pushto10.setType(type10);
    			Block toPush11 = toPush.getRelative(Down, 2);
    			Material type11 = toPush11.getType();
    			toPush11.setType(Material.AIR);
    			Block Pushto11 = toPush11.getRelative(FacingIn, 4);
    			Pushto11.setType(type11);
    			Block toPush12 = toPush.getRelative(Up, 2);
    			Material type12 = toPush12.getType();
    			toPush12.setType(Material.AIR);
    			Block Pushto12 = toPush12.getRelative(FacingIn, 4);
    			Pushto12.setType(type12);
    			
    		}
    	}
    	
      }
    
    /**
     * Returns the face lying to the requested side of a facing. For the four horizontal facings,
     * Left and Right stay horizontal and Up and Down are UP and DOWN. For UP or DOWN, the sides
     * become EAST/WEST and NORTH/SOUTH, so the pattern lies flat. Example: NORTH gives Left WEST
     * and Right EAST. An unknown side string returns null.
     */
    private BlockFace Converter(BlockFace Face, String side) 
    {
    	  BlockFace Side = null;
    	  if (side.equals("Left"))
    	   {
    	  if (Face.equals(BlockFace.NORTH)) Side = BlockFace.WEST;
    	  if (Face.equals(BlockFace.EAST)) Side = BlockFace.NORTH;
    	  if (Face.equals(BlockFace.SOUTH)) Side = BlockFace.EAST;
    	  if (Face.equals(BlockFace.WEST)) Side = BlockFace.SOUTH;
    	  if (Face.equals(BlockFace.DOWN)) Side = BlockFace.EAST;
    	  if (Face.equals(BlockFace.UP)) Side = BlockFace.EAST;
    	   }
    	  if (side.equals("Right"))
    	   {
    	  if (Face.equals(BlockFace.NORTH)) Side = BlockFace.EAST;
    	  if (Face.equals(BlockFace.EAST)) Side = BlockFace.SOUTH;
    	  if (Face.equals(BlockFace.SOUTH)) Side = BlockFace.WEST;
    	  if (Face.equals(BlockFace.WEST)) Side = BlockFace.NORTH;
    	  if (Face.equals(BlockFace.DOWN)) Side = BlockFace.WEST;
    	  if (Face.equals(BlockFace.UP)) Side = BlockFace.WEST;
    	   }
    	  if (side.equals("Up"))
    	   {
    	  if (Face.equals(BlockFace.NORTH)) Side = BlockFace.UP;
    	  if (Face.equals(BlockFace.EAST)) Side = BlockFace.UP;
    	  if (Face.equals(BlockFace.SOUTH)) Side = BlockFace.UP;
    	  if (Face.equals(BlockFace.WEST)) Side = BlockFace.UP;
    	  if (Face.equals(BlockFace.DOWN)) Side = BlockFace.NORTH;
    	  if (Face.equals(BlockFace.UP)) Side = BlockFace.NORTH;
    	   }
    	  if (side.equals("Down"))
    	   {
    	  if (Face.equals(BlockFace.NORTH)) Side = BlockFace.DOWN;
    	  if (Face.equals(BlockFace.EAST)) Side = BlockFace.DOWN;
    	  if (Face.equals(BlockFace.SOUTH)) Side = BlockFace.DOWN;
    	  if (Face.equals(BlockFace.WEST)) Side = BlockFace.DOWN;
    	  if (Face.equals(BlockFace.DOWN)) Side = BlockFace.SOUTH;
    	  if (Face.equals(BlockFace.UP)) Side = BlockFace.SOUTH;
    	   }
    	  return Side;
    }
    
    /**
     * Fires when the player right-clicks an entity with RECORD_7; the answer4 and permission
     * checks happen inside ForcePushEntityMethod.
     */
    @EventHandler
    public void ForcePushEntity(PlayerInteractEntityEvent event)
    {
    	Player player = event.getPlayer();
    	{
    		ItemStack ITEMinHAND = player.getItemInHand();
    		if (ITEMinHAND.getType().equals(Material.RECORD_7))
    		{
    			Entity person = event.getRightClicked();
    			ForcePushEntityMethod(player, person);
    		}
    	}
   	}
   	  
    public void ForcePushEntityMethod(Player player, Entity person)
    {
    	if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.push"))
    	{
    		// A sneaking caster pulls the target to their own position. Otherwise the target is
    		// thrown along the look direction, whose unit vector is scaled by 6.
    		if(player.isSneaking())
    		{
    	  	  
    		    person.teleport(player);
    	  	  
    		}else
    		{
    	  	  
    		    person.setVelocity(player.getLocation().getDirection().multiply(6));
    	  	  
    		}
    		
    		// Replacing any stored charge with 101 makes the next block push go through Shoot at
    		// Power 0 and clear the entry instead of moving blocks.
    		Charge.remove(player);
    		Charge.put(player, 101);
    	}
    }  
    
    /**
     * Converts yaw and pitch into one of six faces. A pitch above 50 means looking down and below
     * -50 means looking up; otherwise yaw, shifted into 0..360, picks a horizontal face. Example:
     * yaw 0 becomes 360 and gives SOUTH, yaw -90 becomes 270 and gives EAST, yaw 180 gives NORTH.
     */
    private BlockFace getblockface(float Yaw, float Pitch) 
    {
   	  BlockFace Face = null;
   	if (Yaw <= 0) Yaw = Yaw + 360;
   	if ( Pitch > 50){
   	 Face = BlockFace.DOWN;
   	}else
   	 {
   	 if (Pitch < -50){
   	  Face = BlockFace.UP;
   	 }else
   	 {
   	 if (Yaw > 44 && Yaw < 135) Face = BlockFace.WEST;
   	 if (Yaw > 134 && Yaw < 215) Face = BlockFace.NORTH;
   	 if (Yaw > 214 && Yaw < 305) Face = BlockFace.EAST;
   	 if (Yaw > 304 && Yaw < 361 || Yaw > -1 && Yaw < 45) Face = BlockFace.SOUTH;
   	 }
   	 }
   	  
   	  return Face;
    }
    
    ////00000000000000000000000000000000000000000000\\\\ ForceRepulse \\\\00000000000000000000000000000000000000000000////
    
 
    @EventHandler
    public void ForceRepulse(PlayerInteractEvent event)
    {
   	 // RECORD_11 right-clicks pass "hi", which selects the sneak-dependent behaviour in
   	 // ForceRepulseMethod. ForceSuits passes "yep" to push everything outward.
   	 Player player = event.getPlayer();
	     Action action = event.getAction();
	     if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
	     {
	     	ItemStack ITEMinHAND = player.getItemInHand();
	     		if (ITEMinHAND.getType().equals(Material.RECORD_11))
	     		{
	     			ForceRepulseMethod(player, "hi");
	     			
	     		}
	     }
    }
    
    public void ForceRepulseMethod(Player player, String st)
    {
   	        if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.repluse"))
   	        {
   	        	// Entities within 6 blocks on each axis of the caster.
   	        	List<Entity> enemies = player.getNearbyEntities(6, 6, 6);
   	        	int enemieslength = enemies.size();
   	        	for (int i = 0; i < enemieslength; i++)
   	        	{
   	        		Entity e = enemies.get(i);
   	        		if (st.equals("yep"))
   	        		{
   	        			// Pushes the entity away from the caster: the vector from the player to
   	        			// the entity is normalised and scaled to length 5.
   	        			e.setVelocity(e.getLocation().toVector().subtract(player.getLocation().toVector()).normalize().multiply(5));
   	        			
   	        		}else
   	        		{
   	        			// When sneaking, nearby players lose the item in their hand, which is
   	        			// dropped at the caster's feet, and any other entity is teleported onto
   	        			// the caster.
   	        			if (player.isSneaking())
  	        			{
   	        				if (e.getType().equals(EntityType.PLAYER))
	        				{
	        					Player takeitoutoftherehand = ((Player) e);
	        					if (takeitoutoftherehand.getItemInHand() != null && !takeitoutoftherehand.getItemInHand().getType().equals(Material.AIR))
	        					{
	        						takeitoutoftherehand.getWorld().dropItem(player.getLocation(), takeitoutoftherehand.getItemInHand());
	        						takeitoutoftherehand.setItemInHand(null);
	        					}
	        				}else
	    					{
  	        					e.teleport(player);
  	        				
	    					}
  	        			}else
   	        			{
   	       					e.setVelocity(e.getLocation().toVector().subtract(player.getLocation().toVector()).normalize().multiply(5));
   	        			}
   	        		}
   	        		
   	        	}
   	        	
   	        	// A second sweep over 20 blocks on each axis removes every arrow found, whatever
   	        	// the first sweep did.
   	        	enemies = player.getNearbyEntities(20, 20, 20);
   	        	enemieslength = enemies.size();
   	        	for (int i = 0; i < enemieslength; i++)
   	        	{
   	        		Entity e = enemies.get(i);
   	        		if (e.getType().equals(EntityType.ARROW)) e.remove();
   	        	}
   	        }
    }
         
    /**
     * Cancels drowning damage only for a player whose eye block is still water, not flowing water.
     * The player must wear a diamond helmet whose PROTECTION_ENVIRONMENTAL level is exactly 50 and
     * hold the jedi.breather permission.
     */
    @EventHandler
    public void JediBreather(EntityDamageEvent event)
{
   	  if (event.getEntityType().equals(EntityType.PLAYER))
   	   {
   	  Player player = (Player) event.getEntity();
   	  if (player.getEyeLocation().getBlock().getType().equals(Material.STATIONARY_WATER))
   	  {
   	  if (player.getInventory().getHelmet() != null)
   	  {
   	  if (player.getInventory().getHelmet().getType().equals(Material.DIAMOND_HELMET) && player.getInventory().getHelmet().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 50)
   	  {
   	  if (player.hasPermission("starwars.jedi.breather") && event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING))
   	  {
   		  event.setCancelled(true);
   	  }
   	  }
   	  }
   	  }
   	   }
}
   
	/**
	 * Any interaction while holding RECORD_6 reaches the grip method. For air clicks the clicked
	 * block is null, which that method handles through its RIGHT_CLICK_AIR branch.
	 */
	@EventHandler
    public void ForceGripB(PlayerInteractEvent event)
    {
   	 if (starwars.answer4.equals("true"))
   	 {
   	 Player player = event.getPlayer();
     Action action = event.getAction();
     
     	ItemStack ITEMinHAND = player.getItemInHand();
   		if (ITEMinHAND.getType().equals(Material.RECORD_6))
   		{
   			ForceGripBMethod(action, player, event.getClickedBlock());
   		}
   		
     }
    }
    
    /**
     * Right-clicking a block picks that block up, drops the held block, or frees the player from
     * someone else's grip. Right-clicking air releases whatever the player holds.
     */
    public void ForceGripBMethod(Action action, Player player, Block block)
    {
   	 
    	if (starwars.answer4.equals("true"))
    	{
    	if (action.equals(Action.RIGHT_CLICK_BLOCK))
   	 {
   	 // When starwarslistener.planetype holds "true" for the player, the block at the coordinates
   	 // stored for them in R2XHASH, R2YHASH and R2ZHASH cannot be gripped. Missing coordinates
   	 // default to 0.
   	 boolean goforit = true;
   	 int R2X = 0;
   	 int R2Y = 0;
   	 int R2Z = 0;
   	 String doesr2 = " ";
   	 World currentWorld = player.getWorld();
   	 if (starwarslistener.R2XHASH.containsKey(player)) R2X = starwarslistener.R2XHASH.get(player);
   	if (starwarslistener.R2YHASH.containsKey(player)) R2Y = starwarslistener.R2YHASH.get(player);
   	if (starwarslistener.R2ZHASH.containsKey(player)) R2Z = starwarslistener.R2ZHASH.get(player);
   	if (starwarslistener.planetype.containsKey(player)) doesr2 = starwarslistener.planetype.get(player);
   	 if (doesr2.equals("true"))
   	 {
   	 Location R2 = new Location(currentWorld, R2X,R2Y,R2Z);
   	 if (block.equals(R2.getBlock())) goforit = false;
   	 }
   	if (goforit)
   	{
   // A player listed as held by someone else frees themself here: the gripper's ForceGripEntity
   // entry is removed. No permission is needed for this.
   if (ForceGripPlayer.containsKey(player))
   {
  	 Player usingon = ForceGripPlayer.get(player);
  	 ForceGripEntity.remove(usingon);
  	 ForceGripPlayer.remove(player);
    }else
   	 if (player.hasPermission("starwars.force.grip"))
   	 {
     	// A second block click drops the held block: a falling block with the same type and data
     	// is spawned in its place and the original is cleared.
     	if (ForceGripBlock.containsKey(player))
     	{
      			block = ForceGripBlock.get(player);
      			ForceGripBlock.remove(player);
      			
      			block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
   		    	block.setType(Material.AIR);
  	
	     }else
	     {
     		// Starting a block grip ends any entity grip, so the player holds only the block.
     		if (ForceGripEntity.containsKey(player))
     		{
     			ForceGripEntity.remove(player);
	     	}
      		ForceGripBlock.put(player, block);
    				 
    	}
    }
    
   	}
   	 }
    	if (action.equals(Action.RIGHT_CLICK_AIR))
    	{
    	 // The air-click release needs no permission and skips the protected-block test.
    	 if (ForceGripBlock.containsKey(player))
    	 {
      			block = ForceGripBlock.get(player);
      			ForceGripBlock.remove(player);
      			block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
      			block.setType(Material.AIR);
	     }
      		
    	 if (ForceGripPlayer.containsKey(player))
         {
        	 Player usingon = ForceGripPlayer.get(player);
        	 ForceGripEntity.remove(usingon);
        	 ForceGripPlayer.remove(player);
          }
    	}
    	 
    	}
   	}
   	
   /**
    * Toggles an entity grip: a second use releases the entity. For a player target it also records
    * the reverse pairing, so the target can free themself in ForceGripBMethod.
    */
   public void ForceGripEMethod(Entity entity, Player player)
   {
	   if (starwars.answer4.equals("true"))
	   {
   		if (player.hasPermission("starwars.force.grip"))
   		{
   		if (ForceGripEntity.containsKey(player))
   		{
   			ForceGripEntity.remove(player);
   		}else
   		{
   			 ForceGripEntity.put(player, entity);
   			 if (entity.getType().equals(EntityType.PLAYER))
   			 {
   				 Player forcedon = ((Player) entity);
   				 	ForceGripPlayer.put(forcedon, player);
   			 }
   		
   		}
   		}
	   }
   } 

    /**
     * Right-clicking an entity with RECORD_6 toggles the entity grip.
     */
    @EventHandler
    public void ForceGripE(PlayerInteractEntityEvent event)
    {
   	 if (starwars.answer4.equals("true"))
   	 {
   	 Player player = event.getPlayer();
   	 ItemStack ITEMinHAND = player.getItemInHand();
   	 if (ITEMinHAND.getType().equals(Material.RECORD_6))
   		{
   			ForceGripEMethod(event.getRightClicked(), player);
    	}
    }
    }
    
          /**
           * Each move of a gripping player carries the held block or entity along with their view.
           */
          @EventHandler
    	public void ForceConstantGrip(PlayerMoveEvent event)
   	{
   	 Player player = event.getPlayer();
   	 if (starwars.answer4.equals("true"))
   	 {
	 if (ForceGripBlock.containsKey(player))
	 {
	   	Block oldBlock = ForceGripBlock.get(player);
	   	@SuppressWarnings("deprecation")
		Block block = player.getTargetBlock(null, 5);
	   	// The target is air only when nothing solid lies within 5 blocks, so the block floats at
	   	// the end of that range. If something is in the way, the block stays where it is.
	   	if (block.getType().equals(Material.AIR))
	   	{
	   	Material type = oldBlock.getType();
	   	byte data = oldBlock.getData();
			oldBlock.setType(Material.AIR);
	   	 block.setType(type);
	   	 block.setData(data);
	   	ForceGripBlock.remove(player);
	   	ForceGripBlock.put(player, block);
	   	}
   	}
	 // The held entity is placed at the centre of the target block, and its velocity is zeroed so
	 // it does not drift or fall between moves.
	 if (ForceGripEntity.containsKey(player))
	 {
	   	Entity entity = ForceGripEntity.get(player);
	   	Block block = player.getTargetBlock(null, 5);
	   	entity.teleport(block.getLocation().add(0.5, 0, 0.5));
	 
			entity.setVelocity((entity.getVelocity().multiply(0)));
	   	 }
   	}
   	}
    
    /**
     * Fall damage is cancelled for any entity currently held by any player's grip.
     */
    @EventHandler
    public void ForceConstantGriponEntitiesnohurt(EntityDamageEvent event)
    {
   	Entity entity = event.getEntity();
   	if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL))
   	{
   	if (ForceGripEntity.containsValue(entity))
   	{
   	event.setCancelled(true);
   	}
   	}
   		
    }
    
    /**
     * Right-clicking an entity with RECORD_10 casts the mind trick on it.
     */
    @EventHandler
    public void ForceMindTrick(PlayerInteractEntityEvent event)
   {
   	Player player = event.getPlayer();
   	if (starwars.answer4.equals("true"))
   	 {
   	ItemStack ITEMinHAND = player.getItemInHand();
  	if (ITEMinHAND.getType().equals(Material.RECORD_10))
  	{
  		ForceMindTrickMethod(player, event.getRightClicked());
  	}
  	 }
   }
    
  /**
   * Applies a mind trick to the target, replacing the caster's previous one.
   */
  public void ForceMindTrickMethod(Player player, Entity entity)
  {
	  if (starwars.answer4.equals("true"))
   	 {
   if (player.hasPermission("starwars.force.mindtrick"))
   {
   	if (ForceMindEntity.containsKey(player))
   	{
   		ForceMindEntity.remove(player);
   	}
		ForceMindEntity.put(player, entity);
  
	if (entity instanceof LivingEntity)
	{
		LivingEntity Mark = (LivingEntity) entity;
		
			// Both effects last 600 ticks at amplifier 500.
			Mark.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 600, 500));
			Mark.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 500));
		// players and villagers stay put, other mobs wander off to the east
		if (entity.getType().equals(EntityType.PLAYER) || entity.getType().equals(EntityType.VILLAGER))
		{
							
		}else
		{
			// Non-villager mobs are walked, 0.2 blocks per tick on each axis, toward a point 500
			// blocks east of where they stand. The "No" flag skips clone positioning. The walk
			// uses the caster's RemoteShut slot, so it replaces any running remote-troop walk.
			Location destination = Mark.getLocation().getBlock().getRelative(BlockFace.EAST, 500).getLocation();
			EntityMoveTo(entity, player, 0.2, destination, "No");
		};
   	}
   }
	  }
  }

  /**
   * Any interaction with RECORD_10, including a click on air, clears the caster's target record
   * and removes confusion and blindness from the caster themself.
   */
  @EventHandler
  public void ForceMindTrickPlayer(PlayerInteractEvent event)
  {
	  if (starwars.answer4.equals("true"))
   	 {
	  Player player = event.getPlayer();
	  ItemStack ITEMinHAND = player.getItemInHand();
	  if (ITEMinHAND.getType().equals(Material.RECORD_10) 
		&& player.hasPermission("starwars.force.mindtrick"))
	  {
		  if (ForceMindEntity.containsKey(player))
		  {
		  ForceMindEntity.remove(player);
		  }
	  player.removePotionEffect(PotionEffectType.CONFUSION);
	  player.removePotionEffect(PotionEffectType.BLINDNESS);
	  }
   	 }
  }
  
  /**
   * Starts a repeating task, running every tick, that steps the entity toward loc with Move. With
   * clone set to "Yes" it also calls positionclonee. The task has no end condition of its own: it
   * runs until EntityMoveTo, RemoteCommandTroops or positionclonee cancels it through RemoteShut.
   */
  private void EntityMoveTo(final Entity entity, final Player player, final double speedPerTick, final Location loc, final String clone)
  {
	  // Cancelling the previous task first keeps one mover per player; otherwise two timers would
	  // pull entities toward different places.
	  if (RemoteShut.containsKey(player))
{
	  RemoteShut.get(player).cancel();
	  RemoteShut.remove(player);
  }
	BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
         		  @Override
         		  public void run() 
         		  {
	              		Move(entity, loc, speedPerTick);
	              		 if (clone.equals("Yes"))
	  					{
	  						positionclonee(player, entity);
	  					}
		              	  }
	                }, 1, 1);
	  
	RemoteShut.put(player, task);
	}	

/**
 * Moves the entity Speed blocks along each axis where the target is more than 1 block away, and
 * not at all on axes within that band. Example: at x=0 with the target at x=10 and speed 0.2, the
 * x step runs 45 times before the gap drops to 1.
 */
static  void Move(Entity entity, Location loc, Double Speed)
{


double EX = entity.getLocation().getX();
double EY = entity.getLocation().getY();
double EZ = entity.getLocation().getZ();

double LX = loc.getX();
double LY = loc.getY();
double LZ = loc.getZ();

 double XOffSet = 0;
 double YOffSet = 0;
 double ZOffSet = 0;

if (LX - EX > 1) XOffSet = Speed;
if (LY - EY > 1) YOffSet = Speed;
if (LZ - EZ > 1) ZOffSet = Speed;
if (LX - EX < -1) XOffSet = -Speed;
if (LY - EY < -1) YOffSet = -Speed;
if (LZ - EZ < -1) ZOffSet = -Speed;

// lift the entity out of any solid block it is standing in
if (!(entity.getLocation().getBlock().getType().equals(Material.AIR)))
{
	YOffSet = YOffSet + 1;
}
// Players are teleported with their yaw and pitch kept so their view does not snap. Other entities
// have their position set directly on the server handle, without a teleport.
if (entity.getType().equals(EntityType.PLAYER))
{
	Location location = new Location(entity.getWorld(), EX + XOffSet, EY + YOffSet, EZ + ZOffSet);
	location.setYaw(entity.getLocation().getYaw());
	location.setPitch(entity.getLocation().getPitch());
	entity.teleport(location);
	
}else
{
	((CraftEntity) entity).getHandle().setPosition(EX + XOffSet, EY + YOffSet, EZ + ZOffSet);
}
}

  ////00000000000000000000000000000000000000000000\\\\ Remote Command Troops \\\\00000000000000000000000000000000000000000000////
  @EventHandler()
  public void RemoteCommandTroops(PlayerInteractEvent event)
{                                 	
                         	// With the remote permission and leather leggings whose
                         	// PROTECTION_ENVIRONMENTAL level is exactly 100, any interaction
                         	// either spawns a villager locator at the target block or walks the
                         	// existing locator there.
                         	Player player = event.getPlayer();
  if (player.hasPermission("starwars.clone.remote")){
                            	ItemStack Leggings  = player.getInventory().getLeggings();
	  if (Leggings != null && Leggings.getType().equals(Material.LEATHER_LEGGINGS) && Leggings.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100)
	  	{
                                    	
                                    	 if (Remote.containsKey(player))
                                 		{
                                    		Entity locator = Remote.get(player);
                                    		// A dead locator is cleared from all three maps and
                                    		// its mover cancelled, so the next interaction spawns
                                    		// a new one.
                                    		if (locator.isDead())
                                    		{
                                    			RemotePlayer.remove(locator);
                                    			if (RemoteShut.containsKey(player))
                                    			{
                                        		RemoteShut.get(player).cancel();
                                          		RemoteShut.remove(player);
                                    			}
                                          		Remote.remove(player);
                                          	
                                    		}else
                                    		{
                                    	         // The locator walks to the block above the first
                                    	         // non-air block within 100 blocks of the player's
                                    	         // view, with clone positioning on.
                                    	         Block to = player.getTargetBlock(null, 100).getRelative(BlockFace.UP);
                                    	         
                                    		EntityMoveTo(locator, player, 0.2, to.getLocation(), "Yes"); 
                                    	                        
                                    		}
                                 		}else
                                 		{
                                 			
                                 			      Block spawn = player.getTargetBlock(null, 100);
                                 			      Entity entity = spawn.getWorld().spawnEntity(spawn.getLocation(), EntityType.VILLAGER);
                                 			      if (RemotePlayer.containsKey(entity))
                               				 		{
                                 					RemotePlayer.remove(entity);
                                 					}
       				if (RemoteShut.containsKey(player))
     				 		{
       						RemoteShut.get(player).cancel();
       						RemoteShut.remove(player);
     				 		}
                                 			Remote.put(player, entity);
                                 			RemotePlayer.put(entity, player);
                                 		}
                                    	
                            	}
  }
                          	}  
		
		/**
		 * Runs on each tick of the locator's mover. It gathers the player's numbered clones around
		 * the locator and slows them so they stay in formation.
		 */
		public void positionclonee(Player player, Entity locator)
		{
			String rank = "Nothing";
			String ability = "Nothing";
			if (Remote.containsKey(player))
			{
				if (!locator.isDead())
				{
					// Without a recognised chestplate, clones 1 to 8 are handled. A leather
					// chestplate raises the count to 24 and an iron one to 48; the rank string is
					// passed on to starwarslistener.postionclone.
					int max = 8;
					if (player.getInventory().getChestplate() != null)
					{
					if (player.getInventory().getChestplate().getType().equals(Material.IRON_CHESTPLATE)) {rank = "Iron"; max = 48;}
					if (player.getInventory().getChestplate().getType().equals(Material.LEATHER_CHESTPLATE)) {rank = "Leather"; max = 24;}
					}
					// An iron helmet gives the Stealth ability, which makes both clones and player
					// invisible below. A leather helmet sets "Snipe".
					if (player.getInventory().getHelmet() != null)
					{
					if (player.getInventory().getHelmet().getType().equals(Material.IRON_HELMET)) ability = "Stealth";
					if (player.getInventory().getHelmet().getType().equals(Material.LEATHER_HELMET)) ability = "Snipe";
					}
				for (int clonenumber = 1; clonenumber <= max; clonenumber++)
				{
					
					// Clones are stored in starwarslistener.Clone under the player's string form
					// followed by the clone number. Missing numbers are skipped, so gaps in the
					// numbering are allowed.
					if (starwarslistener.Clone.containsKey(player + "" +  clonenumber))
					{
					Entity entity = starwarslistener.Clone.get(player + "" +  clonenumber);
					
						Location relative = locator.getLocation();
						starwarslistener.postionclone(rank, clonenumber, entity, relative);
						LivingEntity hesalive = ((LivingEntity) entity);
						hesalive.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 5));
						if (ability.equals("Stealth"))
						{
							hesalive.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 500, 1));
							player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 500, 1));
						}
						// Scaling the velocity to 5% damps the motion left over from
						// repositioning.
						hesalive.setVelocity(hesalive.getVelocity().multiply(0.05));
					}
				}
				}else
				{
          			// The locator died, so its records are cleared and its mover cancelled. The
          			// RemoteShut entry exists here because this code runs inside that very task.
          			RemotePlayer.remove(locator);
      				RemoteShut.get(player).cancel();
      				RemoteShut.remove(player);
          			Remote.remove(player);
				}
			}
			
		}

	/**
	 * Any interaction while holding an item whose DIG_SPEED level is exactly 65 and holding the
	 * soundbomb permission sets off a firework, then four waves of explosions.
	 */
	@EventHandler
	public void SoundBomb(PlayerInteractEvent event) throws IOException
	{
		Player player = event.getPlayer();
		ItemStack IteminHand = player.getItemInHand();
		if (IteminHand.getEnchantmentLevel(Enchantment.DIG_SPEED) == 65 && player.hasPermission("starwars.bountyhunter.soundbomb"))
		{
			// The target is captured as final so each delayed wave uses this block even if the
			// player moves. The explosions, all of power 2, come at 10, 20, 30 and 40 ticks: the
			// centre, then diagonals at 5, axes at 10, and diagonals at 12 with axes at 15.
			final Block block = player.getTargetBlock(null, 5);
			Firework firework = (Firework) block.getWorld().spawnEntity(block.getRelative(BlockFace.DOWN, 4).getLocation(), EntityType.FIREWORK);
			FireworkMeta fm = firework.getFireworkMeta();
			fm.addEffect(FireworkEffect.builder().with(FireworkEffect.Type.BALL_LARGE).withColor(Color.BLUE).build());
			firework.setFireworkMeta(fm);
			// explosions spread outwards in rings every half second
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
				@Override
				public void run()
				{
					block.getWorld().createExplosion(block.getLocation(), 2.0F);
				}
			}, 10L);
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
				@Override
				public void run()
				{
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH_EAST, 5).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH_WEST, 5).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH_EAST, 5).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH_WEST, 5).getLocation(), 2.0F);
				}
			}, 20L);
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
				@Override
				public void run()
				{
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH, 10).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH, 10).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.EAST, 10).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.WEST, 10).getLocation(), 2.0F);
				}
			}, 30L);
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
				@Override
				public void run()
				{
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH_EAST, 12).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH_WEST, 12).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH_EAST, 12).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH_WEST, 12).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.NORTH, 15).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.SOUTH, 15).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.EAST, 15).getLocation(), 2.0F);
					block.getWorld().createExplosion(block.getRelative(BlockFace.WEST, 15).getLocation(), 2.0F);
				}
			}, 40L);
		}
	}

	/**
	 * Any interaction while holding RECORD_5 runs the sense.
	 */
	@EventHandler
	public void ForceSense(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if (starwars.answer4.equals("true"))
		{
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_5))
			{
				ForceSenseMethod(player);
			}
		}
	}

	/**
	 * Lists every entity within 20 blocks on each axis in chat, with its distance.
	 */
	public void ForceSenseMethod(Player player)
	{
		if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.sense"))
		{
			List<Entity> enemies = player.getNearbyEntities(20, 20, 20);
			int enemieslength = enemies.size();
			if (enemieslength > 0)
			{
				for (int i = 0; i < enemieslength; i++)
				{
					Entity e = enemies.get(i);
					// The reported distance is the sum of the absolute block differences on the
					// three axes. Example: an offset of (3, -1, 4) is reported as 8 blocks.
					int Xdistance = e.getLocation().getBlockX() - player.getLocation().getBlockX();
					int Ydistance = e.getLocation().getBlockY() - player.getLocation().getBlockY();
					int Zdistance = e.getLocation().getBlockZ() - player.getLocation().getBlockZ();
					if (Xdistance < 0) Xdistance = Xdistance * -1;
					if (Ydistance < 0) Ydistance = Ydistance * -1;
					if (Zdistance < 0) Zdistance = Zdistance * -1;
					if (e.getType().equals(EntityType.PLAYER))
					{
						// Players using force stealth are reported without their name or distance.
						if (ForceStealth.containsKey(e))
						{
							player.sendMessage("There is a presence of someone nearby");
						}else
						{
							player.sendMessage(((Player) e).getDisplayName() + " is " + (Xdistance + Ydistance + Zdistance) + " blocks away");
						}
					}else
					{
						player.sendMessage("There is a " + e.getType().getName() + " " + (Xdistance + Ydistance + Zdistance) + " blocks away");
					}
				}
			}
		}
	}

	@EventHandler
	public void ForceStealth(PlayerInteractEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_12))
			{
				ForceStealthMethod(player);
			}
		}
	}

	/**
	 * Toggles stealth. Switching it on gives 600 ticks of invisibility, which ForceStealthMove
	 * renews on every move. Switching it off removes the effect at once.
	 */
	public void ForceStealthMethod(Player player)
	{
		if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.stealth"))
		{
			if (ForceStealth.containsKey(player))
			{
				ForceStealth.remove(player);
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
			}else
			{
				ForceStealth.put(player, "Yes");
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 600));
			}
		}
	}

	@EventHandler
	public void ForceStealthMove(PlayerMoveEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			if (player.hasPermission("starwars.force.stealth") && ForceStealth.containsKey(player))
			{
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 600));
			}
		}
	}

	/**
	 * Stops right-clicks on villagers from opening trade when a listed disc is held, so the
	 * entity-based abilities can act instead.
	 */
	@EventHandler
	public void YouCanUseForceOnVillagers(PlayerInteractEntityEvent event)
	{
		Player player = event.getPlayer();
		ItemStack ITEMinHAND = player.getItemInHand();
		// Only the eight discs checked here cancel the event. Other discs used on entities in this
		// class, such as RECORD_10 or RECORD_3, leave it uncancelled.
		if (event.getRightClicked().getType().equals(EntityType.VILLAGER))
		{
			// keeps the trade window from opening when a force disc is used on a villager
			if (ITEMinHAND.getType().equals(Material.RECORD_12)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_5)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_6)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_7)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_8)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_9)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_4)) event.setCancelled(true);
			if (ITEMinHAND.getType().equals(Material.RECORD_11)) event.setCancelled(true);
		}
	}

	/**
	 * Toggles flight while holding RECORD_4.
	 */
	@EventHandler
	public void ForceFly(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if (starwars.answer4.equals("true"))
		{
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_4) && player.hasPermission("starwars.force.fly"))
			{
				if (ForceFly.containsKey(player))
				{
					ForceFly.remove(player);
					// When flight is switched off, only survival players lose the ability to fly;
					// other game modes keep it.
					if (player.getGameMode().equals(GameMode.SURVIVAL))
					{
						player.setAllowFlight(false);
						player.setFlying(false);
					}
				}else
				{
					ForceFly.put(player, "Yes");
					player.setAllowFlight(true);
					player.setFlying(true);
				}
			}
		}
	}

	/**
	 * While flight is on and RECORD_4 is held, each move replaces the player's velocity, so they
	 * travel along their look direction.
	 */
	@EventHandler
	public void ForceFlyMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.fly"))
		{
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_4) && ForceFly.containsKey(player))
			{
				// starwars.answer19 is parsed as a double on every move and scales the unit look
				// vector. Example: "2" gives a speed of 2 blocks per tick along the view. A
				// non-numeric value makes Double.valueOf throw.
				player.setVelocity(player.getLocation().getDirection().multiply(Double.valueOf(starwars.answer19)));
			}
		}
	}

	/**
	 * Any interaction holding RECORD_3 removes poison from the user.
	 */
	@EventHandler
	public void ForceDetoxifyPosions(PlayerInteractEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			if (player.hasPermission("starwars.force.poision"))
			{
				ItemStack ITEMinHAND = player.getItemInHand();
				if (ITEMinHAND.getType().equals(Material.RECORD_3))
				{
					player.removePotionEffect(PotionEffectType.POISON);
				}
			}
		}
	}

	/**
	 * Right-clicking a living entity with RECORD_3 poisons it for 600 ticks at amplifier 600.
	 */
	@EventHandler
	public void ForcePosions(PlayerInteractEntityEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			if (player.hasPermission("starwars.force.poision"))
			{
				ItemStack ITEMinHAND = player.getItemInHand();
				if (ITEMinHAND.getType().equals(Material.RECORD_3) && event.getRightClicked() instanceof LivingEntity)
				{
					((LivingEntity) event.getRightClicked()).addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 600));
				}
			}
		}
	}

	/**
	 * Right-clicking a living entity with GREEN_RECORD gives it slowness and mining fatigue, both
	 * 100 ticks at amplifier 100.
	 */
	@EventHandler
	public void ForceSlow(PlayerInteractEntityEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			if (player.hasPermission("starwars.force.slow"))
			{
				ItemStack ITEMinHAND = player.getItemInHand();
				if (ITEMinHAND.getType().equals(Material.GREEN_RECORD) && event.getRightClicked() instanceof LivingEntity)
				{
					((LivingEntity) event.getRightClicked()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 100));
					((LivingEntity) event.getRightClicked()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100, 100));
				}
			}
		}
	}

	@EventHandler
	public void ForceSphere(PlayerInteractEvent event)
	{
		if (starwars.answer4.equals("true"))
		{
			Player player = event.getPlayer();
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.GOLD_RECORD))
			{
				ForceSphereMethod(player);
			}
		}
	}

	/**
	 * Deals 6 damage to every living entity within 3 blocks on each axis and plays an ender-signal
	 * effect on the caster and on each one hit.
	 */
	public void ForceSphereMethod(Player player)
	{
		if (starwars.answer4.equals("true") && player.hasPermission("starwars.force.sphere"))
		{
			player.getWorld().playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 1);
			List<Entity> enemies = player.getNearbyEntities(3, 3, 3);
			int enemieslength = enemies.size();
			for (int i = 0; i < enemieslength; i++)
			{
				Entity e = enemies.get(i);
				if (e instanceof LivingEntity)
				{
					player.getWorld().playEffect(e.getLocation(), Effect.ENDER_SIGNAL, 1);
					((LivingEntity) e).damage(6.0);
				}
			}
		}
	}

	/**
	 * With the sphere permission, projectile damage is cancelled while GOLD_RECORD is held or
	 * while a gold chestplate with PROTECTION_ENVIRONMENTAL exactly 100 is worn.
	 */
	@EventHandler
	public void ForceSphereProjectile(EntityDamageEvent event)
	{
		if (starwars.answer4.equals("true") && event.getEntityType().equals(EntityType.PLAYER))
		{
			Player player = (Player) event.getEntity();
			if (player.hasPermission("starwars.force.sphere"))
			{
				ItemStack ITEMinHAND = player.getItemInHand();
				if (ITEMinHAND.getType().equals(Material.GOLD_RECORD) && event.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE))
				{
					event.setCancelled(true);
				}
				ItemStack Chestplate = player.getInventory().getChestplate();
				if (Chestplate != null && Chestplate.getType().equals(Material.GOLD_CHESTPLATE) && Chestplate.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100 && event.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE))
				{
					event.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Gated by starwars.answer16 rather than answer4. Any interaction, left clicks included,
	 * toggles the machine gun.
	 */
	@EventHandler
	public void MachineGun(PlayerInteractEvent event)
	{
		if (starwars.answer16.equals("true"))
		{
			final Player player = event.getPlayer();
			if (player.hasPermission("starwars.machinegun"))
			{
				ItemStack ITEMinHAND = player.getItemInHand();
				// The bow must carry ARROW_FIRE at exactly level 12.
				if (ITEMinHAND.getType().equals(Material.BOW) && ITEMinHAND.getEnchantmentLevel(Enchantment.ARROW_FIRE) == 12)
				{
					if (MachineGun.containsKey(player))
					{
						MachineGun.get(player).cancel();
						MachineGun.remove(player);
					}else
					{
						// The player shoots arrows by themself through this task, which first runs
						// 30 ticks after toggling on and keeps going until the next toggle cancels
						// it.
						BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
							@Override
							public void run()
							{
								player.shootArrow();
							}
						}, 30, 0);
						MachineGun.put(player, task);
					}
				}
			}
		}
	}

	@EventHandler
	public void LightPath(PlayerInteractEvent event)
	{
	}

	@EventHandler
	public void Drone(SignChangeEvent event)
	{
		Player player = event.getPlayer();
		String[] Lines = event.getLines();
		// Only the second line of the sign, index 1, is checked. The sign change is cancelled and
		// a dispenser, the drone, appears east of the sign.
		if (Lines[1].equals("[DRONE]") && player.hasPermission("starwars.drone"))
		{
			Block block = event.getBlock();
			event.setCancelled(true);
			block.getRelative(BlockFace.EAST).setType(Material.DISPENSER);
			Drone.put(player, block.getRelative(BlockFace.EAST));
			ToRemoveSign.put(player, block);
			player.sendMessage("Drone Created");
		}
	}

	/**
	 * Drives the drone from the player's own movement while they are not in drone view. The player
	 * is held in place, and each block step they try moves the drone instead.
	 */
	@EventHandler
	public void DroneMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		// The sign that created the drone is cleared on the first move after creation.
		if (ToRemoveSign.containsKey(player))
		{
			ToRemoveSign.get(player).setType(Material.AIR);
			ToRemoveSign.remove(player);
		}
		if (!DroneView.containsKey(player) && Drone.containsKey(player))
		{
			Block block = Drone.get(player);
			if (block.getType().equals(Material.DISPENSER))
			{
				// Differences are from - to in block coordinates. Example: stepping from x=10 to
				// x=11 gives diffx = -1, so the drone tries to move +X into air.
				int PX = event.getFrom().getBlockX();
				int PZ = event.getFrom().getBlockZ();
				int PY = event.getFrom().getBlockY();
				int EX = event.getTo().getBlockX();
				int EZ = event.getTo().getBlockZ();
				int EY = event.getTo().getBlockY();
				int diffx = PX - EX;
				int diffz = PZ - EZ;
				int diffy = PY - EY;
				int sink = 0;
				boolean CanMove = false;
				String Direction = "NA";
				Location newlocation = block.getLocation();
				// Each check overwrites the previous one, so when both axes change, the Z move
				// wins.
				if (diffx < 0 && block.getLocation().add(1, 0, 0).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(1, 0, 0);
					Direction = "X+";
				}
				if (diffx > 0 && block.getLocation().add(-1, 0, 0).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(-1, 0, 0);
					Direction = "X-";
				}
				if (diffz < 0 && block.getLocation().add(0, 0, 1).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(0, 0, 1);
					Direction = "Z+";
				}
				if (diffz > 0 && block.getLocation().add(0, 0, -1).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(0, 0, -1);
					Direction = "Z-";
				}
				// the drone sinks one block after six horizontal moves
				if (CanMove)
				{
					// Trace: horizontal moves 1 to 6 store 1, 2, 3, 4, 5, 6. The seventh finds 6,
					// sets sink to 20 and clears the counter, so counting starts over.
					if (DroneDownTime.containsKey(player))
					{
						if (DroneDownTime.get(player) >= 2)
						{
							if (DroneDownTime.get(player) >= 3)
							{
								if (DroneDownTime.get(player) >= 4)
								{
									if (DroneDownTime.get(player) >= 5)
									{
										if (DroneDownTime.get(player) >= 6)
										{
											sink = 20;
											DroneDownTime.remove(player);
										}else
										{
											DroneDownTime.remove(player);
											DroneDownTime.put(player, 6);
										}
									}else
									{
										DroneDownTime.remove(player);
										DroneDownTime.put(player, 5);
									}
								}else
								{
									DroneDownTime.remove(player);
									DroneDownTime.put(player, 4);
								}
							}else
							{
								DroneDownTime.remove(player);
								DroneDownTime.put(player, 3);
							}
						}else
						{
							DroneDownTime.remove(player);
							DroneDownTime.put(player, 2);
						}
					}else
					{
						DroneDownTime.put(player, 1);
					}
				}
				// Rising by a block lifts the drone and cancels a pending sink.
				if (diffy < 0 && block.getLocation().add(0, 1, 0).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(0, 1, 0);
					Direction = "Y+";
					sink = 0;
				}
				// A sink replaces that move's horizontal step with a one-block drop into air; if
				// the space below is solid, the horizontal step stands.
				if (sink == 20 && block.getLocation().add(0, -1, 0).getBlock().getType().equals(Material.AIR))
				{
					CanMove = true;
					newlocation = block.getLocation().add(0, -1, 0);
					Direction = "Y-";
				}
				if (CanMove)
				{
					// The player is sent back to where the move started, so only the drone
					// travels.
					player.teleport(event.getFrom());
					block.setType(Material.AIR);
					newlocation.getBlock().setType(Material.DISPENSER);
					Drone.remove(player);
					Drone.put(player, newlocation.getBlock());
					// The data value follows the step direction (X+ 5, X- 4, Z+ 3, Z- 2) so
					// DroneView can turn the camera the same way. Vertical steps leave it at 0.
					byte data = 0;
					if (Direction.equals("X+")) data = 5;
					if (Direction.equals("X-")) data = 4;
					if (Direction.equals("Z+")) data = 3;
					if (Direction.equals("Z-")) data = 2;
					newlocation.getBlock().setData(data);
				}
			}
		}
	}

	/**
	 * A sneak toggle in either direction ends drone view if it is active, then destroys the drone
	 * block.
	 */
	@EventHandler
	public void DroneExit(PlayerToggleSneakEvent event)
	{
		Player player = event.getPlayer();
		if (Drone.containsKey(player))
		{
			// View must end before the block is cleared, so the player is returned and the follow
			// task cancelled.
			if (DroneView.containsKey(player))
			{
				player.teleport(DroneView.get(player));
				DroneViewTask.get(player).cancel();
				DroneViewTask.remove(player);
				DroneView.remove(player);
				player.setAllowFlight(false);
				player.setFlying(false);
			}
			Block block = Drone.get(player);
			Drone.remove(player);
			block.setType(Material.AIR);
		}
	}

	/**
	 * Right-clicking with a drone toggles drone view. While on, a task running every tick
	 * teleports the player into the drone block, and DroneMove stops driving because DroneView now
	 * holds the player.
	 */
	@EventHandler
	public void DroneView(PlayerInteractEvent event)
	{
		final Player player = event.getPlayer();
		if (Drone.containsKey(player) && (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)))
		{
			if (DroneView.containsKey(player))
			{
				player.teleport(DroneView.get(player));
				DroneViewTask.get(player).cancel();
				DroneViewTask.remove(player);
				DroneView.remove(player);
				player.setAllowFlight(false);
				player.setFlying(false);
			}else
			{
				// The current location is saved so leaving the view returns the player here.
				DroneView.put(player, player.getLocation());
				// Flight is enabled below so the player does not fall while being teleported into
				// the block each tick. A data value of 0 matches no yaw case and keeps yaw 0.
				BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
					@Override
					public void run()
					{
						Block block = Drone.get(player);
						Location location = block.getLocation();
						// face the way the dispenser points
						if (block.getData() == 5) location.setYaw(270);
						if (block.getData() == 4) location.setYaw(90);
						if (block.getData() == 3) location.setYaw(0);
						if (block.getData() == 2) location.setYaw(180);
						player.teleport(location.add(0.5, 0, 0.5));
					}
				}, 1, 1);
				DroneViewTask.put(player, task);
				player.setAllowFlight(true);
				player.setFlying(true);
			}
		}
	}

	/**
	 * Each left click puts one arrow into the drone's dispenser and fires it. The cast assumes the
	 * block is still a dispenser.
	 */
	@EventHandler
	public void DroneShoot(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if (Drone.containsKey(player) && (event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK)))
		{
			Dispenser dispenser = (Dispenser) Drone.get(player).getState();
			player.sendMessage("Shooting");
			dispenser.getInventory().addItem(new ItemStack(Material.ARROW, 1));
			dispenser.dispense();
		}
	}

	/**
	 * A beacon placed with iron bars on all four horizontal sides becomes a hologram owned by the
	 * placer. The owner gets a 27-slot picker inventory and an empty viewer list.
	 */
	@EventHandler
	public void HoloGramCreate(BlockPlaceEvent event)
	{
		Player player = event.getPlayer();
		Block block = event.getBlock();
		if (block.getType().equals(Material.BEACON)
				&& block.getRelative(BlockFace.NORTH).getType().equals(Material.IRON_FENCE)
				&& block.getRelative(BlockFace.EAST).getType().equals(Material.IRON_FENCE)
				&& block.getRelative(BlockFace.WEST).getType().equals(Material.IRON_FENCE)
				&& block.getRelative(BlockFace.SOUTH).getType().equals(Material.IRON_FENCE)
				&& player.hasPermission("starwars.hologram"))
		{
			Hologram.put(player, block);
			HoloGramBlock.put(block, player);
			HologramInventory.put(block, Bukkit.createInventory(null, 27, "Communication Hologram"));
			ArrayList<Player> viewers = new ArrayList<Player>();
			HologramPlayerList.put(player, viewers);
			player.sendMessage("Hologram Machine Created");
		}
	}

	@EventHandler
	public void HoloGramRemove(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		Block block = event.getBlock();
		if (HoloGramBlock.containsKey(block))
		{
			// The hologram's owner, not the player breaking it, is used to clear the projection
			// and the records.
			player = HoloGramBlock.get(block);
			// The projected area is a 6×6×6 box, X and Z from -3 to 2 and Y from -1 to 4, around
			// the spot two blocks above the beacon. Resending the real blocks to every online
			// player erases the fake blocks.
			Location PlayerCopy = block.getRelative(BlockFace.UP, 2).getLocation();
			int EX = PlayerCopy.getBlockX();
			int EY = PlayerCopy.getBlockY();
			int EZ = PlayerCopy.getBlockZ();
			// send the real blocks back to everyone to clear the projected copy
			for (int X = -3; X < 3; X++)
			{
				for (int Y = -1; Y < 5; Y++)
				{
					for (int Z = -3; Z < 3; Z++)
					{
						Location newLocation = new Location(player.getWorld(), EX + X, EY + Y, EZ + Z);
						Player[] players = Bukkit.getOnlinePlayers();
						for (int playern = 0; playern < players.length; playern++)
						{
							players[playern].sendBlockChange(newLocation, newLocation.getBlock().getType(), newLocation.getBlock().getData());
						}
					}
				}
			}
			HoloGramBlock.remove(Hologram.get(player));
			Hologram.remove(player);
			HologramPlayerList.remove(player);
			// The Human is removed through the server world handle because it was never spawned
			// through Bukkit.
			if (HologramEntity.containsKey(player))
			{
				WorldServer ws = getWorldServer(PlayerCopy.getWorld());
				ws.removeEntity(HologramEntity.get(player));
				HologramEntity.remove(player);
			}
		}
	}

	/**
	 * On every move of the owner, the area above the beacon is reset for everyone, then redrawn
	 * for the viewers as a copy of the 6×6×6 box around the owner.
	 */
	@EventHandler
	public void HoloGramDisplay(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		if (Hologram.containsKey(player))
		{
			Block block = Hologram.get(player);
			Location PlayerCopy = block.getRelative(BlockFace.UP, 2).getLocation();
			int PX = player.getLocation().getBlockX();
			int PY = player.getLocation().getBlockY();
			int PZ = player.getLocation().getBlockZ();
			int EX = PlayerCopy.getBlockX();
			int EY = PlayerCopy.getBlockY();
			int EZ = PlayerCopy.getBlockZ();
			// The reset sends all 216 real blocks to every online player before the redraw;
			// otherwise blocks left over from the last position would remain.
			for (int X = -3; X < 3; X++)
			{
				for (int Y = -1; Y < 5; Y++)
				{
					for (int Z = -3; Z < 3; Z++)
					{
						Location newLocation = new Location(player.getWorld(), EX + X, EY + Y, EZ + Z);
						Player[] players = Bukkit.getOnlinePlayers();
						for (int playern = 0; playern < players.length; playern++)
						{
							players[playern].sendBlockChange(newLocation, newLocation.getBlock().getType(), newLocation.getBlock().getData());
						}
					}
				}
			}
			// project the blocks around the player onto the area above the beacon
			for (int X = -3; X < 3; X++)
			{
				for (int Y = -1; Y < 5; Y++)
				{
					for (int Z = -3; Z < 3; Z++)
					{
						Location PlayerLocation = new Location(player.getWorld(), PX + X, PY + Y, PZ + Z);
						Material type = PlayerLocation.getBlock().getType();
						// Air is skipped, so the real blocks just resent show through where the
						// owner's surroundings are empty.
						if (!type.equals(Material.AIR))
						{
							Location newLocation = new Location(player.getWorld(), EX + X, EY + Y, EZ + Z);
							ArrayList<Player> viewers = HologramPlayerList.get(player);
							for (int playern = 0; playern < viewers.size(); playern++)
							{
								viewers.get(playern).sendBlockChange(newLocation, type, PlayerLocation.getBlock().getData());
							}
							// The first non-air block creates the Human at the copy spot. Later
							// non-air blocks move it to the centre of that spot with the owner's
							// yaw, pitch and held item, so this update runs once per non-air block
							// of the box.
							if (HologramEntity.containsKey(player))
							{
								HologramEntity.get(player).getBukkitEntity().setItemInHand(player.getItemInHand());
								HologramEntity.get(player).setLocation(PlayerCopy.getX() + 0.5, PlayerCopy.getY(), PlayerCopy.getZ() + 0.5, player.getLocation().getYaw(), player.getLocation().getPitch());
							}else
							{
								WorldServer ws = getWorldServer(PlayerCopy.getWorld());
								Human human = new Human(getMinecraftServer(player.getServer()), ws, player.getName(), new PlayerInteractManager(ws), PlayerCopy);
								HologramEntity.put(player, human);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Right-clicking a hologram beacon toggles the clicker in the owner's viewer list, then opens
	 * the picker listing online players.
	 */
	@EventHandler
	public void HoloGramShowtoPlayer(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if (player.hasPermission("starwars.hologram"))
		{
			Action rClick = event.getAction();
			if (rClick.equals(Action.RIGHT_CLICK_BLOCK))
			{
				Block block = event.getClickedBlock();
				if (HoloGramBlock.containsKey(block))
				{
					if (Hologram.containsKey(HoloGramBlock.get(block)))
					{
						Player holoplayer = HoloGramBlock.get(block);
						event.setCancelled(true);
						ArrayList<Player> viewers = HologramPlayerList.get(holoplayer);
						// The list is toggled on every click, so a second click stops the clicker
						// from seeing the projection.
						if (viewers.contains(player))
						{
							viewers.remove(player);
						}else
						{
							viewers.add(player);
						}
						HologramPlayerList.remove(holoplayer);
						HologramPlayerList.put(holoplayer, viewers);
					}
					// The picker is rebuilt on each click: cleared, given a new slot map, and
					// filled with one named stone per listed player.
					if (HologramInventory.containsKey(block))
					{
						Inventory invent = HologramInventory.get(block);
						Player[] onlineplayer = Bukkit.getOnlinePlayers();
						invent.clear();
						HologramGuiNumberPlayer.put(invent, new HashMap<Integer, Player>());
						int total = onlineplayer.length;
						for (int i = 0; i < total; i++)
						{
							// A clicker who has a ForceClass sees only players with the same
							// class; a clicker without one sees every online player.
							if (starwarslistener.ForceClass.containsKey(player))
							{
								// only list players of the same force class
								if (starwarslistener.ForceClass.containsKey(onlineplayer[i]) && starwarslistener.ForceClass.get(player).equals(starwarslistener.ForceClass.get(onlineplayer[i])))
								{
									String name = onlineplayer[i].getName();
									ItemStack item = new ItemStack(Material.STONE, 1);
									ItemMeta meta = item.getItemMeta();
									meta.setDisplayName(name);
									item.setItemMeta(meta);
									invent.addItem(item);
									// first(item) finds the slot the stack just landed in, since
									// each stack carries a different player name.
									HologramGuiNumberPlayer.get(invent).put(invent.first(item), onlineplayer[i]);
								}
							}else
							{
								String name = onlineplayer[i].getName();
								ItemStack item = new ItemStack(Material.STONE, 1);
								ItemMeta meta = item.getItemMeta();
								meta.setDisplayName(name);
								item.setItemMeta(meta);
								invent.addItem(item);
								HologramGuiNumberPlayer.get(invent).put(invent.first(item), onlineplayer[i]);
							}
						}
						HoloGramGuiOwner.put(invent, HoloGramBlock.get(block));
						player.openInventory(invent);
						// The owner and the marker are recorded so Selectcaller can recognise this
						// inventory and know whose hologram it is.
						HologramGuiInvent.put(invent, "hi");
					}
				}
			}
		}
	}

	/**
	 * Clicking a listed player in the picker hands the hologram over to that player.
	 */
	@EventHandler
	public void Selectcaller(InventoryClickEvent event)
	{
		Player user = (Player) event.getWhoClicked();
		// HologramGuiInvent is checked before the slot map is read, because only picker
		// inventories have one.
		if (user.hasPermission("starwars.hologram") && HologramGuiInvent.containsKey(event.getInventory()) && HologramGuiNumberPlayer.get(event.getInventory()).containsKey(event.getSlot()))
		{
			event.setCancelled(true);
			user.closeInventory();
			// The old owner's hologram records and Human are cleared before the new owner is set,
			// so one beacon maps to one owner.
			Player player = HoloGramGuiOwner.get(event.getInventory());
			HoloGramGuiOwner.remove(event.getInventory());
			Block block = Hologram.get(player);
			HoloGramBlock.remove(Hologram.get(player));
			Hologram.remove(player);
			HologramPlayerList.remove(player);
			if (HologramEntity.containsKey(player))
			{
				WorldServer ws = getWorldServer(block.getWorld());
				ws.removeEntity(HologramEntity.get(player));
				HologramEntity.remove(player);
			}
			// hand the hologram over to the selected player
			player = HologramGuiNumberPlayer.get(event.getInventory()).get(event.getSlot());
			Hologram.put(player, block);
			HoloGramBlock.put(block, player);
			ArrayList<Player> viewers = new ArrayList<Player>();
			HologramPlayerList.put(player, viewers);
			// The slot map is read before being removed here, and a new picker inventory replaces
			// the old one for this beacon.
			HologramGuiNumberPlayer.remove(event.getInventory());
			HologramGuiInvent.remove(event.getInventory());
			HologramInventory.put(block, Bukkit.createInventory(null, 27, "Communication Hologram"));
		}
	}

	/**
	 * Right-clicking wooden stairs seats the player on an arrow spawned at the stair's centre.
	 * Clicking the same stairs again while seated there removes the arrow and the records.
	 */
	@EventHandler
	public void Seat(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		Action rClick = event.getAction();
		if (player.hasPermission("starwars.seat") && rClick.equals(Action.RIGHT_CLICK_BLOCK))
		{
			Block block = event.getClickedBlock();
			if (block.getType().equals(Material.WOOD_STAIRS))
			{
				// A seat taken by another player is left as it is.
				if (seat.containsKey(block))
				{
					if (seat.get(block).equals(PlayerSeat.get(player)))
					{
					PlayerSeat.get(player).remove();
					PlayerSeat.remove(player);
					seat.remove(block);
					}
				}else
				{
					Entity entity = player.getWorld().spawnEntity(block.getLocation().add(0.5, 0, 0.5), EntityType.ARROW);
					entity.setPassenger(player);
					PlayerSeat.put(player, entity);
					seat.put(block, entity);
				}
			}
		}
	}

	/**
	 * Drinking a milk bucket with DAMAGE_ALL exactly 10 turns it into an empty bucket and starts
	 * the chat effect. Holding a water bucket ends it early.
	 */
	@EventHandler
	public void Drink(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		Action rClick = event.getAction();
		if (player.hasPermission("starwars.drink") && (rClick.equals(Action.RIGHT_CLICK_BLOCK) || rClick.equals(Action.RIGHT_CLICK_AIR)))
		{
			if (player.getItemInHand().getType().equals(Material.MILK_BUCKET) && player.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 10)
			{
				player.setItemInHand(new ItemStack(Material.BUCKET, 1));
				player.updateInventory();
				if (Beer.containsKey(player))
				{
					Beer.remove(player);
				}
				Beer.put(player, "yep");
				SpaceBeerWearOff(player);
			}
			// The held item has already become an empty bucket on the drink path, so this check
			// does not undo the drink in the same event.
			if (player.getItemInHand().getType().equals(Material.WATER_BUCKET) && Beer.containsKey(player))
			{
				Beer.remove(player);
			}
		}
	}

	/**
	 * Ends the effect 1000 ticks after a drink. Each drink schedules its own removal and none are
	 * cancelled, so the first pending one to fire ends the effect.
	 */
	public void SpaceBeerWearOff(final Player player)
	{
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
			@Override
			public void run()
			{
				if (Beer.containsKey(player))
				{
					Beer.remove(player);
				}
			}
		}, 1000);
	}

	// while drunk, do/don't and will/won't get swapped in chat
	@EventHandler
	public void SpaceBeer(AsyncPlayerChatEvent event)
	{
		Player player = event.getPlayer();
		if (Beer.containsKey(player))
		{
			String text = event.getMessage();
			text = text.replaceAll("do ", "don'ta ");
			text = text.replaceAll("Do ", "Don'ta ");
			text = text.replaceAll("don't ", "doa ");
			text = text.replaceAll("Don't ", "Doa ");
			text = text.replaceAll("dont ", "doa ");
			text = text.replaceAll("Dont ", "Doa ");
			text = text.replaceAll("will ", "won'ta ");
			text = text.replaceAll("Will ", "Won'ta ");
			text = text.replaceAll("won't ", "willa ");
			text = text.replaceAll("Won't ", "Willa ");
			text = text.replaceAll("wont ", "willa ");
			text = text.replaceAll("Wont ", "Willa ");
			// The marker-removal pass. Only words followed by a space change, so a swap word that
			// ends the message stays as typed.
			text = text.replaceAll("don'ta ", "don't ");
			text = text.replaceAll("donta ", "dont ");
			text = text.replaceAll("Don'ta ", "Don't ");
			text = text.replaceAll("Donta ", "Dont ");
			text = text.replaceAll("Doa ", "Do ");
			text = text.replaceAll("doa ", "do ");
			text = text.replaceAll("won'ta ", "won't ");
			text = text.replaceAll("wonta ", "wont ");
			text = text.replaceAll("Won'ta ", "Won't ");
			text = text.replaceAll("Wonta ", "Wont ");
			text = text.replaceAll("Willa ", "Will ");
			text = text.replaceAll("willa ", "will ");
			event.setMessage(text);
		}
	}

	// chat only reaches the sender's world, plus players watching the sender's hologram
	@EventHandler
	public void HologramChat(AsyncPlayerChatEvent event)
	{
		// When starwars.answer14 is "true" and the sender lacks the worldchat permission, the
		// normal broadcast is cancelled and replaced by per-receiver messages, with a copy in the
		// plugin log.
		Player player = event.getPlayer();
		Player[] players = Bukkit.getOnlinePlayers();
		if (starwars.answer14.equals("true") && !player.hasPermission("starwars.worldchat"))
		{
			String text = event.getMessage();
			starwars.Log.info("<" + player.getDisplayName() + "> " + text);
			for (int i = 0; i < players.length; i++)
			{
				Player receiver = players[i];
				// Receivers outside the sender's world get the message only if they are in the
				// sender's hologram viewer list.
				event.setCancelled(true);
				if (receiver.getWorld().equals(player.getWorld()))
				{
					receiver.sendMessage("<" + player.getDisplayName() + "> " + text);
				}else if (HologramPlayerList.containsKey(player))
				{
					List<Player> holoplayers = HologramPlayerList.get(player);
					if (holoplayers.contains(receiver))
					{
						receiver.sendMessage("<" + player.getDisplayName() + "> " + text);
					}
				}
			}
		}
	}

	/**
	 * Casts down to the server-internal world, needed to add and remove the Human used by
	 * holograms.
	 */
	private static WorldServer getWorldServer(World world)
	{
		return ((CraftWorld) world).getHandle();
	}

	/**
	 * Casts down to the server-internal server object, passed when constructing a Human.
	 */
	private static MinecraftServer getMinecraftServer(Server server)
	{
		return ((CraftServer) server).getServer();
	}

	/**
	 * Traces up to 4 blocks along any projectile's flight from where it landed. Each registered
	 * pit or gravity block it passes is removed, a sign is dropped, and the projectile is removed.
	 */
	@EventHandler
	public void GrapplingHookLanded(ProjectileHitEvent event)
	{
		Entity entity = event.getEntity();
		World world = entity.getWorld();
    	BlockIterator iterator = new BlockIterator(world, entity.getLocation().toVector(), entity.getVelocity().normalize(), 0.0D, 4);
        Block hitBlock = null;
        while(iterator.hasNext()) 
        {
            hitBlock = iterator.next();
            if (ScarlaccPit.containsKey(hitBlock))
            {
            	ScarlaccPit.remove(hitBlock);
            	hitBlock.setType(Material.AIR);
            	entity.getWorld().dropItem(hitBlock.getLocation(),  new ItemStack(Material.SIGN, 1));
            		entity.remove();
        	}
        }
	}

	
	/**
	 * A diamond chestplate with PROTECTION_ENVIRONMENTAL exactly 100 maps clicks to abilities:
	 * right gives stealth when sneaking or block grip otherwise, left gives sense when sneaking or
	 * block push otherwise.
	 */
	@EventHandler
	public void JediRobeBlocks(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		ItemStack Chestplate = player.getInventory().getChestplate();
		if (Chestplate != null && Chestplate.getType().equals(Material.DIAMOND_CHESTPLATE) && Chestplate.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100)
		{
		Action action = event.getAction();
		if (action.equals(Action.RIGHT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR))
		{
			if (player.isSneaking())
			{
				ForceSuits("Stealth", player, event.getClickedBlock(), null, null);
			}else
			ForceSuits("GripB", player, event.getClickedBlock(), null, action);
		
		}
		if (action.equals(Action.LEFT_CLICK_BLOCK)  || action.equals(Action.LEFT_CLICK_AIR))
		{
			if (player.isSneaking())
			{
				ForceSuits("Sense", player, event.getClickedBlock(), null, null);
			}else
			ForceSuits("PushB", player, event.getClickedBlock(), null, null);
		}
		
		
	}
	
	}
	
	/**
	 * For chestplates with PROTECTION_ENVIRONMENTAL exactly 100, right-clicking an entity picks an
	 * ability by chestplate type and sneaking.
	 */
	@EventHandler
	public void RobeEntity(PlayerInteractEntityEvent event)
	{
		Entity entity = event.getRightClicked();
		Player player = event.getPlayer();
		ItemStack Chestplate = player.getInventory().getChestplate();
		if (Chestplate != null && Chestplate.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100)
		{
	  if  (Chestplate.getType().equals(Material.DIAMOND_CHESTPLATE))
		{
	     if (player.isSneaking())
			{
				ForceSuits("Mindtrick", player, null, entity, null);
			}else
			ForceSuits("GripE", player, null, entity, null);
		}
	   // With a gold chestplate, a sneaking player chokes a player target or calls lightning on
	   // any other entity; without sneaking, the target is gripped.
	   if  (Chestplate.getType().equals(Material.GOLD_CHESTPLATE))
		{
		     if (player.isSneaking())
		     {
		    	 if (entity.getType().equals(EntityType.PLAYER))
		    	 {
		    	 ForceSuits("Choke", player, null, entity, null);
		    	 }else
		    	 ForceSuits("Lightning", player, null, entity, null);
		     }else
			ForceSuits("GripE", player, null, entity, null);
		}
		
	  
		}
	}
	
	
	/**
	 * A gold chestplate with the marker level gives sphere when sneaking or block grip on right
	 * clicks, and block push on non-sneaking left clicks.
	 */
	@EventHandler
	public void SithRobeBlocks(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		ItemStack Chestplate = player.getInventory().getChestplate();
		if (Chestplate != null && Chestplate.getType().equals(Material.GOLD_CHESTPLATE) && Chestplate.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100)
		{
		Action action = event.getAction();
		if (action.equals(Action.RIGHT_CLICK_BLOCK)  || action.equals(Action.RIGHT_CLICK_AIR))
		{
			if (player.isSneaking())
			{
				ForceSuits("Sphere", player, event.getClickedBlock(), null, null);
			}else
			ForceSuits("GripB", player, event.getClickedBlock(), null, action);
		}
		if (action.equals(Action.LEFT_CLICK_BLOCK)  || action.equals(Action.LEFT_CLICK_AIR))
		{
			if (!player.isSneaking())
			ForceSuits("PushB", player, event.getClickedBlock(), null, null);
		}
	}
		
		
	}
	
	/**
	 * Each sneak toggle of a player wearing either robe feeds the Repulse pairing in ForceSuits.
	 */
	@EventHandler
	public void RobeSneak(PlayerToggleSneakEvent event)
	{
		Player player = event.getPlayer();
		ItemStack Chestplate = player.getInventory().getChestplate();
		if (Chestplate != null && Chestplate.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100)
		{
	  if  (Chestplate.getType().equals(Material.DIAMOND_CHESTPLATE))
			{
		  
			ForceSuits("Repulse", player, null, null, null);
			}
	   if  (Chestplate.getType().equals(Material.GOLD_CHESTPLATE))
		{
		  
			ForceSuits("Repulse", player, null, null, null);
		}
		}
	}
		
	/**
	 * Routes robe input to the ability methods. The suit permission is needed on top of each
	 * method's own checks.
	 */
	private  void ForceSuits(String Force, Player player, Block block, Entity entity, Action action)
	{
		if (player.hasPermission("starwars.force.suit"))
		{
		if (Force.equals("GripB"))
		{
		ForceGripBMethod(action, player, block);;
		}
	
		if (Force.equals("Stealth"))
		{
		ForceStealthMethod(player);
		}
		if (Force.equals("Sense"))
		{
		ForceSenseMethod(player);
		}
		if (Force.equals("PushB"))
		{
		ForcePushMethod(player);
		}
		if (Force.equals("GripE"))
		{
		ForceGripEMethod(entity, player);
		}
		if (Force.equals("PushE"))
		{
		ForcePushEntityMethod(player, entity);
		}
		if (Force.equals("Mindtrick"))
		{
		ForceMindTrickMethod(player, entity);
		}
		if (Force.equals("Sphere"))
		{
		ForceSphereMethod(player);
		}
		if (Force.equals("Repulse"))
		{
			// repulse fires when the player has risen at least one block between two sneak toggles
			if (!(ForceRepulse.containsKey(player)))
			{
				ForceRepulse.put(player, player.getLocation().getBlock());
			}else
			{
				// Example: the first toggle records y=64. A toggle at y=65 passes 64+1 <= 65 and
				// fires. A toggle still at y=64 only clears the record, so the next toggle starts
				// a new pair.
				if (ForceRepulse.get(player).getLocation().getBlockY() + 1 <= player.getLocation().getBlockY())
				{
					ForceRepulseMethod(player, "yep");
					ForceRepulse.remove(player);
				}else
				{
					ForceRepulse.remove(player);
				}
			}
		}

		if (Force.equals("Choke"))
		{
		ForceChokeMethod(player, entity);
		}
		if (Force.equals("Lightning"))
		{
			ForceLightningEntityMethod(player, entity);
		}
	}
	}

    /**
     * Closing a chest-type inventory in the world "Tatooine" sometimes moves one stack from it
     * into a chest at (0, 130, 0) in that world.
     */
    @EventHandler
	public void Jawa(InventoryCloseEvent event)
    {
    	Player player = ((Player) event.getPlayer());
    	if (player.hasPermission("starwars.jawa"))
    	{
    	Random rand = new Random();
    	// nextInt(20) == 1 holds for one value out of 20, a 1 in 20 chance per close.
    	if (rand.nextInt(20) == 1 && player.getWorld().equals(Bukkit.getWorld("Tatooine")))
    	{
    	Inventory inventory = event.getInventory();
    	if (inventory.getType().equals(InventoryType.CHEST))
    	{
    		// If the inventory holds nothing, this single redstone is what gets passed on.
    		ItemStack item = new ItemStack(Material.REDSTONE, 1);
    		ItemStack[] items = inventory.getContents();
    		int i = 0;
    		boolean searching = true;
    		// The searching flag stops after the first non-empty slot, so only that stack is
    		// taken.
    		for (i = 0; i < items.length; i++)
    		{
    			if (!(items[i] == null) && !(items[i].getType().equals(Material.AIR)) && searching)
    			{
    				searching = false;
    			item = items[i];
    			inventory.remove(item);
    			}
    		}
    		@SuppressWarnings("deprecation")
			Block targetblock = player.getTargetBlock(null, 100);
    	// The transfer happens only while the player is looking at a chest within 100 blocks.
    	if (targetblock.getType().equals(Material.CHEST))
    	{
    		Location Cave = new Location(Bukkit.getWorld("Tatooine"),0,130,0);
    		if (Cave.getBlock().getType().equals(Material.CHEST))
    		{
			Inventory hide = ((Chest) Cave.getBlock().getState()).getInventory();
    	if (JawaChest.containsKey(inventory))
    	{
    		JawaChest.get(inventory);
    		JawaChest.remove(inventory);
    	}
    		
    		hide.addItem(item);
    		JawaChest.put(inventory, hide);
    		}else
    		{
    			// With no chest at the spot, one is placed, and this call puts nothing in it.
    			Cave.getBlock().setType(Material.CHEST);
    		}
    		
    	}
    	}
    	}
    	}
    }
	
	/**
	 * Protects players standing in Tatooine within |x| < 50 and |z| < 50 with a villager that
	 * follows them and hurts players who come near it.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void JawaProtect(PlayerMoveEvent event)
	{
		final Player player = event.getPlayer();
		if (player.hasPermission("starwars.jawa.protect"))
		{
			if (player.getWorld().getName().equals("Tatooine"))
			{
				// Both bounds are strict, so block x from -49 to 49 counts as inside and x=50 as
				// outside.
				if (player.getLocation().getBlockX() < 50 && player.getLocation().getBlockX() > -50)
				{
					if (player.getLocation().getBlockZ() < 50 && player.getLocation().getBlockZ() > -50)
					{
			if (Jawa.containsKey(player))
			{
				Entity entity = Jawa.get(player);
				List<Entity> enemies = entity.getNearbyEntities(3, 2, 3);
	        	int enemieslength = enemies.size();
	        	for (int i = 0; i < enemieslength; i++)
	        	{
	        		Entity e = enemies.get(i);
	        		if(e.getType().equals(EntityType.PLAYER) && !entity.isDead())
	        		{
	        			Player nearbyplayer = ((Player) e);
	        			    ItemStack ITEMinHAND = nearbyplayer.getItemInHand();
				    		// A nearby player holding an item with DAMAGE_ALL exactly 100 takes no
				    		// damage while blocking; everyone else within 3, 2, 3 of the villager
				    		// takes 2 damage on each move of the protected player, the protected
				    		// player included.
				    		int enchant = ITEMinHAND.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
				    		if (enchant == 100)
				    		{
	        			if (!(nearbyplayer.isBlocking()))
	        			{
	        				nearbyplayer.damage(2);
	        			}
				    		}else
				    		{
				    			nearbyplayer.damage(2);
				    		}
	        		}
	        	}
			}else
			{
				// The villager spawns at (0, 130, 0), and a task running every tick moves it 0.4
				// per axis toward the player's current location.
				final Entity entity = player.getWorld().spawnEntity(new Location(player.getWorld(), 0, 130, 0), EntityType.VILLAGER);
        		BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
	         		  @Override
	         		  public void run() 
	         		  {
		              		Move(entity, player.getLocation(), 0.4);
			              	  }
		                }, 1, 1);
				JawaTask.put(player, task);
				Jawa.put(player, entity);
			}
					}else
					{
						// Leaving the zone or the world removes the villager and cancels its task.
						if (Jawa.containsKey(player))
						{
							Jawa.get(player).remove();
							JawaTask.get(player).cancel();
							Jawa.remove(player);
							JawaTask.remove(player);
						}
					}
				}else
				{
					if (Jawa.containsKey(player))
					{
						Jawa.get(player).remove();
						JawaTask.get(player).cancel();
						Jawa.remove(player);
						JawaTask.remove(player);
					}
				}
			}else
			{
				if (Jawa.containsKey(player))
				{
					Jawa.get(player).remove();
					JawaTask.get(player).cancel();
					Jawa.remove(player);
					JawaTask.remove(player);
				}
			}
		}
	}
    
	/**
	 * Handles class effects on death: Jedi keep their drops until respawn, Sith lose rage, and a
	 * Sith killer gains rage.
	 */
	@EventHandler
	public void SithJediPowerUps(EntityDeathEvent event)
	{
		Entity entity = event.getEntity();
		if (entity.getType().equals(EntityType.PLAYER))
		{
			Player player = ((Player) entity);
			if (starwarslistener.ForceClass.containsKey(player) && player.hasPermission("starwars.classpowerup"))
			{
				String Class = starwarslistener.ForceClass.get(player);
				// The drops are copied and the list cleared, so nothing falls on the ground and
				// PlayerRespawn hands the items back.
				if (Class.equals("Jedi"))
				{
					List<ItemStack> items = event.getDrops();
					if (!(items == null))
					{
						if (JediItems.containsKey(player))
						{
							JediItems.remove(player);
						}
						JediItems.put(player, items.toArray());
						event.getDrops().clear();
					}
				}
				
				// A dying Sith loses their rage, all five rage effects and the decay task.
				if (Class.equals("Sith"))
				{
					if (ForceRage.containsKey(player))
					{
					ForceRage.remove(player);
					player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
					player.removePotionEffect(PotionEffectType.JUMP);
					player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					player.removePotionEffect(PotionEffectType.WATER_BREATHING);
					player.removePotionEffect(PotionEffectType.FAST_DIGGING);
					if (ForceRageTask.containsKey(player))
					{
					ForceRageTask.get(player).cancel();
					ForceRageTask.remove(player);
					}
					}
				}
			}
		}
		// getKiller is null for deaths not caused by a player, and ForceClass then holds no entry
		// for it.
		final Player player = event.getEntity().getKiller();
		if (starwarslistener.ForceClass.containsKey(player))
		{
			String Class = starwarslistener.ForceClass.get(player);
			if (Class.equals("Sith"))
			{
				// The first kill reads the default 1 and adds 1, storing 2. Each later kill adds 1
				// up to a cap of 100.
				int Rage = 1;
				if (ForceRage.containsKey(player)) 
						{
					Rage = ForceRage.get(player);
					ForceRage.remove(player);
				}
				if (Rage != 100)
				{
					Rage = Rage + 1;
				}
				player.sendMessage("Force Rage Increased");
				ForceRage.put(player, Rage);
				
				// One decay task per player, created at the first kill, lowers rage by 1 every
				// 1000 ticks. It keeps running after the level reaches 0 and stops only when the
				// player dies.
				if (!ForceRageTask.containsKey(player))
				{	
					BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
         		  @Override
         		  public void run() 
         		  {
         			 if (ForceRage.containsKey(player))
         			 {
         				int Rage = ForceRage.get(player);
         				Rage = Rage - 1;
         				ForceRage.remove(player);
         				player.sendMessage("Force Rage Decreased");
         				if (!(Rage == 0))
         				{
         					ForceRage.put(player, Rage);
         				}
         			 }
		              
			              	  }
		                }, 1000, 1000);
					ForceRageTask.put(player, task);
				}
				
			}
		}
		
	}
	
	/**
	 * While a player has rage and the rage permission, each move reapplies five effects.
	 */
	@EventHandler
	public void ForceRage(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		if (ForceRage.containsKey(player))
		{
		if (player.hasPermission("starwars.force.rage"))
		{	
			// Duration and amplifier both equal the rage level, so rage 10 gives 10-tick effects
			// at amplifier 10. They expire almost at once unless the player keeps moving.
			player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, ForceRage.get(player), ForceRage.get(player)));
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, ForceRage.get(player), ForceRage.get(player)));
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, ForceRage.get(player), ForceRage.get(player)));
			player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, ForceRage.get(player), ForceRage.get(player)));
			player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, ForceRage.get(player), ForceRage.get(player)));
			
		}
		}
	}
	
	/**
	 * Right-clicking a sign post turns it into a registered block according to its second line:
	 * "[SANDPIT]" makes a sandstone pit and "[GRAVITY]" makes an iron gravity source.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void SarlaccPit(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		Action action = event.getAction();
		
		if (action.equals(Action.RIGHT_CLICK_BLOCK))
		{
			Block block = event.getClickedBlock();
			if (block.getType().equals(Material.SIGN_POST))
			{
		// The sign state is read before the block type changes, so the second check below still
		// reads the original lines.
		Sign sign = (Sign) block.getState();
				if (sign.getLines()[1].equals("[SANDPIT]") && player.hasPermission("starwars.sandpit"))
				{
					block.setType(Material.SANDSTONE);
					if (ScarlaccPit.containsKey(block))
					{
						ScarlaccPit.remove(block);
					}
					ScarlaccPit.put(block, "hi");
					player.sendMessage("Sarlacc pit made");
				}
		if (sign.getLines()[1].equals("[GRAVITY]") && player.hasPermission("starwars.gravity"))
				{
					block.setType(Material.IRON_BLOCK);
					if (ScarlaccPit.containsKey(block))
					{
						ScarlaccPit.remove(block);
					}
					ScarlaccPit.put(block, "Gravity");
					player.sendMessage("Gravity source made");
				}
		
			   }
		}
	}
	
	/**
	 * Breaking a registered block by hand removes it and drops a sign instead of the block.
	 */
	@EventHandler
	public void carlaccPitRemove(BlockBreakEvent event)
	{
		Block block = event.getBlock();
		if (ScarlaccPit.containsKey(block))
		{
			ScarlaccPit.remove(block);
			block.setType(Material.AIR);
			block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.SIGN, 1));
		}
	}
	/**
	 * Left-clicking a registered block while holding a diamond, iron or gold sword removes it the
	 * same way.
	 */
	@EventHandler
	public void LightsaberSarlaccPitRemove(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		if (action.equals(Action.LEFT_CLICK_BLOCK))
		{
			Block block = event.getClickedBlock();
			// The second if has no braces of its own, so it is the body of this sword check.
			if (event.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_SWORD) || event.getPlayer().getItemInHand().getType().equals(Material.IRON_SWORD) || event.getPlayer().getItemInHand().getType().equals(Material.GOLD_SWORD))
			if (ScarlaccPit.containsKey(block))
			{
				ScarlaccPit.remove(block);
				block.setType(Material.AIR);
				block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.SIGN, 1));
			}
		}
	}
	
	/**
	 * On each move of a survival player, every registered block in a 20-block cube around them
	 * pulls them in, and pits also hurt them.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void ScarlaccPitSuck(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		int X = player.getLocation().getBlockX();
		int Y = player.getLocation().getBlockY();
		int Z = player.getLocation().getBlockZ();
		
		// Each axis runs from -10 to +9 around the player, so 8000 block lookups happen on every
		// move.
		for (int x = X-10; x < X+10; x++)
		{
			for (int z = Z-10; z < Z+10; z++)
			{
				for (int y = Y-10; y < Y+10; y++)
				{
					if (ScarlaccPit.containsKey(new Location(player.getWorld(), x, y, z).getBlock()) && player.getGameMode().equals(GameMode.SURVIVAL))
					{
						Block block = new Location(player.getWorld(), x, y, z).getBlock();
						// Gravity sources pull at 0.1 per axis and do nothing in the world
						// "Space"; pits pull at 0.4.
						if (ScarlaccPit.get(block).equals("Gravity"))
						{
							if (!(player.getLocation().getWorld().equals(Bukkit.getWorld("Space"))))
							Move(player, new Location(player.getWorld(), x, y, z), 0.1);
						}else
						Move(player, new Location(player.getWorld(), x, y, z), 0.4);
						
						if (!(ScarlaccPit.get(block).equals("Gravity")))
						{
						Block PlayerBlock = player.getLocation().getBlock();
						// The player's block can equal only one of the offsets below, so each
						// nearby pit deals at most 2 damage per move. The list covers the blocks
						// above, below and beside the pit and eight diagonals one level up or
						// down, but not the same-level diagonals.
						int damage = 2;
						if (block.getRelative(BlockFace.UP).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.EAST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.WEST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.EAST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.WEST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.EAST).getRelative(BlockFace.SOUTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.UP).getRelative(BlockFace.WEST).getRelative(BlockFace.NORTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.EAST).getRelative(BlockFace.SOUTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.DOWN).getRelative(BlockFace.WEST).getRelative(BlockFace.NORTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.NORTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.SOUTH).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.WEST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
						if (block.getRelative(BlockFace.EAST).equals(PlayerBlock))
						{
							player.damage(damage);
						}
					}
					}
				}
			}
		}
	}

	/**
	 * Lifts the target to one block above the caster's height, keeping its own block X and Z, and
	 * for a player target takes off one point of rounded health.
	 */
	public void ForceChokeMethod(final Player player, Entity entity)
	{
		if (player.hasPermission("starwars.force.choke"))
		{
			 World currentWorld = player.getWorld();
	    	  int X = entity.getLocation().getBlockX();
	    	  int Y = player.getLocation().getBlockY();
	    	  int Z = entity.getLocation().getBlockZ();

	    	  // Block coordinates are used without a 0.5 offset, so the target lands on a block
	    	  // corner.
	    	  entity.teleport(new Location(currentWorld, X, Y + 1, Z));;
	            EntityType entitytype = entity.getType();
	              
	                       if (entitytype.equals(EntityType.PLAYER))
	                       {
	                       Player chokedplayer = ( (Player) entity );
	                       // Health is rounded before subtracting. Example: 7.6 rounds to 8 and
	                       // becomes 7. A rounded health of 0 removes the player entity instead.
	                       int health = (int) Math.round(chokedplayer.getHealth());
	                       if (health > 0)
	                       {
	                       	chokedplayer.setHealth(health - 1);
	                       }else
	                       {
	                       	chokedplayer.remove();
	                       }
	                       }
                       	
		}else
		{
			player.sendMessage("You do not have permision!");
		}
		
	}

	/**
	 * strikeLightningEffect shows lightning without its damage. The harm comes from the 100 ticks
	 * of fire set on the entity.
	 */
	public void ForceLightningEntityMethod(Player player, Entity entity) 
	{
		if (player.hasPermission("starwars.force.lightning"))
		{
			World currentWorld = player.getWorld();
	    	int X = entity.getLocation().getBlockX();
	    	int Y = entity.getLocation().getBlockY();
	    	int Z = entity.getLocation().getBlockZ();
	    	Location Aimblock = new Location(currentWorld, X, Y, Z);
	    	Aimblock.getWorld().strikeLightningEffect((new Location(currentWorld, X, Y, Z)));
	    	entity.setFireTicks(100);
	    	
		}else
		{
			player.sendMessage("You do not have permision!");
		}
	}
	
	/**
	 * When a non-Sith player kills a player or villager and starwars.answer17 is "true", their
	 * dark-side score grows and the kill may convert them to Sith.
	 */
	@EventHandler
	public void cometothedarkside(EntityDeathEvent event)
	{
		Entity entity = event.getEntity();
		Player player = event.getEntity().getKiller();
		if (!(player == null))
		{
		String NotSith = "Yes";
		if (starwarslistener.ForceClass.containsKey(player))
		{
			if (starwarslistener.ForceClass.get(player).equals("Sith"))
			{
			NotSith = "No";
			}
		}
		
		if (NotSith.equals("Yes"))
		{
			if (starwars.answer17.equals("true"))
			{
		if (entity.getType().equals(EntityType.PLAYER) || entity.getType().equals(EntityType.VILLAGER))
		{
			
			// A later kill adds 1 to the score, or 5 for a baby villager (age below 0), replacing
			// the +1.
			if (Cookies.containsKey(player))
			{
				int r = Cookies.get(player);
				Cookies.remove(player);
				Cookies.put(player, r + 1);
				if (entity.getType().equals(EntityType.VILLAGER))
				{
					Villager villager = ((Villager) entity);
					if (villager.getAge() < 0)
					{
						Cookies.remove(player);
						Cookies.put(player, r + 5);
						
						// Villager cries need the villagervoice permission. starwars.answer18
						// gates only the youngling lines; adult cries are not gated by it.
						if (player.hasPermission("starwars.sith.villagervoice"))
						{
							if (starwars.answer18.equals("true"))
							{
								Random rand = new Random();
					// nextInt(5) yields 0 to 4 and only 1 and 2 send a line, so a message appears
					// 2 times in 5.
					int roll = rand.nextInt(5);
					
								if (roll == 1)
								    {
									player.sendMessage( "<Youngling Villager> pwease don't kill aaaaaaaaaa");
								   }
								if (roll == 2)
								    {
									player.sendMessage( "<Youngling Villager> don't hurt me!");
								    }
							}
						}
						}else if (player.hasPermission("starwars.sith.villagervoice"))
						{
							Random rand = new Random();
							int roll = rand.nextInt(6);
							if (roll == 1)
							{
								player.sendMessage("<" + villager.getProfession().toString() + " Villager> NO! AHHHHHHHHHHHHHHHH");
							}
							if (roll == 2)
							{
								player.sendMessage("<" + villager.getProfession().toString() + " Villager> Anger leads to the...AAAAAAAAAAAAAAAAAAHHHHHHHHHHH");
							}
							if (roll == 3)
							{
								player.sendMessage("<" + villager.getProfession().toString() + " Villager> Don't do it....................");
							}
							if (roll == 4)
							{
								player.sendMessage("<" + villager.getProfession().toString() + " Villager> Please don't kill me!");
							}
							if (roll == 5)
							{
								player.sendMessage("<" + villager.getProfession().toString() + " Villager> Don't join the darkside!");
							}
						}
						
				}
				
				// A kill can also complete the conversion at once when progress has already
				// reached 100, without waiting for ThePath's next run.
				if (Conversion.containsKey(player))
				{
				if (Conversion.get(player) >= 100 )
				{
					Conversion.remove(player);
					Cookies.remove(player);
					ConversionTask.get(player).cancel();
					ConversionTask.remove(player);
							if (starwarslistener.ForceClass.containsKey(player))
							{
								starwarslistener.ForceClass.remove(player);
								starwarslistener.ForceClass.put(player, "Sith");
								player.sendMessage("Now you have joined the DarkSide!");
							}
				}
				}
			}else
			{
				// The first kill scores 1, or 6 for a baby villager, and starts the ThePath task.
				Cookies.put(player, 1);
				if (entity.getType().equals(EntityType.VILLAGER))
				{
					Villager villager = ((Villager) entity);
					if (villager.getAge() < 0)
					{
						Cookies.remove(player);
						Cookies.put(player, 6);
						if (player.hasPermission("starwars.sith.villagervoice"))
						{
							Random rand = new Random();
							if (starwars.answer18.equals("true"))
							{
				// In the first-kill path nextInt(3) is used, so a youngling line appears 2 times
				// in 3.
				int roll = rand.nextInt(3);
				
				            if (roll == 1)
				            {
								    player.sendMessage( "<Youngling Villager> pwease don't kill aaaaaaaaaa");
								   }
								if (roll == 2)
								    {
									player.sendMessage( "<Youngling Villager> don't hurt me!");
								    }
							}
						}
							}else if (player.hasPermission("starwars.sith.villagervoice"))
							{
								Random rand = new Random();
								int roll = rand.nextInt(6);
								if (roll == 1)
								{
									player.sendMessage("<" + villager.getProfession().toString() + " Villager> NO! AHHHHHHHHHHHHHHHH");
								}
								if (roll == 2)
								{
									player.sendMessage("<" + villager.getProfession().toString() + " Villager> Anger leads to the...AAAAAAAAAAAAAAAAAAHHHHHHHHHHH");
								}
								if (roll == 3)
								{
									player.sendMessage("<" + villager.getProfession().toString() + " Villager> Don't do it....................");
								}
								if (roll == 4)
								{
									player.sendMessage("<" + villager.getProfession().toString() + " Villager> Please don't kill me!");
								}
								if (roll == 5)
								{
									player.sendMessage("<" + villager.getProfession().toString() + " Villager> Don't join the darkside!");
								}
							}
				}
				
				ThePath(player);
			}
		}
		}
		}
		}
	}
	
	/**
	 * Every 200 ticks, starting 1 tick after the first kill, adds the current score to the
	 * conversion total and converts the player at 100.
	 */
	private void ThePath(final Player player)
	{
	BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
               @Override
                public void run()
                        {
                        if (Conversion.containsKey(player))
                        {
                                // Example with a score of 6: the totals run 1, 7, 13, … and reach
                                // 103 on the 18th run; the 19th run, 3601 ticks after the first
                                // kill, converts the player.
                                if (Conversion.get(player) >= 100 )
                                {
                                        Conversion.remove(player);
                                        Cookies.remove(player);
                                        ConversionTask.get(player).cancel();
                                        ConversionTask.remove(player);
                                                        // Only a player who already has a ForceClass is
                                                        // switched to Sith; the counters are cleared either
                                                        // way.
                                                        if (starwarslistener.ForceClass.containsKey(player))
                                                        {
                                                                starwarslistener.ForceClass.remove(player);
                                                                starwarslistener.ForceClass.put(player, "Sith");
                                                                player.sendMessage("Now you have joined the DarkSide!");
                                                        }
                                }else
                                {
                                	int previous = Conversion.get(player);
                                	Conversion.remove(player);
                                	Conversion.put(player, Cookies.get(player) + previous);
                                }
                        }else
                        {
                                // The first run only seeds the total with 1; scores are added from
                                // the second run on.
                                Conversion.put(player, 1);
                        }
                        }}, 1, 200);
 ConversionTask.put(player, task);
}
	
	/**
	 * Placing a gold block on another gold block with fences on opposite sides of the top block
	 * builds a droid. The lower block is recorded, and any droid the player already had is taken
	 * down first.
	 */
	@EventHandler
	public void CreateC3P0(BlockPlaceEvent event)
	{
		Block block = event.getBlock();
		Player player = event.getPlayer();
		// East and west fences give facing Z+; north and south fences give facing X+.
		if (block.getType().equals(Material.GOLD_BLOCK) && block.getRelative(BlockFace.DOWN).getType().equals(Material.GOLD_BLOCK))
		{
			if (block.getRelative(BlockFace.EAST).getType().equals(Material.FENCE))
			{
				if (block.getRelative(BlockFace.WEST).getType().equals(Material.FENCE))
				{
					player.sendMessage("C3P0 Created");
					if (C3P0.containsKey(player))
					{
					RemoveC3P0(player, C3P0.get(player), CDirection.get(player));
					}
					MakeC3P0(player, block.getRelative(BlockFace.DOWN), "Z+");
					
				}
			}
			if (block.getRelative(BlockFace.NORTH).getType().equals(Material.FENCE))
			{
				if (block.getRelative(BlockFace.SOUTH).getType().equals(Material.FENCE))
				{
					player.sendMessage("C3P0 Created");
					if (C3P0.containsKey(player))
					{
					RemoveC3P0(player, C3P0.get(player), CDirection.get(player));
					}
					MakeC3P0(player, block.getRelative(BlockFace.DOWN), "X+");
				
				}
			}
		}
	}
	
	/**
	 * Two right-clicks in a row on the same block bring the player's droid on top of it, if there
	 * is room.
	 */
	@EventHandler
	public void c3tele(PlayerInteractEvent event)
	{
		 World currentWorld = event.getPlayer().getWorld();
		Player player = event.getPlayer();
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && C3P0.containsKey(player))
		{
			// clicking the same block twice calls the droid over
			if (C3P0tele.containsKey(player))
			{
				// A second click on a different block only clears the pending first click, so a
				// third click is needed to start again.
				if (C3P0tele.get(player).equals(event.getClickedBlock()))
				{
					C3P0tele.remove(player);
					Location prevlocation = C3P0.get(player).getLocation();
					if (C3P0CheckBlocks(new Location(currentWorld, event.getClickedBlock().getX(), event.getClickedBlock().getY() + 1, event.getClickedBlock().getZ()), "X+", CDirection.get(player), prevlocation).equals("Yes"))
					{
						// Moving the droid is refused while the player appears as a value in
						// starwarslistener.R2BlockPlayer.
						if (starwarslistener.R2BlockPlayer.containsValue(player))
						{
							player.sendMessage("You cannon Teleport C3P0 while you have an R2");
						}else
						{
					RemoveC3P0(player, C3P0.get(player), CDirection.get(player));
					 MakeC3P0(player, new Location(currentWorld, event.getClickedBlock().getX(), event.getClickedBlock().getY() + 1, event.getClickedBlock().getZ()).getBlock(), "X+");
					 }
					}else
					{
						player.sendMessage("There is not enough room to teleport your droid to you!");
					}
				}else
				{
					C3P0tele.remove(player);
				}
			}else
			{
				C3P0tele.put(player, event.getClickedBlock());
			}
		}
	}
	
	
	/**
	 * Breaking the lower block of one's own droid takes the whole droid down.
	 */
	@EventHandler
	public void RemoveC3P0(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		if (C3P0.containsKey(player))
		{
			Block block = event.getBlock();
			if (C3P0.get(player).equals(block))
			{
			RemoveC3P0(player, block, CDirection.get(player));
			// Survival players get back one gold block and two fences.
			if (player.getGameMode().equals(GameMode.SURVIVAL))
			{
				player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_BLOCK, 1));
				player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.FENCE, 2));
			}
		}
	}}
	
	/**
	 * Right-clicking one's own droid opens a per-player 54-slot inventory, created on first use
	 * with a lever in the last slot.
	 */
	@EventHandler
	public void InventoryC3P0(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		if (action.equals(Action.RIGHT_CLICK_BLOCK))
		{
		Player player = event.getPlayer();
		if (C3P0.containsKey(player))
		{
			Block block = event.getClickedBlock();
			if (C3P0.get(player).equals(block))
			{
				if (C3P0Inventory.containsKey(player))
				{
					player.openInventory(C3P0Inventory.get(player));
				}else
				{
					// The lever's lore is what SwitchC3P0 matches to tell the switch apart from
					// stored items.
					Inventory invent = Bukkit.createInventory(null, 54, "C3P0 Inventory");
					C3P0Inventory.put(player, invent);
					ItemStack item = new ItemStack(Material.LEVER, 1);
			ItemMeta meta = item.getItemMeta();
			List<String> lore = Arrays.asList("Click to switch on/off C3P0");
			meta.setLore(lore);
			item.setItemMeta(meta);
					invent.setItem((53), item);
					player.openInventory(invent);
				}
			}
		}
		}
	}
	
	/**
	 * Clicking the lore-marked lever in the last slot of the droid inventory pauses or resumes the
	 * droid.
	 */
	@EventHandler
	public void SwitchC3P0(InventoryClickEvent event)
	{
		Player user =  (Player) event.getWhoClicked();
		// Inventories are matched by title, so any inventory with the same title counts as this
		// player's droid inventory.
		if (C3P0Inventory.containsKey(user) && event.getInventory().getTitle().equals(C3P0Inventory.get(user).getTitle()))
		{
			if (event.getSlot() == 53)
			{
				List<String> lorea = Arrays.asList("Click to switch on/off C3P0");
				if (event.getCurrentItem().getItemMeta().getLore() != null && event.getCurrentItem().getItemMeta().getLore().equals(lorea))
				{
				user.closeInventory();
				event.setCancelled(true);
				if (C3P0Pause.containsKey(user))
				{
					C3P0Pause.remove(user);
				}else
				{
					C3P0Pause.put(user, 1);
				}
				}
			}
		}
	}
	
	/**
	 * Each step the player takes moves their unpaused droid one block after them, falling,
	 * climbing or sidestepping as the blocks allow.
	 */
	@EventHandler
	public void C3P0walk(PlayerMoveEvent event)
	{
		 World currentWorld = event.getPlayer().getWorld();
		Player player = event.getPlayer();
		if (C3P0.containsKey(player))
		{
			if (!C3P0Pause.containsKey(player))
			{
			Block c3p0 = C3P0.get(player);
			int R2X = c3p0.getX();
			int R2Y = c3p0.getY();
			int R2Z = c3p0.getZ();

			if (CDirection.containsKey(player))
			{
				String directionB = CDirection.get(player);
				int PX = event.getFrom().getBlockX();
				int PZ = event.getFrom().getBlockZ();
				int EX = event.getTo().getBlockX();
				int EZ = event.getTo().getBlockZ();
				int diffx = PX - EX;
				int diffz = PZ - EZ;
				// Only a change of one or two blocks on X or Z triggers a step; larger jumps such
				// as teleports are ignored.
				if (diffx >= 1 && diffx <= 2 || diffx <= -1 && diffx >= -2 || diffz >= 1 && diffz <= 2 || diffz <= -1 && diffz >= -2)
				{
					String dontmove = "No";
					World world = player.getWorld();
					Location down1 = new Location(world, R2X, R2Y-1, R2Z);
					Material down1mat = down1.getBlock().getType();
					Location down2 = new Location(world, R2X, R2Y-1, R2Z+1);
					Location down3 = new Location(world, R2X, R2Y-1, R2Z-1);
					Location down4 = new Location(world, R2X-1, R2Y-1, R2Z);
					Location down5 = new Location(world, R2X+1, R2Y-1, R2Z);
					Material down2mat = down2.getBlock().getType();
					Material down3mat = down3.getBlock().getType();
					Material down4mat = down4.getBlock().getType();
					Material down5mat = down5.getBlock().getType();
					Material down6mat = null;
					Material down7mat = null;
					Material down8mat = null;
					// Besides the block under the droid and its four neighbours, the three blocks
					// two ahead in the current facing are checked. The neighbour behind is forced
					// to air so it cannot support the droid.
					if (directionB.equals("X+"))
					{
						Location down6 = new Location(world, R2X+2, R2Y-1, R2Z);
						Location down7 = new Location(world, R2X+2, R2Y-1, R2Z+1);
						Location down8 = new Location(world, R2X+2, R2Y-1, R2Z-1);
						down6mat = down6.getBlock().getType();
						down7mat = down7.getBlock().getType();
						down8mat = down8.getBlock().getType();
						down4mat = Material.AIR;
					}
					if (directionB.equals("X-"))
					{
						Location down6 = new Location(world, R2X-2, R2Y-1, R2Z);
						Location down7 = new Location(world, R2X-2, R2Y-1, R2Z+1);
						Location down8 = new Location(world, R2X-2, R2Y-1, R2Z-1);
						down6mat = down6.getBlock().getType();
						down7mat = down7.getBlock().getType();
						down8mat = down8.getBlock().getType();
						down5mat = Material.AIR;
					}
					if (directionB.equals("Z+"))
					{
						Location down6 = new Location(world, R2X, R2Y-1, R2Z+2);
						Location down7 = new Location(world, R2X-1, R2Y-1, R2Z+2);
						Location down8 = new Location(world, R2X+1, R2Y-1, R2Z+2);
						down6mat = down6.getBlock().getType();
						down7mat = down7.getBlock().getType();
						down8mat = down8.getBlock().getType();
						down3mat = Material.AIR;
						
					}
					if (directionB.equals("Z-"))
					{
						Location down6 = new Location(world, R2X, R2Y-1, R2Z-2);
						Location down7 = new Location(world, R2X-1, R2Y-1, R2Z-2);
						Location down8 = new Location(world, R2X+1, R2Y-1, R2Z-2);
						down6mat = down6.getBlock().getType();
						down7mat = down7.getBlock().getType();
						down8mat = down8.getBlock().getType();
						down2mat = Material.AIR;
					}
					// nothing underneath: the droid falls one block
					if (down2mat.equals(Material.AIR) && down3mat.equals(Material.AIR) && down4mat.equals(Material.AIR) &&  down5mat.equals(Material.AIR)&&  down6mat.equals(Material.AIR) && down1mat.equals(Material.AIR)&& down7mat.equals(Material.AIR)&& down8mat.equals(Material.AIR) )
					{
						// With every checked block air, the droid drops one block and turns toward
						// the player's step.
						dontmove = "Down";
					}
					
					diffx = PX - EX;
					diffz = PZ - EZ;
					
					String directionA = "X+";
					int xoffset = 0;
					int zoffset = 0;
					// Each later check overwrites the earlier ones, so a Z step decides the facing
					// when both axes change.
					if (diffx >= 1)
					{
						directionA = "X-";
						xoffset = -1;
						
					}
					if (diffx <= -1)
					{
						directionA = "X+";
						xoffset = 1;
					}
					if (diffz >= 1)
					{
						directionA = "Z-";
						zoffset = -1;
						
					}
					if (diffz <= -1)
					{
						directionA = "Z+";
						zoffset = 1;
					}
					
					if (dontmove.equals("Down"))
					{
					 RemoveC3P0(player, new Location(currentWorld, R2X, R2Y, R2Z).getBlock(), directionB);
					 MakeC3P0(player, new Location(currentWorld, R2X, R2Y-1, R2Z).getBlock(), directionA);
					}else
					{
						Location location = new Location(world, R2X+xoffset, R2Y, R2Z+zoffset);
						Location prevlocation = new Location(world, R2X, R2Y, R2Z);
						// The droid is removed before the check so its own blocks do not count as
						// obstacles at the new spot.
						RemoveC3P0(player, new Location(currentWorld, R2X, R2Y, R2Z).getBlock(), directionB);
						String canmovethere = C3P0CheckBlocks(location, directionA, directionB, prevlocation);
					
					if (canmovethere.equals("Yes"))
					{
						
						 MakeC3P0(player, location.getBlock(), directionA);
						 
					}else
					{
						// try stepping up one block
						location = new Location(world, R2X+xoffset, R2Y+1, R2Z+zoffset);
						// If the same-level spot is blocked, the spot one block higher is tried,
						// which lets the droid climb single steps.
						RemoveC3P0(player, new Location(currentWorld, R2X, R2Y, R2Z).getBlock(), directionB);
						canmovethere = C3P0CheckBlocks(location, directionA, directionB, prevlocation);
						if (canmovethere.equals("Yes"))
						{
							MakeC3P0(player, location.getBlock(), directionA);
							
						}else
						{
							 // When both fail, the droid is rebuilt where it stood, then the four
							 // axis neighbours are probed in the order X+, X-, Z+, Z-, and it
							 // moves to the first free one.
							 MakeC3P0(player, new Location(currentWorld, R2X, R2Y, R2Z).getBlock(), directionB);
							 int XOffset = 1;
							 int ZOffset = 0;
						 location = new Location(world, R2X+XOffset, R2Y, R2Z+ZOffset);
							 canmovethere = C3P0CheckBlocks(location, "X+", directionB, prevlocation);
							 if (!canmovethere.equals("Yes"))
							 {
								 XOffset = -1;
								 ZOffset = 0;
									 location = new Location(world, R2X+XOffset, R2Y, R2Z+ZOffset);
									 canmovethere = C3P0CheckBlocks(location, "X-", directionB, prevlocation);
									 if (!canmovethere.equals("Yes"))
									 {
										 XOffset = 0;
										 ZOffset = 1;
											 location = new Location(world, R2X+XOffset, R2Y, R2Z+ZOffset);
											 canmovethere = C3P0CheckBlocks(location, "Z+", directionB, prevlocation);
											 if (!canmovethere.equals("Yes"))
											 {
												 XOffset = 0;
												 ZOffset = -1;
													 location = new Location(world, R2X+XOffset, R2Y, R2Z+ZOffset);
													 canmovethere = C3P0CheckBlocks(location, "Z-", directionB, prevlocation);
													 if (canmovethere.equals("Yes"))
													 {
														
													 }
											 }
									 }
							 }
							 if (canmovethere.equals("Yes"))
							 {
							 RemoveC3P0(player, new Location(world, R2X, R2Y, R2Z).getBlock(), directionB);
							 MakeC3P0(player, location.getBlock(), directionA);
							 }
							 
						}
					}
				}
				}
			}
		
			}
		}
		
	}
	
	/**
	 * Returns "Yes" when a droid fits at location: the location itself and three head-height
	 * blocks must be air or snow.
	 */
	private String C3P0CheckBlocks(Location location, String direction, String prevdirection, Location prevlocation)
	{
		String CanMove = "No";
		int XOffset = 0;
		int ZOffset = 0;
		if (direction.equals("X+"))
		{
			XOffset = 1;
			
		}
		if (direction.equals("Z+"))
		{
			ZOffset = 1;
			
		}
		if (direction.equals("X-"))
		{
			XOffset = -1;
			
		}
		if (direction.equals("Z-"))
		{
			ZOffset = -1;
			
		}
		if (location.getBlock().getType().equals(Material.AIR) || location.getBlock().getType().equals(Material.SNOW))
		{
			Location legleft = null;
			Location legright = null;
			Location legforward = null;
			// For X facings the arms sit at z±1 and for Z facings at x±1, the same places MakeC3P0
			// puts fences, so the check covers the upper block and both arms.
			if (  XOffset > 0 ||  XOffset < 0)
			{
				 legright = new Location(location.getWorld(), location.getBlockX() + 0, location.getBlockY() + 1, location.getBlockZ() + 1);
				 legleft = new Location(location.getWorld(), location.getBlockX() + 0, location.getBlockY() + 1, location.getBlockZ() - 1);
				 legforward = new Location(location.getWorld(), location.getBlockX() + 0, location.getBlockY() + 1, location.getBlockZ() + 0);
			}
			if (ZOffset > 0 || ZOffset < 0)
			{
				legright = new Location(location.getWorld(), location.getBlockX() + 1, location.getBlockY() + 1, location.getBlockZ() + 0);
				legleft = new Location(location.getWorld(), location.getBlockX() - 1, location.getBlockY() + 1, location.getBlockZ() + 0);
				legforward = new Location(location.getWorld(), location.getBlockX() + 0, location.getBlockY() + 1, location.getBlockZ() + 0);
			}

			if ((legright.getBlock().getType().equals(Material.AIR) || legright.getBlock().getType().equals(Material.SNOW)) && (legleft.getBlock().getType().equals(Material.AIR) || legleft.getBlock().getType().equals(Material.SNOW)) && (legforward.getBlock().getType().equals(Material.AIR) || legforward.getBlock().getType().equals(Material.SNOW)))
			{
				CanMove = "Yes";
			}
			
			
		}
		return CanMove;
	}
	
	
	/**
	 * Builds the droid as two stacked gold blocks with fence arms on the sides of the upper block
	 * that are perpendicular to its facing, and records its block and facing.
	 */
	private void MakeC3P0(Player player, Block block, String direction)
	{
		 
		if (C3P0.containsKey(player))
		{
		C3P0.remove(player);
		}
		C3P0.put(player, block);
		if (CDirection.containsKey(player))
		{
			CDirection.remove(player);
		}
		CDirection.put(player, direction);
		block.setType(Material.GOLD_BLOCK);
		block.getRelative(BlockFace.UP).setType(Material.GOLD_BLOCK);
		if (direction.equals("Z+") || direction.equals("Z-"))
		{
			block.getRelative(BlockFace.UP).getRelative(BlockFace.EAST).setType(Material.FENCE);
			block.getRelative(BlockFace.UP).getRelative(BlockFace.WEST).setType(Material.FENCE);
		}
		if (direction.equals("X+") || direction.equals("X-"))
		{
			block.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH).setType(Material.FENCE);
			block.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH).setType(Material.FENCE);
		}
	}
	
	/**
	 * Clears the same shape MakeC3P0 built. The direction must be the one used to build it, or the
	 * arms stay behind.
	 */
	private void RemoveC3P0(Player player, Block block, String direction)
	{
		if (C3P0.containsKey(player))
		{
		C3P0.remove(player);
		}
		if (CDirection.containsKey(player))
		{
			CDirection.remove(player);
		}
		block.setType(Material.AIR);
		block.getRelative(BlockFace.UP).setType(Material.AIR);
		if (direction.equals("Z+") || direction.equals("Z-"))
		{
			block.getRelative(BlockFace.UP).getRelative(BlockFace.EAST).setType(Material.AIR);
			block.getRelative(BlockFace.UP).getRelative(BlockFace.WEST).setType(Material.AIR);
		}
		if (direction.equals("X+") || direction.equals("X-"))
		{
			block.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH).setType(Material.AIR);
			block.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH).setType(Material.AIR);
		}
	}
	
	/**
	 * Right-clicking air while holding a ghast tear whose lore equals exactly the single line in
	 * lorea spawns a Droidexa at the target block within 5 blocks.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void SpawnDroidexaEvent(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if (event.getAction().equals(Action.RIGHT_CLICK_AIR))
		{
			if (player.getItemInHand().getType().equals(Material.GHAST_TEAR))
			{
				ItemStack item = player.getItemInHand();
				if (!(item.getItemMeta().getLore() == null))
				{
				List<String> lorea = Arrays.asList("     ");
				if (item.getItemMeta().getLore().equals(lorea))
				{
					SpawnDroidexa(player.getTargetBlock(null, 5));
				}
				}
			}
		}
	}
	/**
	 * Left-clicking a droid's current block destroys it with a power-2 explosion and clears all
	 * its records and its task.
	 */
	@EventHandler
	public void killdroidexa(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		if (action.equals(Action.LEFT_CLICK_BLOCK))
		{
			Block block = event.getClickedBlock();
			if (DroidexaPlace.containsKey(block))
			{
				Block place = DroidexaPlace.get(block);
				// The structure is removed while DroidexaMode and Droidexa still hold its mode and
				// facing, since RemoveDroidexa needs both to know which blocks to clear.
				RemoveDroidexa(Droidexa.get(place), block, place);
				block.getWorld().createExplosion(block.getLocation(), 2);
				if (DroidexaMode.containsKey(place))
				{
					DroidexaMode.remove(place);
				}
				if (Droidexa.containsKey(place))
				{
					Droidexa.remove(place);
				}
				if (DroidexaBlock.containsKey(block))
				{
					DroidexaBlock.remove(block);
				}
				if (DroidexaTask.containsKey(place))
				{
					DroidexaTask.get(place).cancel();
					DroidexaTask.remove(place);
				}
			}
		}
	}
	/**
	 * Any projectile whose 4-block trace passes a droid's current block destroys that droid the
	 * same way a left click does.
	 */
	@EventHandler
	public void killdroidexabyfire(ProjectileHitEvent event)
	{
		Entity arrow = event.getEntity();
		World world = arrow.getWorld();
		BlockIterator iterator = new BlockIterator(world, arrow.getLocation().toVector(), arrow.getVelocity().normalize(), 0.0D, 4);
        while(iterator.hasNext()) 
        {
            Block block = iterator.next();
            if (DroidexaPlace.containsKey(block))
            {
            	Block place = DroidexaPlace.get(block);
				RemoveDroidexa(Droidexa.get(place), block, place);
				block.getWorld().createExplosion(block.getLocation(), 2);
				if (DroidexaMode.containsKey(place))
				{
					DroidexaMode.remove(place);
				}
				if (Droidexa.containsKey(place))
				{
					Droidexa.remove(place);
				}
				if (DroidexaBlock.containsKey(block))
				{
					DroidexaBlock.remove(block);
				}
				if (DroidexaTask.containsKey(place))
				{
					DroidexaTask.get(place).cancel();
					DroidexaTask.remove(place);
				}
        	}
        }
	}
	
	/**
	 * Spawns a droid facing X+ in weapons mode and starts its control task, which runs every 5
	 * ticks.
	 */
	public void SpawnDroidexa(final Block place)
	{
		if (DroidexaMode.containsKey(place))
		{
		DroidexaMode.remove(place);
		}
		DroidexaMode.put(place, "Weapons");
		// If the X+ footprint is not free, nothing is built and no task starts.
		boolean Check = CheckDroidexa("X+", place, place);
		if (Check)
		{
			MakeDroidexa("X+", place, place);
			Droidexa.put(place, "X+");
			// shoots at the first nearby player, otherwise rolls towards players further away
			BukkitTask task =  Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"), new Runnable(){
         		  @Override
         		  public void run() 
         		  {
         			  // The first run starts at the spawn block and stores it as the current
         			  // block; later runs continue from the stored block.
         			  Block block = place;
         			  if (DroidexaBlock.containsKey(place))
         			  {
         				block = DroidexaBlock.get(place);
         			  }else
         			  {
         				  DroidexaBlock.put(place, block);
         			  }
         			// The current block is mapped back to the spawn key so clicks and projectiles
         			// on it can find the droid.
         			if (DroidexaPlace.containsKey(block))
         			DroidexaPlace.remove(block);
         			DroidexaPlace.put(block, place);
         			// A throwaway arrow is spawned only to call getNearbyEntities, which Block
         			// lacks, and is removed at once.
         			Entity marker = block.getWorld().spawnEntity(block.getLocation(), EntityType.ARROW);
 				   List<Entity> enemies = marker.getNearbyEntities(10, 10, 10);
 				    marker.remove();
         			boolean first = true;
 				   int enemieslength = enemies.size();
 				   for (int i = 0; i < enemieslength; i++)
           			    {
 					   Entity e = enemies.get(i);
 					   // Only the first nearby entity decides the action: a player is shot at in
 					   // weapons mode; anything else makes the droid roll toward players up to 50
 					   // blocks away.
 					   if (first)
 					   {
 						   if (e.getType().equals(EntityType.PLAYER))
 						   {
 						   int rad = 10;
						 	Location loc = e.getLocation();
						 	loc.setX(loc.getX() - rad + ((rad * 2) + 1) * Math.random());
						 	loc.setY(loc.getY() + (4 + 3 * Math.random()));
						 	loc.setZ(loc.getZ() - rad + ((rad * 2) + 2) * Math.random());
							Vector vec = e.getLocation().toVector();
							loc = block.getRelative(BlockFace.UP, 2).getLocation();
							// The arrow leaves from two blocks above the droid aimed at the
							// player, speed 1 and spread 12; the droid is then rebuilt in weapons
							// form in the same place.
							e.getWorld().spawnArrow(loc, vec.subtract(loc.toVector()), 1, 12);
							String olddir = null;
							if (Droidexa.containsKey(place))
							olddir = Droidexa.get(place);
							RemoveDroidexa(olddir, block, place);
							if (DroidexaMode.containsKey(place))
							DroidexaMode.remove(place);
							DroidexaMode.put(place, "Weapons");
							MakeDroidexa(olddir, block, place);
							Droidexa.remove(place);
							DroidexaBlock.remove(place);
							Droidexa.put(place, olddir);
							DroidexaBlock.put(place, block);
 						   first = false;
 					   }
 					   else
 						   {
 						   first = false;
 						  marker = block.getWorld().spawnEntity(block.getLocation(), EntityType.ARROW);
 						  List<Entity> enemie = marker.getNearbyEntities(50, 50, 50);
           				    marker.remove();
           				   int EnemySize = enemie.size();
           				   for (i = 0; i < EnemySize; i++)
           				   {
           					   Entity JEDISCUM = enemie.get(i);
           					   if (JEDISCUM.getType().equals(EntityType.PLAYER))
           					   {
           					 // Each target player pulls the droid one block per axis where the gap
           					 // exceeds 1, and the facing follows the last axis set, so Z wins over
           					 // X.
           					 int Speed = 1;
							 Location loc = JEDISCUM.getLocation();
							double EX = block.getX();
								double EY = block.getY();
								double EZ = block.getZ();
							
								double LX = loc.getX();
								double LZ = loc.getZ();
							
							double XOffSet = 0;
								double YOffSet = 0;
								double ZOffSet = 0;
							String dir = "X+";
								if (LX - EX > 1) {XOffSet = Speed; dir = "X+";}
								if (LZ - EZ > 1) {ZOffSet = Speed; dir = "Z+";}
								if (LX - EX < -1) {XOffSet = -Speed; dir = "X-";}
								if (LZ - EZ < -1) {ZOffSet = -Speed; dir = "Z-";}
													String olddir = null;
													if (Droidexa.containsKey(place))
													olddir = Droidexa.get(place);
					
					// Switching to "Ball" mode before checking means the rolling ball's footprint,
					// one brick and the block behind, is what must be free.
					RemoveDroidexa(olddir, block, place);
					if (DroidexaMode.containsKey(place))
					DroidexaMode.remove(place);
					DroidexaMode.put(place, "Ball");
					// With room below, the step also drops one block, so the ball rolls downhill.
					if (CheckDroidexa(olddir, new Location(place.getWorld(), block.getX(), block.getY() - 1, block.getZ()).getBlock(), place))
					{
						YOffSet = YOffSet - 1;
					}
					Location location = new Location(block.getWorld(), EX + XOffSet , EY + YOffSet , EZ + ZOffSet);
					Droidexa.remove(place);
					DroidexaBlock.remove(place);
					// If the next spot is blocked, the spot one block higher is tried; if that
					// fails too, the droid is rebuilt in place with its old facing.
					if (CheckDroidexa(dir, location.getBlock(), place))
					{
						MakeDroidexa(dir, location.getBlock(), place);
						Droidexa.put(place, dir);
						block = location.getBlock();
						DroidexaBlock.put(place, block);
						
					}else
					{
							if (CheckDroidexa(dir, new Location(place.getWorld(), block.getX() + XOffSet , block.getY() + YOffSet + 1, block.getZ() + ZOffSet).getBlock(), place))
						{
							YOffSet = YOffSet + 1;
							location = new Location(block.getWorld(), EX + XOffSet , EY + YOffSet , EZ + ZOffSet);
							MakeDroidexa(dir, location.getBlock(), place);
							Droidexa.put(place, dir);
							block = location.getBlock();
							DroidexaBlock.put(place, block);
						}else
						{
							MakeDroidexa(olddir, block, place);
							Droidexa.put(place, olddir);
							DroidexaBlock.put(place, block);
						}
						
					}
           					}
           				}	
 						   }
 					   }
 				  }
         		  }
				}, 1, 5);
			// The task is kept under the spawn block so destroying the droid can cancel it.
			DroidexaTask.put(place, task);
			
		}
	}
	
	/**
	 * Builds the droid at block in the shape set by its mode. Forwards, Backwards, Right and Left
	 * follow the facing, and anything not recognised keeps the Z- layout.
	 */
	private void MakeDroidexa(String direction, Block block, Block place)
	{
		BlockFace Forwards = BlockFace.NORTH;
		BlockFace Backwards = BlockFace.SOUTH;
		BlockFace Right = BlockFace.EAST;
		BlockFace Left = BlockFace.WEST;
		if (direction.equals("X+"))
		{
			Forwards = BlockFace.EAST;
			Backwards = BlockFace.WEST;
			Right = BlockFace.NORTH;
			Left = BlockFace.SOUTH;
		}
		if (direction.equals("X-"))
		{
			Forwards = BlockFace.WEST;
			Backwards = BlockFace.EAST;
			Right = BlockFace.SOUTH;
			Left = BlockFace.NORTH;
		}
		if (direction.equals("Z+"))
		{
			Forwards = BlockFace.SOUTH;
			Backwards = BlockFace.NORTH;
			Right = BlockFace.WEST;
			Left = BlockFace.EAST;
		}
		if (direction.equals("Z-"))
		{
			Forwards = BlockFace.NORTH;
			Backwards = BlockFace.SOUTH;
			Right = BlockFace.EAST;
			Left = BlockFace.WEST;
		}
		
	// Weapons form: a slab with fences behind and to both sides, a brick above with fences behind
	// and to both sides, and two more fences beside the block in front of the brick.
	if (DroidexaMode.get(place).equals("Weapons"))
	{
		block.setType(Material.STEP);
		block.setData((byte)76);
		block.getRelative(Backwards).setType(Material.IRON_FENCE);
		block.getRelative(Right).setType(Material.IRON_FENCE);
		block.getRelative(Left).setType(Material.IRON_FENCE);
		block = block.getRelative(BlockFace.UP);
		block.setType(Material.BRICK);
		block.getRelative(Backwards).setType(Material.IRON_FENCE);
		block.getRelative(Right).setType(Material.IRON_FENCE);
		block.getRelative(Left).setType(Material.IRON_FENCE);
		block = block.getRelative(Forwards);
		block.getRelative(Right).setType(Material.IRON_FENCE);
		block.getRelative(Left).setType(Material.IRON_FENCE);
	}else
	{
		// Ball form is just a brick with a fence behind it.
		block.getRelative(Backwards).setType(Material.IRON_FENCE);
		block.setType(Material.BRICK);
	}
	}
	/**
	 * Clears the shape MakeDroidexa built. DroidexaMode for place must still hold the mode used to
	 * build it, or the wrong footprint is cleared.
	 */
	private void RemoveDroidexa(String direction, Block block, Block place)
	{
		BlockFace Forwards = BlockFace.NORTH;
		BlockFace Backwards = BlockFace.SOUTH;
		BlockFace Right = BlockFace.EAST;
		BlockFace Left = BlockFace.WEST;
		if (direction.equals("X+"))
		{
			Forwards = BlockFace.EAST;
			Backwards = BlockFace.WEST;
			Right = BlockFace.NORTH;
			Left = BlockFace.SOUTH;
		}
		if (direction.equals("X-"))
		{
			Forwards = BlockFace.WEST;
			Backwards = BlockFace.EAST;
			Right = BlockFace.SOUTH;
			Left = BlockFace.NORTH;
		}
		if (direction.equals("Z+"))
		{
			Forwards = BlockFace.SOUTH;
			Backwards = BlockFace.NORTH;
			Right = BlockFace.WEST;
			Left = BlockFace.EAST;
		}
		if (direction.equals("Z-"))
		{
			Forwards = BlockFace.NORTH;
			Backwards = BlockFace.SOUTH;
			Right = BlockFace.EAST;
			Left = BlockFace.WEST;
		}
		
	// In weapons form the same ten positions MakeDroidexa filled are set to air.
	if (DroidexaMode.get(place).equals("Weapons"))
	{
		block.setType(Material.AIR);
		block.getRelative(Backwards).setType(Material.AIR);
		block.getRelative(Right).setType(Material.AIR);
		block.getRelative(Left).setType(Material.AIR);
		block = block.getRelative(BlockFace.UP);
		block.setType(Material.AIR);
		block.getRelative(Backwards).setType(Material.AIR);
		block.getRelative(Right).setType(Material.AIR);
		block.getRelative(Left).setType(Material.AIR);
		block = block.getRelative(Forwards);
		block.getRelative(Right).setType(Material.AIR);
		block.getRelative(Left).setType(Material.AIR);
	}else
	{
		block.setType(Material.AIR);
		block.getRelative(Backwards).setType(Material.AIR);
	}
	}
	/**
	 * Returns true only when every position the current mode would fill is air, using the same
	 * facing layout as MakeDroidexa.
	 */
	private boolean CheckDroidexa(String direction, Block block, Block place)
	{
		boolean Check = false;
		BlockFace Forwards = BlockFace.NORTH;
		BlockFace Backwards = BlockFace.SOUTH;
		BlockFace Right = BlockFace.EAST;
		BlockFace Left = BlockFace.WEST;
		if (direction.equals("X+"))
		{
			Forwards = BlockFace.EAST;
			Backwards = BlockFace.WEST;
			Right = BlockFace.NORTH;
			Left = BlockFace.SOUTH;
		}
		if (direction.equals("X-"))
		{
			Forwards = BlockFace.WEST;
			Backwards = BlockFace.EAST;
			Right = BlockFace.SOUTH;
			Left = BlockFace.NORTH;
		}
		if (direction.equals("Z+"))
		{
			Forwards = BlockFace.SOUTH;
			Backwards = BlockFace.NORTH;
			Right = BlockFace.WEST;
			Left = BlockFace.EAST;
		}
		if (direction.equals("Z-"))
		{
			Forwards = BlockFace.NORTH;
			Backwards = BlockFace.SOUTH;
			Right = BlockFace.EAST;
			Left = BlockFace.WEST;
		}
		
// Weapons form needs ten free positions: four at block level, four above, and two beside the block
// in front of the upper one.
if (DroidexaMode.get(place).equals("Weapons"))
{
	if (!(block.getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Backwards).getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Right).getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Left).getType().equals(Material.AIR)))
	{
		return false;
	}
	block = block.getRelative(BlockFace.UP);
	if (!(block.getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Backwards).getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Right).getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Left).getType().equals(Material.AIR)))
	{
		return false;
	}
	block = block.getRelative(Forwards);
	if (!(block.getRelative(Right).getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Left).getType().equals(Material.AIR)))
	{
		return false;
	}
	
	Check = true;
}else
{
	// Ball form needs only the block and the one behind it.
	if (!(block.getType().equals(Material.AIR)))
	{
		return false;
	}
	if (!(block.getRelative(Backwards).getType().equals(Material.AIR)))
	{
		return false;
	}
	Check = true;
		
}
		return Check;
	}
	
	/**
	 * When starwars.answer13 is "true" and the player is in survival with the permission, breaking
	 * some natural blocks can also drop a force disc.
	 */
	@EventHandler
	public void easymusicdiscs(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		if (player.hasPermission("starwars.easyforcediscs") && starwars.answer13.equals("true"))
		{
			if (player.getGameMode().equals(GameMode.SURVIVAL))
			{
				Block block = event.getBlock();
				ItemStack drop = null;
				// nextInt(n) == 1 gives a 1 in n chance: leaves 1/25 for RECORD_6, grass 1/20 for
				// RECORD_7, sand 1/30 for RECORD_10, logs 1/15 for RECORD_11, each needing its own
				// easyforce permission.
				if (block.getType().equals(Material.LEAVES))
				{
					Random rand = new Random();
					if (rand.nextInt(25) == 1 && player.hasPermission("starwars.easyforce.grip")) {drop = (new ItemStack(Material.RECORD_6));}
				}
				if (block.getType().equals(Material.GRASS))
				{
					Random rand = new Random();
					if (rand.nextInt(20) == 1 && player.hasPermission("starwars.easyforce.push")) {drop = (new ItemStack(Material.RECORD_7));}
				}
				if (block.getType().equals(Material.SAND))
				{
					Random rand = new Random();
					if (rand.nextInt(30) == 1 && player.hasPermission("starwars.easyforce.mind")) {drop = (new ItemStack(Material.RECORD_10));}
				}
				if (block.getType().equals(Material.LOG))
				{
					Random rand = new Random();
					if (rand.nextInt(15) == 1 && player.hasPermission("starwars.easyforce.repulse")) {drop = (new ItemStack(Material.RECORD_11));}
				}
				// The disc drops in addition to the block's normal drops.
				if (!(drop == null))
				{
					block.getWorld().dropItemNaturally(block.getLocation(), drop);
				}
			}
		}
	}
	
	
	/**
	 * Gives back the drops saved for a Jedi at death, then clears the record so they are returned
	 * only once.
	 */
	@EventHandler
	public void PlayerRespawn(PlayerRespawnEvent event)
	{
		Player player = event.getPlayer();
		if (JediItems.containsKey(player))
		{
			Object[] items = JediItems.get(player);
			if (!(items == null))
			{
				int i = 0;
				for  (i = 0; i < items.length; i++)
				{
					ItemStack item = ((ItemStack) items[i]);
					player.getInventory().addItem(item);
				}
				player.sendMessage("Here are your items Jedi");
				JediItems.remove(player);
			}
		}
	}
}
