// Stand-in for the Minecraft server (1.16.5), with ClearLag and PlaceholderAPI: loads one plugin and runs the
// console lines of ../shared/HOST.md, and `break <player> cancelled` for a break that, say, a protected area
// forbids. It plays the host so that the plugin's code can run; it is no game.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.minebuilders.clearlag.events.EntityRemoveEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, PlaceholderExpansion> expansions = new HashMap<String, PlaceholderExpansion>();
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private JavaPlugin plugin;

	/** A server whose plugins keep their data under folder/plugins; it prints to out. */
	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		// ClearLag and PlaceholderAPI are reported as enabled though no such plugin is loaded,
		// unlike a real server, which reports only loaded, enabled plugins.
		pluginManager.setEnabled("ClearLag", true);
		pluginManager.setEnabled("PlaceholderAPI", true);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}

	/** Loads the plugin of a jar (or class folder) through a class loader that looks in it first, and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
		}
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new Command());
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.getName()), loader, description);
		plugin.onEnable();
		pluginManager.setEnabled(description.getName(), true);
	}

	public void stop() {
		plugin.onDisable();
		pluginManager.setEnabled(plugin.getDescription().getName(), false);
	}

	public void print(String line) {
		out.println(line);
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			Player player = words.length > 1 ? getPlayer(words[1]) : null;
			switch (words[0]) {
			case "join":
				players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world)));
				break;
			case "as":
				dispatchCommand(player, line.trim().split(" +", 3)[2]);
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
				break;
			case "break":
				pluginManager.callEvent(new BlockBreakEvent(player, words.length > 2 && words[2].equals("cancelled")));
				break;
			case "kill":
				pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, player.getLocation(), player)));
				break;
			case "fish":
				boolean nothing = words.length > 2 && words[2].equals("nothing");
				pluginManager.callEvent(new PlayerFishEvent(player, nothing ? null : new Item(player.getLocation(), new ItemStack(Material.COD, 1))));
				break;
			case "inv":
				for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
					ItemStack stack = player.getInventory().getItem(slot);
					if (stack == null) continue;
					List<String> enchants = new ArrayList<String>();
					for (Map.Entry<Enchantment, Integer> entry : stack.getEnchantments().entrySet()) {
						enchants.add(entry.getKey().name() + "=" + entry.getValue());
					}
					print(slot + ": " + describe(stack) + " lore=" + stack.getItemMeta().getLore() + " enchants=" + String.join(",", enchants));
				}
				break;
			case "drop":
				int slot = Integer.parseInt(words[2]);
				ItemStack dropped = player.getInventory().getItem(slot);
				player.getInventory().setItem(slot, null);
				pluginManager.callEvent(new PlayerDropItemEvent(world.dropItemNaturally(player.getLocation(), dropped)));
				break;
			case "pickup":
				Item oldest = world.getItems().get(0);
				pluginManager.callEvent(new EntityPickupItemEvent(oldest));
				player.getInventory().addItem(oldest.getItemStack());
				world.getItems().remove(oldest);
				break;
			case "items":
				for (Item item : world.getItems()) {
					print(item.getEntityId() + ": " + describe(item.getItemStack()) + " invulnerable=" + item.isInvulnerable());
				}
				break;
			case "lagg":
				if (!words[1].equals("clear")) throw new IllegalArgumentException();
				List<Entity> removed = new ArrayList<Entity>(world.getItems());
				pluginManager.callEvent(new EntityRemoveEvent(removed));
				world.getItems().removeAll(removed);
				print("Removed " + removed.size() + " entities");
				break;
			case "papi":
				if (!words[1].equals("parse")) throw new IllegalArgumentException();
				print(parsePlaceholders(getPlayer(words[2]), line.trim().split(" +", 4)[3]));
				break;
			default:
				dispatchCommand(console, line);
			}
		} catch (RuntimeException e) {
			print("Unknown command");
		}
	}

	private static String describe(ItemStack stack) {
		return stack.getType() + " x" + stack.getAmount() + " name=" + stack.getItemMeta().getDisplayName();
	}

	private String parsePlaceholders(Player player, String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer parsed = new StringBuffer();
		while (matcher.find()) {
			PlaceholderExpansion expansion = expansions.get(matcher.group(1));
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(parsed, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(parsed);
		return parsed.toString();
	}

	/** Runs a plugin command or say for the sender; a command that throws is reported as on a real server. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			try {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				e.printStackTrace();
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
			return true;
		}
		if (words[0].equals("say") && words.length > 1) {
			broadcastMessage("[Server] " + line.trim().split(" +", 2)[1]);
			return true;
		}
		// Any other word is unknown here, where the real server also runs its built-in commands.
		sender.sendMessage("Unknown command");
		return false;
	}

	/**
	 * Returns nothing and sends to every joined player with no permission check; Bukkit returns
	 * the number reached and sends only to holders of bukkit.broadcast.user.
	 */
	public void broadcastMessage(String message) {
		print(message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Matches exact names only, ignoring case; Bukkit's getPlayer also matches a name by its
	 * beginning.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * The name is not lowercased here, so Give finds nothing, while the real lookup ignores case.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void registerExpansion(String identifier, PlaceholderExpansion expansion) {
		expansions.put(identifier, expansion);
	}
}
