// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private final Set<Enchantment> enchants = new HashSet<>();
	private List<String> lore;

	public boolean hasDisplayName() { return displayName != null; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) { enchants.add(enchant); }
	public boolean hasEnchant(Enchantment enchant) { return enchants.contains(enchant); }
	public void setLore(List<String> lore) { this.lore = lore; }
}
