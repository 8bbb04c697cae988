/*
 * Every few seconds, while the current match is playing, may drop a random special item five
 * blocks above a random online player and tell that player.
 */
package me.tordanor.freezetag.specials;

import java.util.Random;

import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ItemDropper implements Runnable
{

	public ItemDropper()
	{
		start();
	}

	public void start()
	{
		// Bukkit counts these in server ticks, 20 per second at full speed: the first run comes
		// after 200 ticks, about 10 seconds, then one every 60, about 3 seconds. The constructor
		// calls this, so each new ItemDropper adds another repeating task.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(FreezeTag.getInstance(), this, 200L, 60L);
	}

	@Override
	public void run() 
	{
		// wait until the match is in progress
		if (Match.getCurrentMatch().getState() != MatchState.PLAYING)
		{
			return;
		}

		Random random = new Random();

		// 3 chances in 20 per run, about 15%, while anyone is online.
		if (random.nextInt(20) < 3 && Bukkit.getOnlinePlayers().length > 0)
		{
			// drop item above a random player.
			int i = random.nextInt(Bukkit.getOnlinePlayers().length);
			Player p = Bukkit.getOnlinePlayers()[i];

			p.getWorld().dropItem(new Location(p.getWorld(), p.getLocation().getX(), (p.getLocation().getY() + 5), p.getLocation().getZ()), SpecialItem.getRandomItem());
			p.sendMessage(ChatColor.RED + "A present from the sky has landed...");
		}
	}
}
