// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {

	private Player player;
	private Sign sign;
	private ItemStack item;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Sign sign) {
		this.player = player;
		this.sign = sign;
		item = player.getItemInHand();
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return sign != null ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR; }
	public Sign getClickedBlock() { return sign; }
	public ItemStack getItem() { return item; }
	/**
	 * Cancelling is only recorded here, and unlike Bukkit nothing acts on it.
	 */
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
