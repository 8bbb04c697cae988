// Replacement for the command framework's CommandsManager (com.sk89q, not served): registers the
// static @Command methods of classes and runs one by alias, after its permission and argument checks.
package com.sk89q.minecraft.util.commands;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class CommandsManager<T> {

	final Map<String, Method> commands = new HashMap<>();

	public abstract boolean hasPermission(T sender, String permission);

	public void register(Class<?> type) {
		for (Method method : type.getMethods()) {
			Command command = method.getAnnotation(Command.class);
			if (command != null) {
				for (String alias : command.aliases()) {
					commands.put(alias, method);
				}
			}
		}
	}

	/**
	 * Calls the method as method(CommandContext, sender).
	 */
	public void execute(String alias, String[] args, T sender) throws CommandException {
		Method method = commands.get(alias);
		if (method == null) {
			throw new CommandException("Unknown command: " + alias);
		}
		CommandPermissions permissions = method.getAnnotation(CommandPermissions.class);
		if (permissions != null && !hasAny(sender, permissions.value())) {
			throw new CommandException("You don't have permission.");
		}
		Command command = method.getAnnotation(Command.class);
		if (args.length < command.min()) {
			throw new CommandException("Too few arguments. Usage: /" + alias + " " + command.usage());
		}
		if (command.max() != -1 && args.length > command.max()) {
			throw new CommandException("Too many arguments. Usage: /" + alias + " " + command.usage());
		}
		try {
			method.invoke(null, new CommandContext(args), sender);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof NumberFormatException) {
				throw new CommandException("Number expected; string given.");
			}
			// A CommandException thrown by the command method ends up wrapped in
			// IllegalStateException here, while the real framework passes it on to the caller.
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	boolean hasAny(T sender, String[] permissions) {
		for (String permission : permissions) {
			if (hasPermission(sender, permission)) {
				return true;
			}
		}
		return false;
	}

}
