/*
 * Finds map folders under maps/ and registers them with the plugin, and deletes the per-match
 * working world folders.
 */
package me.tordanor.freezetag.utils;

import java.io.File;

import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.map.Map;
import me.tordanor.freezetag.xml.XMLDocument;

public class MapUtils
{

    public static void loadMaps()
    {
        File root = new File("maps" + File.separator);

        for (File dir : root.listFiles())
        {
            if (!dir.isDirectory())
            {
                continue;
            }

            if (!isValidMap(dir))
            {
                continue;
            }

            Map map = new Map(dir.getName(), new XMLDocument(new File(dir + File.separator + "map.xml")));

            FreezeTag.getInstance().maps.add(map);
        }
    }

    public static boolean isValidMap(File dir)
    {
        // A folder counts as a map only if it has a region directory, a level.dat file and a
        // map.xml file; loadMaps skips any other folder without a message.
        return new File(dir, "region").isDirectory() && new File(dir, "level.dat").exists() && new File(dir, "map.xml").exists();
    }
    
    public static void clean()
    {
        File base = new File(".");

        for (File listed : base.listFiles())
        {
            if (!(listed.isDirectory()))
            {
                continue;
            }

            // Deletes any directory in the working folder whose name starts with match: this takes
            // every match-<id> copy made by Match.copyWorld, and also any other directory named
            // that way.
            if (listed.getName().startsWith("match"))
            {
                FileUtils.deleteFolder(listed);
            }
        }
    }
}
