// Stand-in for the Bukkit API (1.6.2): whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
    boolean isOp();
    boolean hasPermission(String name);
}
