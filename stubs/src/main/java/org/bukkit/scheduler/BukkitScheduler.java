// Stands in for Bukkit's scheduler: each tick runs the tasks due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    long now;
    final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();

    /**
     * Returns nothing, unlike Bukkit's, which returns a task id.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, final Runnable task, long delay)
    {
        new BukkitRunnable()
        {
            public void run()
            {
                cancel();
                task.run();
            }
        }.runTaskTimer(plugin, delay, 0L);
    }

    public void tick()
    {
        this.now++;
        for (BukkitRunnable task : new ArrayList<BukkitRunnable>(this.tasks)) {
            if (task.due == this.now) {
                task.due += task.period;
                task.run();
            }
        }
    }
}
