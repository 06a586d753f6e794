package io.github.dalrinix.coregamblerlite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CoreGamblerLiteTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(boolean withVault, String... lines) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(withVault);
		for (String line : lines)
			server.command(line);
		return server;
	}

	private boolean printed(String text) throws Exception {
		return out.toString("UTF-8").contains(text);
	}

	@Test
	void withoutVaultThePluginDisablesItself() throws Exception {
		start(false, "Alex op", "Alex sign scratch");
		assertTrue(printed("[sign] scratch |"));
	}

	@Test
	void onlyAnOperatorMakesAShopSign() throws Exception {
		start(true, "Steve sign scratch", "Alex op", "Alex sign scratch");
		assertTrue(printed("[sign] scratch |") && printed("[sign] §1BUY a scratch | §ccard! ( $1 ) | §aWIN | §a$1 TO $5.000 !"));
	}

	@Test
	void aClickOnTheShopSignSellsACard() throws Exception {
		Server server = start(true, "Alex op", "Alex sign scratch", "Steve pay 1.5", "Steve click", "Steve click");
		CoreGamblerLite plugin = (CoreGamblerLite) server.plugin;
		Player steve = server.player("Steve");
		assertEquals(0.5, server.economy.getBalance(steve));
		assertEquals(1, plugin.getConfig().getInt("cards-sold", 0));
		assertTrue(printed("[Steve's hand] " + plugin.getNewTicket()) && printed("You don't have enough money."));
		for (int i = 0; i < 36; i++)
			steve.getInventory().addItem(new ItemStack(Material.PAPER, 1));
		server.command("Steve pay 1");
		server.command("Steve click");
		assertTrue(printed(plugin.getNewTicket() + " dropped at Steve's feet"));
	}

	@Test
	void aCardIsScratchedAndItsPrizePaidTwentyTicksLater() throws Exception {
		Server server = start(true);
		server.player("Alex").setItemInHand(new ItemStack(Material.PAPER, 1));
		server.command("Alex use");
		assertFalse(printed("Scratching..."));
		Player steve = server.player("Steve");
		((CoreGamblerLite) server.plugin).giveTicketTo(steve, 2);
		server.command("Steve use");
		assertEquals(1, steve.getItemInHand().getAmount());
		server.passTicks(19);
		assertFalse(printed("WON") || printed("You didn't win anything..."));
		server.passTicks(1);
		double prize = server.economy.getBalance(steve);
		assertTrue(printed("Scratching...") && printed(prize == 0 ? "You didn't win anything..." : "YOU WON §e$" + prize));
	}

	@Test
	void aboutTwentyEightPercentOfDrawsWinAListedPrize() {
		int wins = 0;
		for (int i = 0; i < 100000; i++) {
			double prize = CoreGamblerLite.getWinAmount();
			assertTrue(" 0.0 1.0 2.0 3.0 4.0 5.0 10.0 50.0 500.0 2000.0 5000.0 ".contains(" " + prize + " "));
			wins += prize > 0 ? 1 : 0;
		}
		assertEquals(0.2854, wins / 100000.0, 0.01);
	}
}
