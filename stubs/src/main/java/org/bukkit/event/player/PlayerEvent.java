// Stands in for Bukkit's PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent
{
    private Player player;

    /**
     * Bukkit's PlayerEvent takes its player in the constructor and has no such setter.
     */
    public PlayerEvent of(Player player)
    {
        this.player = player;
        return this;
    }

    public Player getPlayer()
    {
        return this.player;
    }
}
