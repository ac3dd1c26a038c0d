// Stand-in for the Bukkit API (1.6.2): a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
