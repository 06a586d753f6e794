/*
 * Sells scratch-card tickets through shop signs and pays random cash prizes to players through a
 * Vault economy. On enable it looks up the economy provider and registers itself as the event
 * listener. An op writing "scratch" on a sign turns it into a shop sign. Right-clicking that sign
 * charges PRICE, bumps a sales counter in the config and hands over a ticket. Right-clicking with
 * a ticket uses up one and pays its prize 20 ticks later; tickets are told apart from plain paper
 * by the thorns enchant and the exact TICKET_NAME.
 */
package io.github.dalrinix.coregamblerlite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreGamblerLite extends JavaPlugin implements Listener {

	/**
	 * Colour codes are part of the name, and onPlayerInteract compares the name exactly.
	 */
	private static final String TICKET_NAME = ChatColor.RESET.toString() + ChatColor.BLUE.toString() + "MINECRAFT: " + ChatColor.GREEN.toString() + ChatColor.ITALIC + " SCRATCH CARD";

	public static final double PRICE = 1.0;

	/**
	 * Seeded from the clock and shared by every draw in getWinAmount.
	 */
	private static Random rand = new Random(System.currentTimeMillis());

	private Economy econ;
	/**
	 * Set in onEnable so the delayed payout task can broadcast through the server.
	 */
	private static CoreGamblerLite instance;

	@Override
	public void onEnable() {

		instance = this;

		// Returning before registerEvents means no handler ever runs with econ unset.
		if (!setupEconomy()) {
			getLogger().info("Vault not found! Plugin is disbabling!!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		getServer().getPluginManager().registerEvents(this, this);

	}

	@Override
	public void onDisable() {

	}

	/**
	 * The thresholds run from a draw in [0,1), so each prize's chance is the gap to the previous
	 * threshold: a draw of 0.0002 passes 0.00015 but not 0.00025, giving 500; $1 covers 0.0597 to
	 * 0.2854, about 22.6%, and roughly 71.5% of draws win nothing.
	 */
	public static double getWinAmount() {

		double chance = rand.nextDouble();
		double result = 0.0;

		// Cumulative probability thresholds, rarest prize first
		if (chance < 0.00005)
			result = 5000;
		else if (chance < 0.00015)
			result = 2000;
		else if (chance < 0.00025)
			result = 500;
		else if (chance < 0.00040)
			result = 50;

		else if (chance < 0.00290)
			result = 10;
		else if (chance < 0.01540)
			result = 5;
		else if (chance < 0.01805)
			result = 4;
		else if (chance < 0.03470)
			result = 3;
		else if (chance < 0.05970)
			result = 2;
		else if (chance < 0.28540)
			result = 1;
		else
			result = 0.0;

		return result;
	}

	public ItemStack getNewTicket() {

		ItemStack item = new ItemStack(Material.PAPER, 1);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(TICKET_NAME);
		// The enchant acts as a marker that onPlayerInteract requires, together with the name,
		// before treating paper as a ticket.
		meta.addEnchant(Enchantment.THORNS, 1, false);

		List<String> lore = new ArrayList<String>();
		lore.add("Right-click to use the scratch card.");
		lore.add("Possible profits:");
		lore.add(ChatColor.GREEN + "$1, $2, $3, $4, $5, $10, $50");
		lore.add(ChatColor.YELLOW + "$500, $2.000," + ChatColor.GOLD + " $5.000");

		meta.setLore(lore);
		item.setItemMeta(meta);

		return item;

	}

	/**
	 * Gives true only when Vault is loaded and a non-null Economy provider is registered.
	 */
	private boolean setupEconomy() {

		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}

		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}

		econ = rsp.getProvider();
		return econ != null;

	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignChange(SignChangeEvent event) {

		if (event.getPlayer().isOp()) {
			// The match is exact and case-sensitive, and only ops reach this check.
			if (event.getLine(0).equals("scratch")) {

				event.setLine(0, ChatColor.DARK_BLUE + "BUY a scratch");
				event.setLine(1, ChatColor.RED + "card! ( $1 )");
				event.setLine(2, ChatColor.GREEN + "WIN");
				event.setLine(3, ChatColor.GREEN + "$1 TO $5.000 !");

			}

		}
	}

	public void scratchTicketFor(Player player) {

		player.sendMessage(ChatColor.GRAY + "Scratching...");

		// The prize is fixed now, and the message and deposit follow after the 20-tick delay.
		final double prize = getWinAmount();

		getServer().getScheduler().runTaskLater(this, new Runnable() {
			@Override
			public void run() {

				// The player may log off during the delay; then nothing is paid, though the ticket
				// is already gone.
				if (player != null && player.isOnline()) {

					if (prize == 0.0) {

						player.sendMessage(ChatColor.WHITE.toString() + ChatColor.ITALIC + "You didn't win anything...");

					} else {

						econ.depositPlayer(player, prize);

						player.sendMessage(ChatColor.GOLD + "YOU WON " + ChatColor.YELLOW + "$" + prize + ChatColor.GOLD + "!");

						// Wins of 50 or more are also announced to the whole server.
						if (prize >= 50) {
							instance.getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + ChatColor.GOLD + " WON " + ChatColor.YELLOW + "$" + prize + ChatColor.GOLD + " by using a scratch ticket!");

						}

					}

				}
			}
		}, 20);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEvent event) {

		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			ItemStack item = event.getItem();
			if (item != null && item.getType() == Material.PAPER && item.hasItemMeta() && item.getItemMeta().hasEnchant(Enchantment.THORNS)
					&& item.getItemMeta().hasDisplayName() && TICKET_NAME.equals(item.getItemMeta().getDisplayName())) {

				int amount = event.getPlayer().getItemInHand().getAmount();

				// A single ticket empties the hand; a stack is reduced by one and put back.
				if (amount == 1) {

					event.getPlayer().setItemInHand(null);

				} else {

					item.setAmount(amount - 1);
					event.getPlayer().setItemInHand(item);

				}

				scratchTicketFor(event.getPlayer());

				event.getPlayer().updateInventory();

				// Cancelling keeps the click from doing its normal action with the held item.
				event.setCancelled(true);

			}
		}

	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignInteract(PlayerInteractEvent event) {

		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (event.getClickedBlock().getState() instanceof Sign) {

				Sign sign = (Sign) event.getClickedBlock().getState();
				// Matches the coloured first line written by onSignChange, so only signs set up
				// that way sell tickets.
				if (sign.getLine(0).equals(ChatColor.DARK_BLUE + "BUY a scratch")) {

					event.setCancelled(true);

					Player player = event.getPlayer();
					// Buying needs a balance of at least PRICE.
					if (PRICE > econ.getBalance(player)) {

						player.sendMessage(ChatColor.RED + "You don't have enough money.");

					} else {

						String path = "cards-sold";
						// The counter defaults to 0 when missing and is saved to disk on each
						// sale, before the money is taken.
						getConfig().set(path, getConfig().getInt(path, 0) + 1);
						saveConfig();

						econ.withdrawPlayer(player, PRICE);

						giveTicketTo(player, 1);

						event.getPlayer().updateInventory();

					}

				}

			}
		}

	}

	public void giveTicketTo(Player player, int amount) {

		ItemStack ticket = getNewTicket();
		ticket.setAmount(amount);
		// addItem returns whatever did not fit, and that is dropped at the player's feet so a full
		// inventory does not lose the ticket.
		Map<Integer, ItemStack> drops = player.getInventory().addItem(ticket);
		for (ItemStack item : drops.values()) {
			player.getWorld().dropItemNaturally(player.getLocation(), item);
		}

		player.sendMessage(ChatColor.DARK_BLUE + "You received a Scratch Card!");

	}

}
