// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private Set<Enchantment> enchants = new HashSet<>();
	public boolean hasDisplayName() { return displayName != null; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void addEnchant(Enchantment enchant, int level, boolean unsafe) { enchants.add(enchant); }
	public boolean hasEnchant(Enchantment enchant) { return enchants.contains(enchant); }
	/**
	 * Lore is discarded in this stub, whereas Bukkit keeps it.
	 */
	public void setLore(List<String> lore) {}
}
