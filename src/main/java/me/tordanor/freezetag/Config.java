/*
 * Keeps the plugin settings in static fields that loadConfig fills from config.yml; until it runs,
 * the getters return false or 0.
 */
package me.tordanor.freezetag;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

	static boolean database;
	static int time;
	static int minPlayers;

	public static void loadConfig() {
		File f = new File(FreezeTag.getInstance().getDataFolder(), "config.yml");

		// When config.yml is absent, the bundled default file is written out before the keys
		// database, time and minplayers are read.
		if(!f.exists()) {
			FreezeTag.getInstance().getConfig().options().copyDefaults(true);
			FreezeTag.getInstance().saveDefaultConfig();
		}
		
		FileConfiguration config = FreezeTag.getInstance().getConfig();

		database = config.getBoolean("database");
		time = config.getInt("time");
		minPlayers = config.getInt("minplayers");
	}

	public static boolean isDatabase() {
		return database;
	}
	
	public static int getTime() {
		return time;
	}
	
	public static int getMinPlayers() {
		return minPlayers;
	}

}
