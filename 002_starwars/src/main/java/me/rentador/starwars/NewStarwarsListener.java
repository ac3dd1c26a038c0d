/*
 * Gives players Force-style powers when they hold particular record items, reacting to Bukkit
 * interact, move and damage events. Grip, mind trick and remote troop state lives in static maps
 * keyed by player, so all instances of the listener share it, while push charge lives in the
 * instance map Charge. Force push takes two clicks: the first right-click starts a charge counter
 * that reschedules itself, and the second reads the counter and shifts a pattern of blocks in the
 * facing direction. Mind trick and troop commands both drive entities through EntityMoveTo's
 * per-tick task, and troop moves also reposition clones held by starwarslistener.
 */
package me.rentador.starwars;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_4_6.entity.CraftEntity;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

@SuppressWarnings("deprecation")
public class NewStarwarsListener implements Listener {
    /**
     * Block each player currently grips with RECORD_6; ForceConstantGrip replaces the entry each
     * time it moves the block, so the value tracks the block's latest position.
     */
    private static final HashMap<Player, Block> ForceGripBlock = new HashMap<Player, Block>();
    /**
     * Entity each player grips. Starting a block grip removes this entry, and
     * ForceConstantGriponEntitiesnohurt checks its values to cancel fall damage.
     */
    private static final HashMap<Player, Entity> ForceGripEntity = new HashMap<Player, Entity>();
    /**
     * Last entity targeted by a mind trick, per player; a new trick replaces it.
     */
    private static final HashMap<Player, Entity> ForceMindEntity = new HashMap<Player, Entity>();
    /**
     * Locator villager spawned by RemoteCommandTroops for each player; RemotePlayer holds the same
     * pairs reversed.
     */
    static final HashMap<Player, Entity> Remote = new HashMap<Player, Entity>();
    static final HashMap<Entity,Player> RemotePlayer = new HashMap<Entity, Player>();
    /**
     * Repeating movement task per player. EntityMoveTo cancels the stored task before starting
     * another, so a mind trick and a troop command cancel each other's movement for the same
     * player.
     */
    private static final HashMap<Player, BukkitTask> RemoteShut = new HashMap<Player, BukkitTask>();
    /**
     * Push charge percent per player, present only between the first and second RECORD_7
     * right-click. It counts from 0 to 100, or holds 101 after an entity push, which makes the
     * next block push move nothing.
     */
    public final HashMap<Player,Integer> Charge = new HashMap<Player, Integer>();
    
	/**
	 * With RECORD_7 and the push permission, a right-click starts charging when the player has no
	 * Charge entry. Otherwise it fires with the stored value and removes the entry, which also
	 * stops the pending Tick chain.
	 */
	@EventHandler/*Force Push*/
	public void ForcePush(PlayerInteractEvent event) {
		Player player = event.getPlayer();
	    Action action = event.getAction();
		if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_7)) {
                if(player.hasPermission("starwars.force.push")){
				if(Charge.containsKey(player)){
					Shoot(Charge.get(player), player);
					Charge.remove(player);
				}
				else{
					Charge.put(player,0);
					ChargeUp(player);
				}
			}
		}
	}
	}
	/**
	 * Reports the current percentage and schedules another Tick while the charge is below 100. At
	 * 100 or more the chain ends after this report, and nothing happens once firing has removed
	 * the entry.
	 */
	private void ChargeUp(Player player){
		if(Charge.containsKey(player)){
			if(Charge.get(player) >= 100){
				player.sendMessage(Charge.get(player)+"%");
			}
			else{
				player.sendMessage(Charge.get(player)+"%");
				Tick(player);
			}
		}
	}
	/**
	 * Runs two server ticks later and adds one percent, so charging from 0 to 100 takes 100 steps,
	 * about 200 ticks.
	 */
	private void Tick(final Player player){
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("starwars"),new Runnable() {
			public void run() {
			// A shot may have removed the entry while this task waited; in that case the chain
			// stops here.
			if(Charge.containsKey(player)){
			int charge = Charge.get(player);
			Charge.remove(player);
			// A value already at or above 100 is put back unchanged. This happens when
			// ForcePushEntity set 101 while a tick was pending: the player sees "100%" and then
			// ChargeUp reports 101%.
			if(charge < 100){
				Charge.put(player, charge + 1);
			}
			else
				{
				Charge.put(player,charge);
				player.sendMessage("100%");
				}
			ChargeUp(player);
			}
		}
	}, 2);
	}
	/**
	 * Turns the charge into a push strength and moves a pattern of blocks around the targeted
	 * block along the facing direction. Each block is read, set to air, and its material written
	 * at the destination, overwriting whatever was there; only the material is copied, not the
	 * data value.
	 */
	private void Shoot(Integer charge, Player player){
		BlockFace FacingIn = getblockface(player.getLocation().getYaw(), player.getLocation().getPitch());
		int Power = 0;
		// Later checks override earlier ones: 0-10 gives 1, 11-55 gives 2, 56-80 gives 3, 81-100
		// gives 4, and above 100 gives 0, which matches no branch below. A charge of 60, for
		// example, passes >10 and >55 but not >80, so it ends at 3.
		if(charge <= 10){
			Power = 1;
		}
		if(charge > 10){
			Power = 2;
		}
		if(charge > 55){
			Power = 3;
		}
		if(charge > 80){
			Power = 4;
		}
		if(charge > 100){
			Power = 0;
		}
		// Targets the block in the line of sight up to 50 blocks away.
		Block toPush = player.getTargetBlock(null, 50);
		// The four sides are perpendicular to FacingIn, so the surrounding source blocks lie in
		// one plane across the push direction and every destination lies off that plane.
		BlockFace Up,Down,Left,Right;
		Left =  Converter(FacingIn, "Left");
		Right =  Converter(FacingIn, "Right");
		Up =  Converter(FacingIn, "Up");
		Down = Converter(FacingIn, "Down");
		
		// Blocks registered in starwarslistener.ForceField cannot be pushed; only the targeted
		// block is checked, not its neighbours.
		if(!starwarslistener.ForceField.containsKey(toPush)){
		// Strength 1 moves only the targeted block, two blocks forward.
		if(Power == 1){
			Material type = toPush.getType();
		    toPush.setType(Material.AIR);
		    Block Pushto =toPush.getRelative(FacingIn, 2);
		    Pushto.setType(type);
		}
		// Strength 2 moves the target two blocks and each of its four side neighbours one block.
		if(Power == 2){
			Material type = toPush.getType();
		    toPush.setType(Material.AIR);
		    Block Pushto =toPush.getRelative(FacingIn, 2);
		    Pushto.setType(type);
		    
		    Block toPush1 = toPush.getRelative(Left);
		    Material type1 = toPush1.getType();
		    toPush1.setType(Material.AIR);
		    Block Pushto1 =toPush1.getRelative(FacingIn, 1);
		    Pushto1.setType(type1);
		    
		    Block toPush2 = toPush.getRelative(Right);
		    Material type2 = toPush2.getType();
		    toPush2.setType(Material.AIR);
		    Block Pushto2 =toPush2.getRelative(FacingIn, 1);
		    Pushto2.setType(type2);
		    
		    Block toPush3 = toPush.getRelative(Up);
		    Material type3 = toPush3.getType();
		    toPush3.setType(Material.AIR);
		    Block Pushto3 =toPush3.getRelative(FacingIn, 1);
		    Pushto3.setType(type3);
		    
		    Block toPush4 = toPush.getRelative(Down);
		    Material type4 = toPush4.getType();
		    toPush4.setType(Material.AIR);
		    Block Pushto4 =toPush4.getRelative(FacingIn, 1);
		    Pushto4.setType(type4);
		}
		// Strength 3 moves the target three blocks and its four side neighbours two. The four
		// diagonal neighbours and the four blocks two away along each side move one block each,
		// thirteen blocks in all.
		if(Power == 3){
			Material type = toPush.getType();
		    toPush.setType(Material.AIR);
		    Block Pushto =toPush.getRelative(FacingIn, 3);
		    Pushto.setType(type);
		    
		    Block toPush1 = toPush.getRelative(Left);
		    Material type1 = toPush1.getType();
		    toPush1.setType(Material.AIR);
		    Block Pushto1 =toPush1.getRelative(FacingIn, 2);
		    Pushto1.setType(type1);
		    
		    Block toPush2 = toPush.getRelative(Right);
		    Material type2 = toPush2.getType();
		    toPush2.setType(Material.AIR);
		    Block Pushto2 =toPush2.getRelative(FacingIn, 2);
		    Pushto2.setType(type2);
		    
		    Block toPush3 = toPush.getRelative(Up);
		    Material type3 = toPush3.getType();
		    toPush3.setType(Material.AIR);
		    Block Pushto3 =toPush3.getRelative(FacingIn, 2);
		    Pushto3.setType(type3);
		    
		    Block toPush4 = toPush.getRelative(Down);
		    Material type4 = toPush4.getType();
		    toPush4.setType(Material.AIR);
		    Block Pushto4 =toPush4.getRelative(FacingIn, 2);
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
		    
		    Block toPush9 = toPush.getRelative(Left,2);
		    Material type9 = toPush9.getType();
		    toPush9.setType(Material.AIR);
		    Block Pushto9 = toPush9.getRelative(FacingIn, 1);
		    Pushto9.setType(type9);
		    
		    Block toPush10 = toPush.getRelative(Right,2);
		    Material type10 = toPush10.getType();
		    toPush10.setType(Material.AIR);
		    Block Pushto10 = toPush10.getRelative(FacingIn, 1);
		    Pushto10.setType(type10);
		    
		    Block toPush11 = toPush.getRelative(Down,2);
		    Material type11 = toPush11.getType();
		    toPush11.setType(Material.AIR);
		    Block Pushto11 = toPush11.getRelative(FacingIn, 1);
		    Pushto11.setType(type11);
		    
		    Block toPush12 = toPush.getRelative(Up,2);
		    Material type12 = toPush12.getType();
		    toPush12.setType(Material.AIR);
		    Block Pushto12 = toPush12.getRelative(FacingIn, 1);
		    Pushto12.setType(type12);
		}
		// Strength 4 moves the same thirteen blocks, each four blocks forward.
		if(Power == 4){
			Material type = toPush.getType();
		    toPush.setType(Material.AIR);
		    Block Pushto =toPush.getRelative(FacingIn, 4);
		    Pushto.setType(type);
		    
		    Block toPush1 = toPush.getRelative(Left);
		    Material type1 = toPush1.getType();
		    toPush1.setType(Material.AIR);
		    Block Pushto1 =toPush1.getRelative(FacingIn, 4);
		    Pushto1.setType(type1);
		    
		    Block toPush2 = toPush.getRelative(Right);
		    Material type2 = toPush2.getType();
		    toPush2.setType(Material.AIR);
		    Block Pushto2 =toPush2.getRelative(FacingIn, 4);
		    Pushto2.setType(type2);
		    
		    Block toPush3 = toPush.getRelative(Up);
		    Material type3 = toPush3.getType();
		    toPush3.setType(Material.AIR);
		    Block Pushto3 =toPush3.getRelative(FacingIn, 4);
		    Pushto3.setType(type3);
		    
		    Block toPush4 = toPush.getRelative(Down);
		    Material type4 = toPush4.getType();
		    toPush4.setType(Material.AIR);
		    Block Pushto4 =toPush4.getRelative(FacingIn, 4);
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
		    
		    Block toPush9 = toPush.getRelative(Left,2);
		    Material type9 = toPush9.getType();
		    toPush9.setType(Material.AIR);
		    Block Pushto9 = toPush9.getRelative(FacingIn, 4);
		    Pushto9.setType(type9);
		    
		    Block toPush10 = toPush.getRelative(Right,2);
		    Material type10 = toPush10.getType();
		    toPush10.setType(Material.AIR);
		    Block Pushto10 = toPush10.getRelative(FacingIn, 4);
		    Pushto10.setType(type10);
		    
		    Block toPush11 = toPush.getRelative(Down,2);
		    Material type11 = toPush11.getType();
		    toPush11.setType(Material.AIR);
		    Block Pushto11 = toPush11.getRelative(FacingIn, 4);
		    Pushto11.setType(type11);
		    
		    Block toPush12 = toPush.getRelative(Up,2);
		    Material type12 = toPush12.getType();
		    toPush12.setType(Material.AIR);
		    Block Pushto12 = toPush12.getRelative(FacingIn, 4);
		    Pushto12.setType(type12);
		}
	}
	}
	/**
	 * Gives the face to the left, right, up or down of a facing; for example NORTH with "Left"
	 * gives WEST. For UP and DOWN facings, fixed horizontal faces stand in. Any other face or side
	 * string returns null.
	 */
	private BlockFace Converter(BlockFace Face,String side){
		   BlockFace Side = null;
		   if (side.equals("Left")){
			      if (Face.equals(BlockFace.NORTH)) 
				   {
				   Side = BlockFace.WEST;
				   }
			      if (Face.equals(BlockFace.EAST)) 
				   {
				   Side = BlockFace.NORTH;
				   }
			      if (Face.equals(BlockFace.SOUTH)) 
				   {
				   Side = BlockFace.EAST;
				   }
			      if (Face.equals(BlockFace.WEST)) 
				   {
				   Side = BlockFace.SOUTH;
				   }
			      if(Face.equals(BlockFace.DOWN)){
			    	  Side = BlockFace.EAST;
			      }
			      if(Face.equals(BlockFace.UP)){
			    	  Side = BlockFace.EAST;
			      }
		   }
		   if (side.equals("Right")){
			      if (Face.equals(BlockFace.NORTH)) 
				   {
				   Side = BlockFace.EAST;
				   }
			      if (Face.equals(BlockFace.EAST)) 
				   {
				   Side = BlockFace.SOUTH;
				   }
			      if (Face.equals(BlockFace.SOUTH)) 
				   {
				   Side = BlockFace.WEST;
				   }
			      if (Face.equals(BlockFace.WEST)) 
				   {
				   Side = BlockFace.NORTH;
				   }
			      if(Face.equals(BlockFace.DOWN)){
			    	  Side = BlockFace.WEST;
			      }
			      if(Face.equals(BlockFace.UP)){
			    	  Side = BlockFace.WEST;
			      }
		   }
		   if (side.equals("Up")){
			      if (Face.equals(BlockFace.NORTH)) 
				   {
				   Side = BlockFace.UP;
				   }
			      if (Face.equals(BlockFace.EAST)) 
				   {
				   Side = BlockFace.UP;
				   }
			      if (Face.equals(BlockFace.SOUTH)) 
				   {
				   Side = BlockFace.UP;
				   }
			      if (Face.equals(BlockFace.WEST)) 
				   {
				   Side = BlockFace.UP;
				   }
			      if(Face.equals(BlockFace.DOWN)){
			    	  Side = BlockFace.NORTH;
			      }
			      if(Face.equals(BlockFace.UP)){
			    	  Side = BlockFace.NORTH;
			      }
		   }
		   if (side.equals("Down")){
			      if (Face.equals(BlockFace.NORTH)) 
				   {
				   Side = BlockFace.DOWN;
				   }
			      if (Face.equals(BlockFace.EAST)) 
				   {
				   Side = BlockFace.DOWN;
				   }
			      if (Face.equals(BlockFace.SOUTH)) 
				   {
				   Side = BlockFace.DOWN;
				   }
			      if (Face.equals(BlockFace.WEST)) 
				   {
				   Side = BlockFace.DOWN;
				   }
			      if(Face.equals(BlockFace.DOWN)){
			    	  Side = BlockFace.SOUTH;
			      }
			      if(Face.equals(BlockFace.UP)){
			    	  Side = BlockFace.SOUTH;
			      }
		   }
		   return Side;
		   }
	/**
	 * Right-clicking an entity with RECORD_7 throws it along the player's look direction, scaled
	 * by 3. It also replaces any charge with 101, so the next block right-click fires at strength
	 * 0 and moves nothing.
	 */
	@EventHandler
	public void ForcePushEntity(PlayerInteractEntityEvent event) {
    Player player = event.getPlayer();
		ItemStack ITEMinHAND = player.getItemInHand();
		if (ITEMinHAND.getType().equals(Material.RECORD_7)) {
            if(player.hasPermission("starwars.force.push")){
			Entity person = event.getRightClicked();
			person.setVelocity(player.getLocation().getDirection().multiply(3));
			Charge.remove(player);
			Charge.put(player,101);
	}
	}
	}
	/**
	 * Pitch above 50 (looking down) gives DOWN and pitch below -50 gives UP. Otherwise a yaw of 0
	 * or below gets 360 added, and the yaw picks a horizontal face in roughly 90-degree sectors.
	 * Where bounds overlap, the later check wins: a yaw of 134.5 passes both the WEST and NORTH
	 * tests and ends as NORTH.
	 */
	private BlockFace getblockface(float Yaw, float Pitch){
		BlockFace Face = null;
		if(Yaw <= 0){Yaw=Yaw+360;}
		if(Pitch > 50){
			Face = BlockFace.DOWN;
		}
		else{
		if(Pitch < -50){Face = BlockFace.UP;}
		else{
			if(Yaw > 44 && Yaw < 135	){Face = BlockFace.WEST;}
			if(Yaw > 134 && Yaw < 215	){Face = BlockFace.NORTH;}
			if(Yaw > 214 && Yaw < 305	){Face = BlockFace.EAST;}
			if((Yaw > 304 && Yaw < 361) || (Yaw > -1 && Yaw < 45)){Face = BlockFace.SOUTH;}
		}
	}
		return  Face;
	}
	/**
	 * With RECORD_11 and the starwars.force.repluse permission, every entity within six blocks on
	 * each axis is launched at speed 5 along the line from the player to the entity, whatever its
	 * type.
	 */
	@EventHandler/*Force Repulse*/
	public void ForceRepulse(PlayerInteractEvent event) {
		Player player = event.getPlayer();
	    Action action = event.getAction();
		if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
			ItemStack ITEMinHAND = player.getItemInHand();
			if (ITEMinHAND.getType().equals(Material.RECORD_11)) {
                if(player.hasPermission("starwars.force.repluse")){
					List<Entity> Enemies = player.getNearbyEntities(6, 6, 6);
					int ennumber = Enemies.size();
					for(int i = 0; i < ennumber; i++){
						Entity e = Enemies.get(i);
						e.setVelocity(e.getLocation().toVector().subtract(player.getLocation().toVector()).normalize().multiply(5));
					}
			}
		}
	}
	}
	/**
	 * Cancels drowning damage for a player whose eye block is still water and whose helmet is
	 * diamond with Protection at exactly level 50. Any other level, damage cause or flowing water
	 * leaves the damage in place.
	 */
	@EventHandler
	public void JediBreather(EntityDamageEvent event) {
		EntityType TYPE = event.getEntityType();
		if(TYPE.equals(EntityType.PLAYER)){			
		Player player = (Player) event.getEntity();
		if(player.getEyeLocation().getBlock().getType().equals(Material.STATIONARY_WATER)){
			if(player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getType().equals(Material.DIAMOND_HELMET)){
				if(player.getInventory().getHelmet().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 50){
					if(event.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)){
						   event.setCancelled(true);
					}
				}
			}
		}
	}
	}
	/**
	 * Right-clicking a block with RECORD_6 toggles a block grip. The first click stores the block
	 * and drops any entity grip. The second click spawns a falling block of the stored block at
	 * its current spot and clears the original, so gravity takes it.
	 */
	@EventHandler
	public void ForceGripB(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		if(action.equals(Action.RIGHT_CLICK_BLOCK)){
			ItemStack ITEMinHAND = player.getItemInHand();
			if(ITEMinHAND.getType().equals(Material.RECORD_6)){
                if(player.hasPermission("starwars.force.grip")){
			if(ForceGripBlock.containsKey(player)){
				Block block = ForceGripBlock.get(player);
				ForceGripBlock.remove(player);
				// The falling block is spawned before the original is set to air, so the type and
				// data are read while they still exist.
				block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
				block.setType(Material.AIR);
			}
			else{
				Block block = event.getClickedBlock();
				if(ForceGripEntity.containsKey(player)){
					ForceGripEntity.remove(player);
				}
				ForceGripBlock.put(player,block);
			}
		}
	}
	}
		// Right-clicking air releases a block grip whatever the player holds, leaving the block
		// where it was last moved instead of dropping it.
		if(action.equals(Action.RIGHT_CLICK_AIR)){
			if(ForceGripBlock.containsKey(player)){
				ForceGripBlock.remove(player);
			}
		}
	}
	/**
	 * Right-clicking an entity with RECORD_6 toggles the entity grip. While a grip is held, a
	 * click on any entity releases it rather than switching targets. The block grip is untouched
	 * here, so both can be held at once.
	 */
	@EventHandler
	public void ForceGripE(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
			ItemStack ITEMinHAND = player.getItemInHand();
			if(ITEMinHAND.getType().equals(Material.RECORD_6)){
				if(player.hasPermission("starwars.force.grip")){
			if(ForceGripEntity.containsKey(player)){
				ForceGripEntity.remove(player);
			}
			else{
				Entity entity = event.getRightClicked();
				ForceGripEntity.put(player, entity);
			}
		}
	}
	}
	/**
	 * Each time a gripping player moves, the gripped block and entity are carried to the block in
	 * the player's line of sight within five blocks.
	 */
	@EventHandler
	public void ForceConstantGrip(PlayerMoveEvent event){
		Player player = event.getPlayer();
		if(ForceGripBlock.containsKey(player)){
			Block oldBlock = ForceGripBlock.get(player);
			Block block = player.getTargetBlock(null, 5);
			// The block only moves into air, so looking at a solid block leaves it in place. Type
			// and data are copied and the old spot is cleared, and the map is updated so the next
			// move starts from the new block.
			if(block.getType().equals(Material.AIR)){
				Material type = oldBlock.getType();
				byte data = oldBlock.getData();
				oldBlock.setType(Material.AIR);
				block.setType(type);
				block.setData(data);
				ForceGripBlock.remove(player);
				ForceGripBlock.put(player,block);
			}
		}
		if(ForceGripEntity.containsKey(player)){
			Entity entity = ForceGripEntity.get(player);
			Block block = player.getTargetBlock(null, 5);
			// The entity goes to the target block's corner location, even when that block is
			// solid, and its velocity is zeroed so it hangs there between moves.
			entity.teleport(block.getLocation());
			entity.setVelocity(entity.getVelocity().multiply(0));
		}
	}
	/**
	 * Cancels fall damage for any entity some player currently grips. Once the grip is released
	 * the entry is gone and falls hurt again.
	 */
	@EventHandler
	public void ForceConstantGriponEntitiesnohurt(EntityDamageEvent event){
		Entity entity = event.getEntity();
		if(event.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
			if(ForceGripEntity.containsValue(entity)){
				event.setCancelled(true);
			}
		}
	}
	/**
	 * Right-clicking an entity with RECORD_10 and the Mindtrick permission records it. If it is
	 * living, it gets nausea for 100 ticks at amplifier 100 and is walked at 0.2 blocks per tick
	 * toward the block 50 east of its feet, without clone positioning.
	 */
	@EventHandler
	public void ForceMindTrick(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
         ItemStack ITEMinHAND = player.getItemInHand();
         if(ITEMinHAND.getType().equals(Material.RECORD_10)){
        	 if(player.hasPermission("starwars.force.Mindtrick")){
    		if(ForceMindEntity.containsKey(player)){
    			ForceMindEntity.remove(player);
    		}
    		Entity entity = event.getRightClicked();
    		ForceMindEntity.put(player, entity);
    		if(entity instanceof LivingEntity){
    			LivingEntity Mark = (LivingEntity) entity;
    			Mark.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 100));
    			Location destination = Mark.getLocation().getBlock().getRelative(BlockFace.EAST, 50).getLocation();
    	      EntityMoveTo(entity, player, 0.2, destination, "No");
    		}
    	  }
		}
        }
	/**
	 * Starts a task that runs every tick from the next tick, stepping the entity toward loc with
	 * Move. It stops when the entity dies or is within one block on every axis, and cancels itself
	 * through RemoteShut. Troop clones follow the entity after each step only when clone is "Yes".
	 */
	private void EntityMoveTo(final Entity entity, final Player player , final double speedPerTick,
	final Location loc, final String clone){
		if(RemoteShut.containsKey(player)) {
			RemoteShut.get(player).cancel();
			RemoteShut.remove(player);
		}
		BukkitTask task = Bukkit.getServer().getScheduler()
		.runTaskTimer(Bukkit.getPluginManager().getPlugin("starwars"),	
		new Runnable() {
			public void run() {
				if(entity.isDead() || (Math.abs(loc.getX() - entity.getLocation().getX()) <= 1
				&& Math.abs(loc.getY() - entity.getLocation().getY()) <= 1 && Math.abs(loc.getZ() - entity.getLocation().getZ()) <= 1)){
					// The task is found by player rather than held directly, so this relies on
					// RemoteShut still mapping the player to this same task.
					RemoteShut.get(player).cancel();
					RemoteShut.remove(player);
					return;
				}
				Move(entity, loc, speedPerTick);
				if(clone.equals("Yes")){
					positionclonee(player,entity);
				}
			}
		}, 1, 1);
		RemoteShut.put(player, task);
	}
	/**
	 * Steps each axis by Speed toward loc while the gap on that axis is more than one block. For
	 * example, from x=0 toward x=10 at 0.2, x stops after 45 steps at x=9. An entity inside a
	 * non-air block is also raised one block, so a downward step becomes -0.2+1 = 0.8 up. The
	 * position is set on the server entity handle through CraftEntity.
	 */
	private void Move(Entity entity, Location loc, Double Speed){
		double EX = entity.getLocation().getX();
		double EY = entity.getLocation().getY();
		double EZ = entity.getLocation().getZ();
		double LX = loc.getX();
		double LY = loc.getY();
		double LZ = loc.getZ();
		double XOffSet = 0;
		double YOffSet = 0;
		double ZOffSet = 0;
		if(LX - EX > 1){
			XOffSet = Speed;
		}
		if(LY - EY > 1){
			YOffSet = Speed;
		}
		if(LZ - EZ > 1){
			ZOffSet = Speed;
		}
		if(LX - EX < -1){
			XOffSet = -Speed;
		}
		if(LY - EY < -1){
			YOffSet = -Speed;
		}
		if(LZ - EZ < -1){
			ZOffSet = -Speed;
		}
		if(!entity.getLocation().getBlock().getType().equals(Material.AIR)){
			YOffSet = YOffSet + 1;
		}
		((CraftEntity) entity).getHandle().setPosition(EX + XOffSet, EY + YOffSet, EZ + ZOffSet);
	}
	/**
	 * Reacts to any interaction with any item while the player's leggings carry Protection at
	 * exactly level 100. The first one spawns a villager at the target block, up to 100 blocks
	 * away, as the troop locator and records it in both Remote maps. Later ones walk the locator
	 * to the block above the new target and reposition clones each tick.
	 */
	@EventHandler
	public void RemoteCommandTroops(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack Leggings = player.getInventory().getLeggings();
		if (Leggings != null) {
			if (Leggings.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) == 100) {
				if(Remote.containsKey(player)){
					Entity locator = Remote.get(player);
					Block to = player.getTargetBlock(null, 100).getRelative(BlockFace.UP);
					EntityMoveTo(locator,player,0.2,to.getLocation(),"Yes");
					}
				else{
					Block spawn = player.getTargetBlock(null, 100);
					Entity entity = spawn.getWorld().spawnEntity(spawn.getLocation(), EntityType.VILLAGER);
					Remote.put(player, entity);
					RemotePlayer.put(entity, player);
				}
			}
		}
	}
	/**
	 * The chestplate sets the rank and how many clone numbers are checked: 8 by default, 24 for
	 * leather and 48 for iron; an iron helmet selects Stealth. Each clone key is the player's
	 * string form followed by the number, looked up in starwarslistener.Clone, and numbers with no
	 * entry are skipped.
	 */
	public void positionclonee(Player player,Entity locator){
		String rank = "Nothing";
		String ability = "Nothing";
		if(Remote.containsKey(player)){
			int max = 8;
			if(player.getInventory().getChestplate() != null){
				if(player.getInventory().getChestplate().getType().equals(Material.IRON_CHESTPLATE)){
					rank = "Iron";
					max = 48;
				}
				if(player.getInventory().getChestplate().getType().equals(Material.LEATHER_CHESTPLATE)){
					rank = "Leather";
					max = 24;
				}
			}
			if(player.getInventory().getHelmet() != null){				
				if(player.getInventory().getHelmet().getType().equals(Material.IRON_HELMET)){
					ability = "Stealth";
				}
				if(player.getInventory().getHelmet().getType().equals(Material.LEATHER_HELMET)){
					ability = "Snipe";
				}
			}
		// Each clone found is placed by starwarslistener.postionclone relative to the locator and
		// slowed for 500 ticks at amplifier 5. Under Stealth the clone and the player are made
		// invisible, and the clone's velocity is cut to 5%.
		for(int clonenumber = 1; clonenumber <= max; clonenumber++){
					if(starwarslistener.Clone.containsKey(player + "" + clonenumber)){
						Entity entity = starwarslistener.Clone.get(player + "" + clonenumber);
						Location relative = locator.getLocation();
						starwarslistener.postionclone(rank,clonenumber,entity,relative);
						// Clones must be living entities for this cast to succeed.
						LivingEntity hesalive = (LivingEntity) entity;
						hesalive.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 5));
						if(ability.equals("Stealth")){
							hesalive.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 500, 1));
							player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 500, 1));
						}
						hesalive.setVelocity(hesalive.getVelocity().multiply(0.05));
					}
				}
		}
	}
}
