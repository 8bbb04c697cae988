// Stand-in for the Minecraft server, which is not served anywhere reachable. It loads the plug-in
// that plugin.yml names (data folder plugins/NAME/), ticks its scheduler 20 times a second, turns
// each typed line into a player's or the console's action, and prints what they would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Consumer<String> out;
	final List<Player> players = new ArrayList<>();
	final Set<String> ops = new HashSet<>();
	final List<World> worlds = new ArrayList<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender("console") {
		@Override
		public boolean isOp() {
			return true;
		}
	};
	Map<String, Object> description;
	JavaPlugin plugin;
	boolean running = true;

	/**
	 * A new server, with its default world "world", printing each console line to out.
	 */
	public Server(Consumer<String> out) {
		this.out = out;
		Bukkit.server = this;
		createWorld(new WorldCreator("world"));
	}

	/**
	 * Loads the plug-in that plugin.yml on the class path names, and enables it.
	 */
	public void enable() throws Exception {
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Object name = description.get("name");
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", String.valueOf(name)));
		print("[server] enabling " + name);
		plugin.onEnable();
	}

	public void print(String line) {
		out.accept(ChatColor.stripColor(line));
	}

	public void error(String what, Throwable cause) {
		print("[error] " + what + ": " + cause);
		cause.printStackTrace();
	}

	public boolean isRunning() {
		return running;
	}

	public void tick() {
		scheduler.tick();
	}

	/**
	 * Runs one console line; JOBS.md and the README list them.
	 */
	public void handle(String line) {
		String[] words = line.trim().split(" ", 3);
		try {
			if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
				return;
			}
			switch (words[0]) {
			case "join" -> join(words[1]);
			case "quit" -> quit(player(words[1]));
			case "op" -> {
				ops.add(words[1]);
				print("[op] " + words[1]);
			}
			case "ping" -> ping();
			case "stop" -> shutdown();
			default -> act(player(words[0]), words[1], words.length > 2 ? words[2] : "");
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			print("[error] " + line + ": " + e.getMessage());
		} catch (RuntimeException e) {
			error(line, e);
		}
	}

	void join(String name) {
		Player player = new Player(name, new Location(worlds.get(0), 0, 64, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[kick " + name + "] " + login.getKickMessage());
			return;
		}
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	void quit(Player player) {
		// The player leaves the online list before PlayerQuitEvent fires, unlike Bukkit, where
		// listeners still find the quitting player among the online players.
		players.remove(player);
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/**
	 * An online player quits; one still logging in has no connection yet, so nothing happens.
	 */
	public void kick(Player player, String message) {
		if (players.contains(player)) {
			print("[kick " + player.getName() + "] " + message);
			quit(player);
		}
	}

	Player player(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("no player " + name + " is online");
	}

	void ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
		pluginManager.callEvent(event);
		String motd = event.getMotd();
		print("[motd] " + (motd.charAt(0) == '\u00a7' ? ChatColor.getByChar(motd.charAt(1)).name() + " " : "") + motd);
	}

	/**
	 * A player's command, chat, hit, move, or other action: its event goes to the listeners, then what
	 * they left stands.
	 */
	void act(Player player, String action, String rest) {
		if (action.startsWith("/")) {
			dispatch(player, (action + " " + rest).trim().substring(1));
			return;
		}
		if (action.equals("gamemode")) {
			player.setGameMode(GameMode.valueOf(rest.toUpperCase()));
			return;
		}
		Location from = player.getLocation();
		Event event = switch (action) {
		case "hit" -> new EntityDamageByEntityEvent(player, player(rest), 1.0);
		case "move" -> new PlayerMoveEvent(player, from, location(player.getWorld(), rest.split(" ")));
		case "chat" -> new AsyncPlayerChatEvent(player, rest);
		case "break" -> new BlockBreakEvent();
		case "place" -> new BlockPlaceEvent();
		case "interact" -> new PlayerInteractEvent(player);
		case "drop" -> new PlayerDropItemEvent(player);
		case "click" -> new InventoryClickEvent();
		case "hunger" -> new FoodLevelChangeEvent();
		case "respawn" -> new PlayerRespawnEvent(player, new Location(worlds.get(0), 0, 64, 0));
		default -> throw new IllegalArgumentException("unknown action " + action);
		};
		if (event instanceof PlayerMoveEvent move) {
			// The player has walked there already; a listener may teleport them elsewhere.
			player.moveTo(move.getTo());
		}
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print("[cancelled] " + player.getName() + " " + action);
			if (event instanceof PlayerMoveEvent) {
				player.moveTo(from);
			}
		} else if (event instanceof EntityDamageByEntityEvent hit) {
			Player target = (Player) hit.getEntity();
			target.setHealth(target.getHealth() - hit.getDamage());
			print("[damage " + target.getName() + "] " + hit.getDamage() + " from " + player.getName());
		} else if (event instanceof PlayerMoveEvent) {
			print("[at " + player.getName() + "] " + player.getLocation());
		} else if (event instanceof AsyncPlayerChatEvent chat) {
			print("[chat] " + String.format(chat.getFormat(), player.getName(), chat.getMessage()));
		} else if (event instanceof PlayerRespawnEvent respawn) {
			player.teleport(respawn.getRespawnLocation());
		} else {
			print("[allowed] " + player.getName() + " " + action);
		}
	}

	static Location location(World world, String[] xyz) {
		return new Location(world, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
	}

	/**
	 * Hands a command of plugin.yml to the plug-in; other commands are unknown.
	 */
	void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		if (!((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
			sender.sendMessage("Unknown command.");
			return;
		}
		// The result of onCommand is ignored and the command's permission is never tested, unlike
		// Bukkit, which checks that permission first and sends the plugin.yml usage when onCommand
		// returns false.
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public boolean isDefaultPermission(String permission) {
		Map<?, ?> entry = (Map<?, ?>) ((Map<?, ?>) description.get("permissions")).get(permission);
		// Only a default of boolean true grants the permission here, while Bukkit also reads "op"
		// and "not op" as defaults.
		return entry != null && Boolean.TRUE.equals(entry.get("default"));
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	/**
	 * Printed once to the console and returns nothing, unlike Bukkit, which sends the message to
	 * every player and returns how many received it.
	 */
	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public World createWorld(WorldCreator creator) {
		// Each call adds a new World even when one of that name is already loaded, unlike Bukkit,
		// which then returns the loaded world.
		World world = new World(creator.name());
		worlds.add(world);
		print("[world] " + world.getName() + (new File(world.getName(), "level.dat").exists() ? " loaded" : " generated"));
		return world;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void shutdown() {
		running = false;
		print("[server] stopped");
	}

	/**
	 * The console: typed lines run between ticks; "stop", the end of input or a shutdown ends it.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out::println);
		server.enable();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (server.running) {
			long next = System.currentTimeMillis() + 50;
			for (String line; server.running && (line = lines.poll()) != null;) {
				server.handle(line);
			}
			if (server.running) {
				server.tick();
			}
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
		System.exit(0);
	}

}
