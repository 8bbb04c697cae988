/*
 * Pairs a location with a flag marking it as a map's main spawn, and can teleport a player to that
 * location.
 */
package me.tordanor.freezetag.map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Spawn
{

    Location location;

    boolean main;

    public Spawn(Location location, boolean main)
    {
        this.location = location;

        this.main = main;
    }

    public void teleport(Player player)
    {
        player.teleport(getLocation());
    }

    public Location getLocation()
    {
        return location;
    }

    public boolean isMain()
    {
        return main;
    }

}
