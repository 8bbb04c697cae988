/*
 * Turns spawn text from map XML into block locations in the current match's world.
 */
package me.tordanor.freezetag.utils;

import me.tordanor.freezetag.match.Match;

import org.bukkit.Location;

public class LocationUtils
{

    // X,Y,Z
    public static Location parseLocationFromString(String loc)
    {
        // Expects "x,y,z" integers with no spaces: "10,64,-5" gives (10, 64, -5), while "10, 64,
        // -5" throws NumberFormatException.
        String[] arr = loc.split(",");

        int x = parseCoord(arr[0]);
        int y = parseCoord(arr[1]);
        int z = parseCoord(arr[2]);

        return new Location(Match.getCurrentMatch().getMap().getWorld(), x, y, z);
    }

    private static int parseCoord(String s)
    {
        return Integer.parseInt(s);
    }
}
