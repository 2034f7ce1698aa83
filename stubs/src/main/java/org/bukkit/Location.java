// Stands in for Bukkit's Location.
package org.bukkit;

public class Location
{
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld()
    {
        return this.world;
    }

    public double distance(Location other)
    {
        // Unlike Bukkit, which throws when worlds differ, the world is ignored here.
        return Math.hypot(Math.hypot(this.x - other.x, this.y - other.y), this.z - other.z);
    }

    public String toString()
    {
        return this.world + " " + this.x + " " + this.y + " " + this.z;
    }
}
