// Replacement for the command framework's CommandContext (com.sk89q, not served): a command's arguments.
package com.sk89q.minecraft.util.commands;

public class CommandContext {

	final String[] args;

	public CommandContext(String[] args) {
		this.args = args;
	}

	/**
	 * The argument at index; an index error when fewer were given.
	 */
	public String getString(int index) {
		return args[index];
	}

	public int getInteger(int index) {
		return Integer.parseInt(getString(index));
	}

	public int getInteger(int index, int def) {
		return index < args.length ? getInteger(index) : def;
	}

}
