// Stand-in for a Bukkit sign, also its block.
package org.bukkit.block;

public class Sign {

	protected String[] lines;
	public Sign(String[] lines) { this.lines = lines; }
	public Sign getState() { return this; }
	public String getLine(int index) { return lines[index]; }
}
