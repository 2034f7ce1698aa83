// Stands in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
    private BukkitScheduler scheduler;
    long due;
    long period;

    /**
     * Returns nothing, unlike Bukkit's, which returns the scheduled BukkitTask.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period)
    {
        this.scheduler = plugin.getServer().getScheduler();
        this.due = this.scheduler.now + Math.max(delay, 1L);
        this.period = period;
        this.scheduler.tasks.add(this);
    }

    public void cancel()
    {
        this.scheduler.tasks.remove(this);
    }
}
