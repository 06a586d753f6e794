// Stand-in for a Bukkit player, which is its own inventory (36 slots, slot 0 the hand) and world.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class Player {

	private final String name;
	private final ItemStack[] slots = new ItemStack[36];
	private boolean op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public boolean isOnline() { return true; }
	public Player getInventory() { return this; }
	public ItemStack getItemInHand() { return slots[0]; }
	public void setItemInHand(ItemStack item) { slots[0] = item; }
	public Player getWorld() { return this; }
	public String getLocation() { return name + "'s feet"; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void updateInventory() { System.out.println("[" + name + "'s hand] " + (slots[0] != null ? slots[0] : "empty")); }

	public Map<Integer, ItemStack> addItem(ItemStack item) {
		int free = Arrays.asList(slots).indexOf(null);
		if (free < 0)
			return Collections.singletonMap(0, item);
		slots[free] = item;
		return Collections.emptyMap();
	}

	public void dropItemNaturally(String location, ItemStack item) {
		System.out.println("[world] " + item + " dropped at " + location);
	}
}
