/*
 * A server player entity subclass that adds no behaviour of its own beyond its base class.
 */
package me.rentador.starwars;

import net.minecraft.server.v1_7_R1.EntityPlayer;
import net.minecraft.server.v1_7_R1.MinecraftServer;
import net.minecraft.server.v1_7_R1.PlayerInteractManager;
import net.minecraft.server.v1_7_R1.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

public class Human extends EntityPlayer {
	public Human(MinecraftServer server, WorldServer world,
			GameProfile profile, PlayerInteractManager interactManager) {
		// Passes all four arguments unchanged to EntityPlayer, which does all setup.
		super(server, world, profile, interactManager);
	}
}
