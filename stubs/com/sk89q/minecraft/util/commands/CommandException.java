// Replacement for the command framework's CommandException (com.sk89q, not served): what the sender is told.
package com.sk89q.minecraft.util.commands;

public class CommandException extends Exception {

	public CommandException(String message) {
		super(message);
	}

}
