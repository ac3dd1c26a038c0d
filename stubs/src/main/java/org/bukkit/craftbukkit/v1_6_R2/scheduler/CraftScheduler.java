// Stand-in for CraftBukkit (1.6.2): runs sync and async tasks alike on the server's thread as it ticks.
package org.bukkit.craftbukkit.v1_6_R2.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<Task>();
    private int nextId = 1;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = currentTick + Math.max(delay, 0);
            this.period = period == 0 ? 1 : period;
            tasks.add(this);
        }

        public void cancel() { cancelled = true; }
    }

    /**
     * This stub has no null check on the plugin or task and no enabled check; CraftBukkit rejects
     * a null plugin or task and throws for a disabled plugin.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return new Task(plugin, task, delay, -1).id;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return new Task(plugin, task, delay, period);
    }

    /**
     * In this stub the task runs on the ticking thread like a sync task, unlike CraftBukkit, which
     * hands async tasks to a worker pool.
     */
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return new Task(plugin, task, delay, period);
    }

    /** One server tick: runs each task that is due, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.cancelled || task.nextRun > currentTick) continue;
            try {
                task.runnable.run();
            } catch (Throwable e) {
                SimplePluginManager.report(Logger.getLogger("Minecraft"), "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e);
            }
            if (task.period > 0) task.nextRun = currentTick + task.period;
            else task.cancelled = true;
        }
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).cancelled) tasks.remove(i);
        }
    }
}
