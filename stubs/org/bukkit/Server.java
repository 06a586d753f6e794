// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public final Economy economy = new Economy();
	public final JavaPlugin plugin;
	private Map<String, JavaPlugin> plugins = new HashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	private Map<Runnable, Long> tasks = new HashMap<>();
	private Map<String, Player> players = new HashMap<>();
	private SignChangeEvent sign;
	private long tick;

	public Server(boolean withVault) throws Exception {
		if (withVault)
			plugins.put("Vault", new JavaPlugin());
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		// Properties reads plugin.yml as flat key: value pairs, which is enough for main and name
		// but is not a YAML parser.
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.server = this;
		plugins.put(yml.getProperty("name"), plugin);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length == 0);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.command(in.nextLine());
		server.disablePlugin(server.plugin);
	}

	// Console lines: "wait", or "<player> op|pay <amount>|sign <first line>|click|use".
	public void command(String line) throws Exception {
		if (line.equals("wait")) {
			passTicks(20);
			return;
		}
		String[] words = line.split(" ", 3);
		Player player = player(words[0]);
		if (words[1].equals("op"))
			player.setOp(true);
		else if (words[1].equals("pay"))
			economy.depositPlayer(player, Double.parseDouble(words[2]));
		else if (words[1].equals("sign")) {
			String[] lines = { words[2], "", "", "" };
			callEvent(sign = new SignChangeEvent(player, lines));
			System.out.println("[sign] " + String.join(" | ", lines));
		} else
			callEvent(new PlayerInteractEvent(player, words[1].equals("click") ? sign : null));
	}

	public Player player(String name) { return players.computeIfAbsent(name, Player::new); }
	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public Server getScheduler() { return this; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Tasks run only when passTicks advances the clock. Scheduling the same Runnable twice keeps
	 * only the later time, unlike Bukkit, which would run both.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
	public void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Economy.class && plugins.containsKey("Vault") ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugins.values().remove(plugin))
			plugin.onDisable();
	}

	/**
	 * Handlers are called once per priority pass, in registration order, and nothing here skips
	 * them for cancelled events.
	 */
	public void callEvent(Object event) throws Exception {
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
	}

	public void passTicks(int ticks) {
		tick += ticks;
		for (Runnable task : new ArrayList<>(tasks.keySet()))
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
	}
}
