/*
 * Admin commands that drive the plugin's countdowns through CountdownMethods. Command registration
 * and permission checks come from the sk89q command annotations. The commands that start a
 * countdown first cancel all running ones, so the new countdown does not run beside an older one.
 */
package me.tordanor.freezetag.commands;

import com.sk89q.minecraft.util.commands.Command;
import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.minecraft.util.commands.CommandPermissions;

import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Countdowns.MatchStartCountdown;
import me.tordanor.freezetag.Countdowns.RestartCountdown;
import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class AdminCommands {
	
	@Command(aliases = { "cancel" }, desc = "Cancels countdowns", min = 0, max = 0)
	@CommandPermissions("freezetag.admin.cancel")
	public static void cancel(final CommandContext args, final CommandSender sender) throws Exception {
		CountdownMethods.cancelAll();
		sender.sendMessage(ChatColor.GREEN + "All countdowns cancelled");
	}
	
	@Command(aliases = { "start" }, desc = "Starts the match", usage = "<seconds>", min = 0, max = 1)
	@CommandPermissions("freezetag.admin.start")
	public static void start(final CommandContext args, final CommandSender sender) throws Exception {
		// Runs only while the match is STARTING; in any other state the command returns silently,
		// without cancelling anything or replying.
		if(Match.getCurrentMatch().getState() != MatchState.STARTING) return;
		CountdownMethods.cancelAll();
		// With no argument the countdown defaults to 15 seconds, so "/start" gives 15 and "/start
		// 5" gives 5.
		CountdownMethods.start(new MatchStartCountdown(), FreezeTag.getInstance(), args.getInteger(0, 15));
	}
	
	@Command(aliases = { "restart" }, desc = "Restarts the server", usage = "<seconds>", min = 1, max = 1)
	@CommandPermissions("freezetag.admin.restart")
	public static void restart(final CommandContext args, final CommandSender sender) throws Exception {
		// Countdowns are cancelled before the argument is checked, so "/restart abc" still stops
		// any running countdown before it reports the error.
		CountdownMethods.cancelAll();
		try{
			// Parsing here only validates the argument; min = 1 guarantees it exists, and
			// getInteger below reads the value again.
			Integer.parseInt(args.getString(0));
		}catch(final NumberFormatException e){
			sender.sendMessage(ChatColor.RED + "Provide an actual number for the seconds!");
			return;
		}
		CountdownMethods.start(new RestartCountdown(), FreezeTag.getInstance(), args.getInteger(0));
	}
}
