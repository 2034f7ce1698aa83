// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player
{
    private final String name;
    private Location location;
    private Location compassTarget;

    public Player(String name, Location location)
    {
        this.name = name;
        this.location = location;
        // The compass starts at the join location here; Bukkit's starts at world spawn.
        this.compassTarget = location;
    }

    public String getName()
    {
        return this.name;
    }

    public World getWorld()
    {
        return this.location.getWorld();
    }

    public Location getLocation()
    {
        return this.location;
    }

    public Location getCompassTarget()
    {
        return this.compassTarget;
    }

    public void setCompassTarget(Location location)
    {
        this.compassTarget = location;
    }

    public void teleport(Location location)
    {
        this.location = location;
    }
}
