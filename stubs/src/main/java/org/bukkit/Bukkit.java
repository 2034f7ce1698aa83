// Stands in for Bukkit and its server; main starts one (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit
{
    private static Bukkit server;
    private final LinkedHashMap<String, Player> players = new LinkedHashMap<String, Player>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public static Bukkit getServer()
    {
        return server;
    }

    public static Player getPlayer(String name)
    {
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers()
    {
        return server.players.values();
    }

    /**
     * Returns the server itself here, where Bukkit returns a separate PluginManager.
     */
    public Bukkit getPluginManager()
    {
        return this;
    }

    public BukkitScheduler getScheduler()
    {
        return this.scheduler;
    }

    /**
     * The plugin argument is ignored here; Bukkit ties registered handlers to their plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        this.listeners.add(listener);
    }

    private void call(Object event) throws Exception
    {
        // Handlers run in registration order with no sorting by priority, unlike Bukkit's
        // EventPriority ordering.
        for (Listener listener : this.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && (method.getParameterTypes()[0] == event.getClass())) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception
    {
        server = new Bukkit();
        Properties plugin = new Properties();
        plugin.load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.getProperty("main")).newInstance()).onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String command = in.next();
            if (command.equals("tick")) {
                for (int i = in.nextInt(); i > 0; i--) {
                    server.scheduler.tick();
                }
            } else if (command.equals("quit")) {
                String name = in.next();
                server.call(new PlayerQuitEvent().of(getPlayer(name)));
                server.players.remove(name);
            } else {
                String name = in.next();
                Location location = new Location(World.valueOf(in.next()), in.nextDouble(), in.nextDouble(), in.nextDouble());
                if (command.equals("join")) {
                    server.players.put(name, new Player(name, location));
                    server.call(new PlayerJoinEvent().of(getPlayer(name)));
                } else {
                    server.call(new PlayerMoveEvent(location).of(getPlayer(name)));
                    getPlayer(name).teleport(location);
                }
            }
            for (Player player : getOnlinePlayers()) {
                System.out.println(player.getName() + " " + player.getCompassTarget());
            }
        }
    }
}
