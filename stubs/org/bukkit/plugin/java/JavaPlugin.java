// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Server;

public class JavaPlugin {

	public Server server;
	private Config config = new Config();
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getGlobal(); }
	public Config getConfig() { return config; }
	/**
	 * Nothing is written to disk here, unlike Bukkit's saveConfig.
	 */
	public void saveConfig() {}
	public void onEnable() {}
	public void onDisable() {}

	public static class Config extends HashMap<String, Object> {
		public void set(String path, Object value) { put(path, value); }
		public int getInt(String path, int def) { return (Integer) getOrDefault(path, def); }
	}
}
