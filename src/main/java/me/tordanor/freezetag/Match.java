/*
 * Represents one match on a Map and keeps the latest constructed one in a static field.
 * Constructing a Match registers it as current, copies the map's folder under maps into a folder
 * named match- plus the id, loads that as the map's world, parses the map's spawns, and starts a
 * 30-second MatchStartCountdown.
 */
package me.tordanor.freezetag;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Countdowns.MatchStartCountdown;
import me.tordanor.freezetag.utils.FileUtils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

public class Match {

	static Match currentMatch;
	int matchId = 0;
	Map map;
	
	public Match(Map map){
		this.map = map;
		// currentMatch must be set before map.load, because spawn parsing reaches the world
		// through the current match.
		currentMatch = this;
		world();
		map.load();
		CountdownMethods.start(new MatchStartCountdown(), FreezeTag.getInstance(), 30);
	}
	
	public static Match getCurrentMatch() {
		return currentMatch;
	}
	
	public void rotate() {
		//Teleport all players to the main spawn
		teleport();
		matchId++;
	}
	
	public void teleport() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			player.teleport(map.getMainSpawn().getLocation());
		}
	}
	
	public void world() {
		//Copy the map folder and load it as the match world
		copyWorld();
		loadWorld();
	}
	
	public void copyWorld() {
		try {
			FileUtils.copyFolder(new File("maps" + File.separator + map.getName() + File.separator),
					new File("match-" + matchId));
		} catch (IOException e) {
			// A failed copy surfaces as an unchecked exception, so the constructor fails.
			throw new UncheckedIOException(e);
		}
	}
	
	public void loadWorld() {
		 World world = new WorldCreator("match-" + matchId).createWorld();
		 map.setWorld(world);
	}
	
	public int getMatchId() {
		return matchId;
	}
	
	public Map getMap() {
		return map;
	}
	
	public void setMatchId(int id) {
		this.matchId = id;
	}
	
	public void setMap(Map map) {
		this.map = map;
	}
	
}
