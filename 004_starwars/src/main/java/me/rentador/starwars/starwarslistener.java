package me.rentador.starwars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class starwarslistener implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onRightclickBlock(PlayerInteractEvent event) {
		Action rClick = event.getAction();
		// A right click on a block always has a clicked block, so getClickedBlock is not null
		// below.
		if (Action.RIGHT_CLICK_BLOCK.equals(rClick)) {
			//All force powers
			ItemStack ITEMinHAND = event.getPlayer().getItemInHand(); 
			// ItemStack equality also checks amount and meta, so only a plain stack of exactly one
			// disc triggers this.
			if (new ItemStack(Material.RECORD_6, 1).equals(ITEMinHAND)) { /*RIGHTCLICK on only a BLOCK with this item equipped to use. DOES NOT WORK FOR MOBS OR PLAYERS*/
				//Creates the location of the block
				World currentWorld = event.getClickedBlock().getWorld();
				int X = event.getClickedBlock().getX();
				int Y = event.getClickedBlock().getY();
				int Z = event.getClickedBlock().getZ();
				// The material has to be read before the block is set to air, or the moved block
				// would come out as air.
				Material mat = event.getClickedBlock().getType();
				//Makes the block into nothingness
				Location Forcedblock = new Location(currentWorld, X, Y, Z);
				Forcedblock.getBlock().setType(Material.AIR);
				// Clicking a side face moves the block three blocks along one axis and overwrites
				// whatever is there. Clicking the top or bottom face puts it back in place.
				BlockFace f = event.getBlockFace(); //determines what side the player is rightclicking.
				int EX = event.getClickedBlock().getX();
				int EY = event.getClickedBlock().getY();
				int EZ = event.getClickedBlock().getZ();
				if (f.equals(BlockFace.EAST)){ //to the east
				Location Forcingblock = new Location(currentWorld, EX, EY, EZ+3); 
				Forcingblock.getBlock().setType(mat);
				}
				else if (f.equals(BlockFace.WEST)){ //to the west
				Location Forcingblock = new Location(currentWorld, EX, EY, EZ-3); 
				Forcingblock.getBlock().setType(mat);
				}
				else if (f.equals(BlockFace.NORTH)){ //to the north
				Location Forcingblock = new Location(currentWorld, EX+3, EY, EZ); 
				Forcingblock.getBlock().setType(mat);
				}
				else if (f.equals(BlockFace.SOUTH)){ //to the south
				Location Forcingblock = new Location(currentWorld, EX-3, EY, EZ); 
				Forcingblock.getBlock().setType(mat);
				}
				else{	//For any other side, the block is put back where it was
					Location Forcingblock = new Location(currentWorld, EX, EY, EZ); 
					Forcingblock.getBlock().setType(mat);
					}
				}
			
			if(new ItemStack(Material.RECORD_7, 1).equals(ITEMinHAND)){ /*Force push*/
				
				Bukkit.broadcastMessage("Using force push");
				
				 //tell players the force power works
			}
			if(new ItemStack(Material.RECORD_8, 1).equals(ITEMinHAND)){ /*Force lightning, shoots bolt at location*/
			//Creates the location of the block
			World currentWorld = event.getClickedBlock().getWorld();
			int X = event.getClickedBlock().getX();
			int Y = event.getClickedBlock().getY();
			int Z = event.getClickedBlock().getZ();
			event.getClickedBlock().getType();
			Location Aimblock = new Location(currentWorld, X, Y, Z);
			// A lightning effect is only visual and does no damage and starts no fire.
			Aimblock.getWorld().strikeLightningEffect(new Location(currentWorld, X, Y, Z));
			}
			if(new ItemStack(Material.RECORD_9, 1).equals(ITEMinHAND)){ /*Force choke*/
				Bukkit.broadcastMessage("Using force choke");
			}
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onRightclickPLayer(PlayerInteractEntityEvent event){
		EntityType person = event.getRightClicked().getType();
		// This message goes to every player online, not just the one clicking.
		Bukkit.broadcastMessage("You are a "+person);
	}
	
	public void MAKETHINGS(int X, int Y, int Z, World currentWorld){
		
	}
	}
