// Stand-in for Bukkit's ChatColor: the colour codes that the plug-in uses.
package org.bukkit;

public enum ChatColor {

	BLACK('0'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static ChatColor getByChar(char code) {
		for (ChatColor color : values()) {
			if (color.code == code) {
				return color;
			}
		}
		return null;
	}

	/**
	 * This stub strips every § pair and throws on null; Bukkit strips only its own codes and gives
	 * null for null.
	 */
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}

}
