// Stand-in for the Bukkit API (1.6.2): the server a plugin runs in.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();
    Player[] getOnlinePlayers();
    Player getPlayer(String name);
    List<World> getWorlds();
    World getWorld(String name);
    World createWorld(WorldCreator creator);
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    boolean addRecipe(Recipe recipe);
    Inventory createInventory(InventoryHolder owner, int size, String title);
}
