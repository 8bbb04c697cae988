/*
 * Runs one freeze tag round on one map. Creating a Match makes it the current match, copies the
 * map folder into a match-numbered working folder, loads that copy as a world, reads the map's
 * spawns into that world, moves every online player to the main spawn and starts the start
 * countdown with a value of 30. A static matchId steps through the plugin's map list; rotate
 * advances it and builds the next Match, while getWinner and endMatch judge and announce the
 * result from each online player's frozen flag.
 */
package me.tordanor.freezetag.match;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Random;

import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Countdowns.MatchStartCountdown;
import me.tordanor.freezetag.Countdowns.MatchTimer;
import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.map.Map;
import me.tordanor.freezetag.user.PlayerType;
import me.tordanor.freezetag.user.Tagger;
import me.tordanor.freezetag.utils.FileUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

public class Match
{
    /**
     * Set by the constructor, so the newest Match is the one getCurrentMatch returns.
     */
    static Match currentMatch;

    MatchState state;

    static int matchId = 0;

    int matchLength = 0;

    Map map;

    public Match(Map map)
    {
        this.map = map;

        // Has to be set before map.load, because spawn parsing builds each location from
        // getCurrentMatch().getMap().getWorld().
        currentMatch = this;

        state = MatchState.STARTING;

        FreezeTag.getInstance().setMap(map);

        // The world must exist before map.load so the parsed spawns point at it, and the spawns
        // must exist before teleport, which uses the main spawn.
        world();

        map.load();

        teleport();

        CountdownMethods.start(new MatchStartCountdown(), FreezeTag.getInstance(), 30);
    }

    public PlayerType getWinner()
    {
        int tagged = 0;
        for (Player player : Bukkit.getOnlinePlayers())
        {
            Tagger tagger = Tagger.getTagger(player);

            if (tagger.isFrozen())
            {
                tagged++;
            }
        }

        // Taggers win when all online players but one are frozen: with 5 online and 4 frozen, 4 ==
        // 5 - 1 gives TAGGERS, while with 3 frozen the runners win.
        if (tagged == Bukkit.getOnlinePlayers().length - 1)
        {
            return PlayerType.TAGGERS;
        }
        else
        {
            return PlayerType.RUNNERS;
        }
    }

    public void endMatch(PlayerType winner)
    {
    	CountdownMethods.cancel(new MatchTimer());

        if (winner == PlayerType.RUNNERS)
        {
            Bukkit.broadcastMessage(ChatColor.RED + "The runners win!");
        }
        else
        {
            Bukkit.broadcastMessage(ChatColor.RED + "All runners were frozen! Taggers win!");
        }
    }

    /**
     * Returns false with no change when matchId equals the map count; otherwise it increments
     * matchId first and then builds a Match on the map at the new index, so the copied world
     * folder is named after the new id.
     */
    public static boolean rotate()
    {
        boolean worked = true;

        // whoops, no more maps available
        if (FreezeTag.getInstance().maps.size() == matchId)
        {
            worked = false;
        }

        // okay next map
        if (worked)
        {
            matchId++;

            new Match(FreezeTag.getInstance().maps.get(matchId));
        }

        return worked;
    }

    /**
     * Reports false once matchId is the last index of the map list, for example 3 maps and matchId
     * 2.
     */
    public static boolean moreMaps()
    {
        // there are no more maps
        if (FreezeTag.getInstance().maps.size() == matchId + 1)
        {
            return false;
        }

        // there are more
        return true;
    }

    /**
     * Picks evenly among every registered Tagger and marks the pick; an empty registry makes
     * nextInt throw IllegalArgumentException.
     */
    public Tagger chooseTagger()
    {
        List<Tagger> taggers = Tagger.getTaggers();
        Random random = new Random();

        int r = random.nextInt(taggers.size());

        Tagger tagger = taggers.get(r);

        tagger.setTagger(true);

        return tagger;
    }

    public void teleport()
    {
        for (Player player : Bukkit.getOnlinePlayers())
        {
            player.teleport(map.getMainSpawn().getLocation());
        }
    }

    public void world()
    {
        // copy world
        copyWorld();

        // load world
        loadWorld();
    }

    /**
     * Copies maps/<name>/ into the working folder match-<matchId>, so the source map is never
     * loaded directly. loadWorld builds the same name, so matchId must not change between the two
     * calls. A failed copy throws, so that no other world is loaded in its place.
     */
    public void copyWorld()
    {
        File inputFolder = new File("maps" + File.separator + map.getName() + File.separator);
        File outputFolder = new File("match-" + matchId);

        // copy
        try
        {
            FileUtils.copyFolder(inputFolder, outputFolder);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void loadWorld()
    {
        // Uses the same match-<matchId> name that copyWorld wrote, so the fresh copy is what gets
        // loaded as the world.
        World world = new WorldCreator("match-" + Match.matchId).createWorld();

        map.setWorld(world);
    }

    public static Match getCurrentMatch()
    {
        return currentMatch;
    }

    public Map getMap()
    {
        return map;
    }

    public int getMatchLength()
    {
        return matchLength;
    }

    public void setMatchLength(int matchLength)
    {
        this.matchLength = matchLength;
    }

    public MatchState getState()
    {
        return state;
    }

    public void setState(MatchState state)
    {
        this.state = state;
    }
}
