// Stand-in for Bukkit's PlayerInteractEvent: a right-click on a sign or in the air.
package org.bukkit.event.player;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {

	private final Player player;
	private final Sign clickedBlock;
	private final ItemStack item;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Sign clickedBlock) {
		this.player = player;
		this.clickedBlock = clickedBlock;
		item = player.getItemInHand();
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return clickedBlock != null ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR; }
	public Sign getClickedBlock() { return clickedBlock; }
	public ItemStack getItem() { return item; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
