/*
 * Keeps each joined player's compass pointed at the nearest other player in the same world. A
 * repeating task per player picks that nearest player every 10 ticks and stores the pair in
 * targets. Move events re-aim compasses at the mover's new position, and quit events schedule
 * removal of pairs that involve the leaver. Event handlers and tasks all run on the main server
 * thread and share targets and tasks.
 */
package me.zalrora.playertracker;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

public class CompassListener implements Listener
{
    private Main plugin;
    /**
     * Maps a tracking player to the player its compass follows; an entry is written only after a
     * nearest player was found.
     */
    private HashMap<Player, Player> targets;
    /**
     * Holds one timer per joined player, keyed by the Player object.
     */
    private HashMap<Player, BukkitRunnable> tasks = new HashMap<Player, BukkitRunnable>();

    public CompassListener(Main instance)
    {
        this.plugin = instance;
        // Registration happens here, so constructing the listener is enough to start receiving
        // events.
        this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
        this.targets = new HashMap<Player, Player>();
    }

    /**
     * Removes the player's entries 5 ticks later rather than at once.
     */
    public void delete(final Player player)
    {
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        scheduler.scheduleSyncDelayedTask(this.plugin, new Runnable()
        {
            public void run()
            {
                if (CompassListener.this.targets.containsKey(player)) {
                    CompassListener.this.targets.remove(player);
                }
                if ((CompassListener.this.targets.containsValue(player)) &&
                        (CompassListener.this.targets.containsKey(CompassListener.this.targets.get(player)))) {
                    CompassListener.this.targets.remove(CompassListener.this.targets.get(player));
                }
            }
        }, 5L);
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent event)
    {
        for (Player key : this.targets.keySet()) {
            // Players are compared by identity, matching the leaver either as tracker (key) or as
            // tracked (value); removal is delayed, so the key set is not changed while this loop
            // walks it.
            if ((key == event.getPlayer()) || (this.targets.get(key) == event.getPlayer())) {
                delete(key);
            }
        }
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event)
    {
        final Player player = event.getPlayer();

        // Runs every 10 ticks from the join tick until the player is no longer the one online by
        // name. It then removes its own entry and stops.
        this.tasks.put(player, new BukkitRunnable()
                {
                    Player target;

                    public void run()
                    {
                        // A lookup by name gives no player when offline and a new Player object
                        // after a rejoin, so either case ends this older task.
                        if (Bukkit.getPlayer(player.getName()) != player)
                        {
                            CompassListener.this.tasks.remove(player);
                            cancel();
                            return;
                        }
                        // Search the nearest player again on every run
                        this.target = null;
                        for (Player other : Bukkit.getOnlinePlayers()) {
                            // Example: with others 10 and 5 blocks away, the second replaces the
                            // first because 5 is less than 10.
                            if ((player.getWorld() == other.getWorld()) && (player != other) && ((this.target == null) || (player.getLocation().distance(other.getLocation()) < this.target.getLocation().distance(player.getLocation())))) {
                                this.target = other;
                            }
                        }
                        if (this.target == null) {
                            return;
                        }
                        CompassListener.this.targets.put(player, this.target);
                        // Sets the compass only when it does not already point at the target's
                        // location.
                        if (!player.getCompassTarget().equals(CompassListener.this.targets.get(event.getPlayer()).getLocation())) {
                            player.setCompassTarget(CompassListener.this.targets.get(event.getPlayer()).getLocation());
                        }
                    }
                });
        // Starts with no delay, then repeats every 10 ticks.
        this.tasks.get(player).runTaskTimer(this.plugin, 0L, 10L);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event)
    {
        if ((this.targets.get(event.getPlayer()) != null) && (!event.getPlayer().getCompassTarget().equals(this.targets.get(event.getPlayer()).getLocation()))) {
            event.getPlayer().setCompassTarget(this.targets.get(event.getPlayer()).getLocation());
        }
        for (Player player : Bukkit.getOnlinePlayers())
        {
            Player target = this.targets.get(player);
            // Trackers of the mover aim at the destination of the move; a tracker in another world
            // loses its pair until its task finds a new nearest player.
            if (target == event.getPlayer()) {
                if (player.getWorld() == event.getTo().getWorld()) {
                    player.setCompassTarget(event.getTo());
                } else {
                    this.targets.remove(player);
                }
            }
        }
    }
}
