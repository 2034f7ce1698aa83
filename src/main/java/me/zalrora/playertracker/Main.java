package me.zalrora.playertracker;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    /**
     * Constructing the listener registers its event handlers with the plugin manager.
     */
    public void onEnable()
    {
        new CompassListener(this);
    }
}
