// Stands in for Bukkit's worlds.
package org.bukkit;

public enum World
{
    NORMAL, NETHER, THE_END
}
