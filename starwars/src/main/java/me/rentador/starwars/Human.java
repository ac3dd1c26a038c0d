/*
 * Creates a server-side player entity centred on a block location, added to the world as an entity
 * but kept out of its player list.
 */
package me.rentador.starwars;

import net.minecraft.server.v1_6_R2.EntityPlayer;
import net.minecraft.server.v1_6_R2.MinecraftServer;
import net.minecraft.server.v1_6_R2.PlayerInteractManager;
import net.minecraft.server.v1_6_R2.World;

import org.bukkit.Location;

public class Human extends EntityPlayer{

	public Human(MinecraftServer msServer, World wTargetWorld, String name, PlayerInteractManager iwmItemManager, Location loc) {
		super(msServer, wTargetWorld, name, iwmItemManager);			
		this.setPosition(loc.getX() + 0.5D, loc.getY(), loc.getZ() + 0.5D);
		wTargetWorld.addEntity(this);
	    wTargetWorld.players.remove(this);
	}
}
