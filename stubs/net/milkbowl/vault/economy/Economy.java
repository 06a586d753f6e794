// Stand-in for Vault's economy.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.entity.Player;

public class Economy {

	private Map<String, Double> balances = new HashMap<>();
	public double getBalance(Player player) { return balances.getOrDefault(player.getName(), 0.0); }
	/**
	 * This returns void in this stub, whereas Vault's withdrawPlayer returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount) { depositPlayer(player, -amount); }

	public void depositPlayer(Player player, double amount) {
		System.out.println("[economy] " + player.getName() + " has $" + balances.merge(player.getName(), amount, Double::sum));
	}
}
