/*
 * Declares an event listener that defines no event handlers.
 */
package me.rentador.starwars;

import org.bukkit.event.Listener;

public class Training implements Listener{

}
