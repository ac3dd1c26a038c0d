// Stand-in for the Bukkit API (1.6.2): a plugin, as the server sees it.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
    String getName();
    PluginDescriptionFile getDescription();
    File getDataFolder();
    Server getServer();
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
