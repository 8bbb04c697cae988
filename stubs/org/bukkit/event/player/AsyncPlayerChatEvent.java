// Stand-in for Bukkit's AsyncPlayerChatEvent: the line is shown as String.format(format, name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired synchronously on the console thread here, while Bukkit fires player chat asynchronously.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {

	final String message;
	String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

}
