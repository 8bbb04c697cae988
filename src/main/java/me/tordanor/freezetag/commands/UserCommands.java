/*
 * Player-facing info commands. stats reads a player's counters from their Tagger and prints them,
 * and map prints the current match's map name. stats works only for a player sender while the
 * database is enabled.
 */
package me.tordanor.freezetag.commands;

import com.sk89q.minecraft.util.commands.Command;
import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.minecraft.util.commands.CommandPermissions;

import me.tordanor.freezetag.Config;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UserCommands {
	
	@Command(aliases = { "stats" }, desc = "Shows users stats", min = 0, max = 0)
	@CommandPermissions("freezetag.user.stats")
	public static void stats(final CommandContext args, final CommandSender sender) throws Exception {
		// Console senders have no Tagger, so the handler stops before the cast below.
		if(!(sender instanceof Player)){
			sender.sendMessage("The console doesn't have stats!");
			return;
		}
		// Without a database the Tagger counters have no store to read from.
		if(!Config.isDatabase()){
			sender.sendMessage(ChatColor.RED + "Stats disabled!");
			return;
		}
		final Player player = ((Player) sender).getPlayer();
		final Tagger tagger = Tagger.getTagger(player);
		final int freezes = tagger.getFreezes();
		final int unfreezes = tagger.getUnFreezes();
		final int joins = tagger.getJoins();
		final int losses = tagger.getLosses();
		final int wins = tagger.getWins();
		
		// The ratios use double arithmetic, so zero freezes or zero losses gives Infinity or NaN
		// rather than an exception.
		final Double freezeRatio = (double) unfreezes / freezes;
		final Double gameRatio = (double) wins / losses;
		sender.sendMessage(ChatColor.RED + "Freezes: " + ChatColor.GRAY + freezes);
		sender.sendMessage(ChatColor.RED + "UnFreezes: " + ChatColor.GRAY + unfreezes);
		sender.sendMessage(ChatColor.RED + "Server joins: " + ChatColor.GRAY + joins);
	}
	
	@Command(aliases = { "map" }, desc = "Shows map info", min = 0, max = 0)
	@CommandPermissions("freezetag.user.map")
	public static void map(final CommandContext args, final CommandSender sender) throws Exception {
		// Reads the map from whichever match Match.getCurrentMatch returns at call time.
		sender.sendMessage(ChatColor.RED + "Map: " + ChatColor.GRAY + Match.getCurrentMatch().getMap().getName());
	}
}
