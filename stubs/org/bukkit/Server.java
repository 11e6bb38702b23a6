// Stand-in for the Minecraft server and its console: the README lists its host actions.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, whose Server is an interface, this class starts the plugin named in plugin.yml
 * itself and plays host actions given as text lines.
 */
public class Server {
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	// Kept by name across quit and join, as a real server keeps them.
	private final Map<String, Map<PotionEffectType, PotionEffect>> effects = new HashMap<>();
	private final CommandSender console = message -> System.out.println("[console] " + message);

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.play(in.nextLine());
		}
	}

	public Server() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void play(String line) {
		String[] words = line.trim().split("\\s+");
		String name = words.length > 1 ? words[1] : "";
		Player p = players.get(name);
		switch (words[0]) {
		case "join":
			boolean op = words.length > 2 && words[2].equals("op");
			p = new Player(name, op, Arrays.asList(words).subList(op ? 3 : 2, words.length), effects.computeIfAbsent(name, key -> new LinkedHashMap<>()));
			players.put(name, p);
			// Only PlayerLoginEvent fires on join; Bukkit also fires PlayerJoinEvent.
			pluginManager.callEvent(new PlayerLoginEvent(p));
			break;
		case "cmd":
			commands.get(words[2]).execute(name.equals("console") ? console : p, words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		case "sneak":
			PlayerToggleSneakEvent toggle = new PlayerToggleSneakEvent(p);
			pluginManager.callEvent(toggle);
			if (!toggle.isCancelled()) {
				p.setSneaking(!p.isSneaking());
			}
			break;
		case "respawn":
			p.setSneaking(false);
			pluginManager.callEvent(new PlayerRespawnEvent(p));
			break;
		case "quit":
			players.remove(name);
			pluginManager.callEvent(new PlayerQuitEvent(p));
			break;
		case "consume":
			PlayerItemConsumeEvent consume = new PlayerItemConsumeEvent(p, new ItemStack(Material.valueOf(words[2])));
			pluginManager.callEvent(consume);
			if (!consume.isCancelled() && consume.getItem().getType() == Material.MILK_BUCKET) {
				effects.get(name).clear();
			}
			break;
		case "damage":
			pluginManager.callEvent(new EntityDamageEvent(p));
			break;
		case "tick":
			for (int i = Integer.parseInt(name); i > 0; i--) {
				for (String online : players.keySet()) {
					effects.get(online).values().removeIf(effect -> !effect.tick());
				}
				scheduler.tick();
			}
			break;
		case "status":
			StringBuilder status = new StringBuilder(name + " sneaking=" + p.isSneaking());
			effects.get(name).values().forEach(status::append);
			System.out.println(status);
			break;
		}
	}
}
