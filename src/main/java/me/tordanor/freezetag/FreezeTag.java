/*
 * Runs the freeze-tag game as a Bukkit plug-in. onEnable works in a fixed order: it stores the
 * instance, loads the config, connects to MongoDB when the database is on, cleans and loads the
 * maps, and starts a Match on the first map. It then registers the listeners, the admin and user
 * commands, the special items and the item dropper. onCommand hands every command to the
 * CommandsManager and shows its CommandException messages in red. The current map and the database
 * client are held here for other code to read.
 */
package me.tordanor.freezetag;

import com.mongodb.MongoClient;
import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.minecraft.util.commands.CommandsManager;

import java.util.ArrayList;
import java.util.List;

import me.tordanor.freezetag.commands.AdminCommands;
import me.tordanor.freezetag.commands.UserCommands;
import me.tordanor.freezetag.listeners.ConnectionListener;
import me.tordanor.freezetag.listeners.PlayerListener;
import me.tordanor.freezetag.listeners.RespawnListener;
import me.tordanor.freezetag.listeners.TagListener;
import me.tordanor.freezetag.map.Map;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.specials.ItemDropper;
import me.tordanor.freezetag.specials.SpecialItem;
import me.tordanor.freezetag.utils.MapUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: on enable it reads the config, loads the maps and starts the first map's match.
 */
public class FreezeTag extends JavaPlugin {

	static FreezeTag instance;

	/**
	 * The valid folders of maps/, in the order MapUtils found them; Match.rotate walks them.
	 */
	public List<Map> maps = new ArrayList<Map>();

	Map map;
	MongoClient client;
	CommandsManager<CommandSender> commands;

	@Override
	public void onEnable() {
		// Set before anything else, so code run from onEnable can already reach the plug-in
		// through getInstance.
		instance = this;

		Config.loadConfig();

		// The stats database: MongoDB on this machine, at its default port.
		if(Config.isDatabase()){
			client = new MongoClient();
		}

		MapUtils.clean();
		MapUtils.loadMaps();

		// maps.get(0) throws when loadMaps found no valid map.
		new Match(maps.get(0));

		final PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new ConnectionListener(), this);
		pluginManager.registerEvents(new PlayerListener(), this);
		pluginManager.registerEvents(new RespawnListener(), this);
		pluginManager.registerEvents(new TagListener(), this);

		commands = new CommandsManager<CommandSender>() {
			@Override
			public boolean hasPermission(final CommandSender sender, final String permission) {
				return sender.hasPermission(permission);
			}
		};
		commands.register(AdminCommands.class);
		commands.register(UserCommands.class);

		SpecialItem.populateSpecials();
		new ItemDropper();
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		try{
			commands.execute(command.getName(), args, sender);
		}catch(final CommandException e){
			sender.sendMessage(ChatColor.RED + e.getMessage());
		}
		// Always true, so Bukkit never adds the plugin.yml usage text, not even after a failure.
		return true;
	}

	public static FreezeTag getInstance() {
		return instance;
	}

	public Map getMap() {
		return map;
	}

	public void setMap(final Map map) {
		this.map = map;
	}

	public MongoClient getClient() {
		return client;
	}

}
