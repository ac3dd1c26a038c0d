// Stand-in for the Bukkit API (1.6.2): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
