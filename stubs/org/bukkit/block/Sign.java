// Stand-in for a Bukkit sign, which is its own block.
package org.bukkit.block;

public class Sign {

	private final String[] lines;

	public Sign(String[] lines) { this.lines = lines; }
	public Sign getState() { return this; }
	public String getLine(int index) { return lines[index]; }
}
