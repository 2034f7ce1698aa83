// Stands in for Bukkit's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerMoveEvent extends PlayerEvent
{
    private final Location to;

    /**
     * Bukkit's constructor also takes the player and a from location; only the destination is kept
     * here.
     */
    public PlayerMoveEvent(Location to)
    {
        this.to = to;
    }

    public Location getTo()
    {
        return this.to;
    }
}
