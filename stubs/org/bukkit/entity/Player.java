// Stand-in for a Bukkit player, also its inventory and world.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class Player {

	private String name;
	private ItemStack[] slots = new ItemStack[36];
	private boolean op;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public boolean isOnline() { return true; }
	public Player getInventory() { return this; }
	public Player getWorld() { return this; }
	public String getLocation() { return name; }
	public ItemStack getItemInHand() { return slots[0]; }
	public void setItemInHand(ItemStack item) { slots[0] = item; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void updateInventory() { sendMessage("holds " + (slots[0] != null ? slots[0] : "nothing")); }
	public void dropItemNaturally(String location, ItemStack item) { System.out.println("[world] " + item + " dropped at " + location); }

	/**
	 * addItem never merges into a similar stack, unlike Bukkit. A full inventory returns the whole
	 * item under key 0.
	 */
	public Map<Integer, ItemStack> addItem(ItemStack item) {
		int free = Arrays.asList(slots).indexOf(null);
		if (free < 0)
			return Collections.singletonMap(0, item);
		slots[free] = item;
		return Collections.emptyMap();
	}
}
