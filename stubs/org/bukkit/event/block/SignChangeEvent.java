// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

/**
 * Bukkit's extends BlockEvent, not Sign.
 */
public class SignChangeEvent extends Sign {

	private Player player;

	public SignChangeEvent(Player player, String[] lines) {
		super(lines);
		this.player = player;
	}

	public Player getPlayer() { return player; }
	public void setLine(int index, String line) { lines[index] = line; }
}
