// Stand-in for the Bukkit API (1.6.2): whoever runs a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
    Server getServer();
    boolean isOp();
    void setOp(boolean value);
    boolean hasPermission(String name);
}
