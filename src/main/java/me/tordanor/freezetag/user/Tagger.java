/*
 * Wraps each player with round flags for the tagger role and frozen state, and registers every
 * instance in a static list that lookups and tagger choice scan. Lifetime stats are not cached:
 * each getter fetches the player's database record by name through StatUtils and reads one field.
 * addWin and addLoss read the current count and write back that count plus one.
 */
package me.tordanor.freezetag.user;

import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.List;

import me.tordanor.freezetag.database.ObjectRetriever;
import me.tordanor.freezetag.database.StatUtils;

import org.bukkit.entity.Player;

public class Tagger
{
	public static List<Tagger> taggers = new ArrayList<Tagger>();

	Player player;
	boolean tagger;
	boolean frozen;

	public Tagger(Player player)
	{
		this.player = player;
		this.tagger = false;
		this.frozen = false;
		taggers.add(this);
	}

	/**
	 * Matches on player name in a linear scan, returning the first registered wrapper, or null
	 * when none was created for that player.
	 */
	public static Tagger getTagger(Player player)
	{
		for (Tagger tagger : taggers)
		{
			if (tagger.getPlayer().getName().equals(player.getName()))
			{
				return tagger;
			}
		}
		return null;
	}

	public void remove()
	{
		taggers.remove(this);
	}

	public void addWin()
	{
		// Takes two separate database calls, the read here and the write in updateDbObject; for
		// example, 7 stored wins becomes 8.
		int total = this.getWins() + 1;

		updateDbObject("wins", total);
	}

	public void addLoss()
	{
		int total = this.getLosses() + 1;

		updateDbObject("losses", total);
	}

	public boolean dbObjExists()
	{
		return StatUtils.playerExists(player.getName());
	}

	public void createDbObject()
	{
		StatUtils.createPlayer(player.getName());
	}

	public void updateDbObject(String field, Object data)
	{
		StatUtils.updatePlayerStat(getPlayer().getName(), field, data);
	}

	public DBObject getDbObject()
	{
		return StatUtils.getDbObject(getPlayer().getName());
	}

	public int getFreezes()
	{
		return ObjectRetriever.getInt(getDbObject(), "freezes");
	}

	public int getUnFreezes()
	{
		return ObjectRetriever.getInt(getDbObject(), "unfreezes");
	}

	public int getJoins()
	{
		return ObjectRetriever.getInt(getDbObject(), "joins");
	}

	public int getLosses()
	{
		return ObjectRetriever.getInt(getDbObject(), "losses");
	}

	public int getWins()
	{
		return ObjectRetriever.getInt(getDbObject(), "wins");
	}

	public static List<Tagger> getTaggers()
	{
		return taggers;
	}

	public Player getPlayer()
	{
		return player;
	}

	public void setTagger(boolean tagger)
	{
		this.tagger = tagger;
	}

	public boolean isTagger()
	{
		return tagger;
	}

	public boolean isFrozen()
	{
		return frozen;
	}

	public void setFrozen(boolean frozen)
	{
		this.frozen = frozen;
	}
}
