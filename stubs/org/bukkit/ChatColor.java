// Stand-in for Bukkit's ChatColor.
package org.bukkit;

/**
 * Holds fewer constants than Bukkit's.
 */
public enum ChatColor {
	RESET, BLUE, GREEN, ITALIC, DARK_BLUE, RED, GRAY, WHITE, GOLD, YELLOW;
	public String toString() { return "§" + "r9ao1c7f6e".charAt(ordinal()); }
}
