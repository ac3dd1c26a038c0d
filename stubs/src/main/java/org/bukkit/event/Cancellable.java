// Stand-in for the Bukkit API (1.6.2): an event a listener may call off.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
