/*
 * Drives the plugin through the console server stub: start captures System.out, builds a Server
 * that enables the plugin.yml main class with or without Vault, and replays console lines. printed
 * then searches the captured text, which the tests check together with balances and config
 * counters.
 */
package io.github.dalrinix.coregamblerlite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CoreGamblerLiteTest {

	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(boolean withVault, String... lines) throws Exception {
		// System.out is redirected before the Server is built, so messages from onEnable are
		// captured too. Encoding with UTF-8 here and decoding with UTF-8 in printed keeps the §
		// codes intact.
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
		// Steve is not op, so his sign prints unchanged. Once Alex is op'd, his sign is rewritten
		// into the four shop lines.
		start(true, "Steve sign scratch", "Alex op", "Alex sign scratch");
		assertTrue(printed("[sign] scratch |") && printed("[sign] §1BUY a scratch | §ccard! ( $1 ) | §aWIN | §a$1 TO $5.000 !"));
	}

	@Test
	void aClickOnTheShopSignSellsACard() throws Exception {
		// Paying 1.5 covers one $1 card: the first click leaves 0.5, and the second click cannot
		// pay.
		Server server = start(true, "Alex op", "Alex sign scratch", "Steve pay 1.5", "Steve click", "Steve click");
		CoreGamblerLite plugin = (CoreGamblerLite) server.plugin;
		Player steve = server.player("Steve");
		assertEquals(0.5, server.economy.getBalance(steve));
		assertEquals(1, plugin.getConfig().getInt("cards-sold", 0));
		// The 37 calls here plus the card already sold exceed the player's 36 slots, and the test
		// expects the overflow to be dropped at Steve.
		for (int i = 0; i <= 36; i++)
			plugin.giveTicketTo(steve, 1);
		assertTrue(printed("holds " + plugin.getNewTicket()) && printed("enough money") && printed(plugin.getNewTicket() + " dropped at Steve"));
	}

	@Test
	void aCardIsScratchedAndItsPrizePaidTwentyTicksLater() throws Exception {
		Server server = start(true);
		Player steve = server.player("Steve");
		((CoreGamblerLite) server.plugin).giveTicketTo(steve, 2);
		server.command("Steve use");
		server.passTicks(19);
		assertFalse(printed("WON") || printed("didn't win"));
		server.passTicks(1);
		double prize = server.economy.getBalance(steve);
		assertTrue(printed("Scratching") && printed(prize == 0 ? "didn't win" : "WON §e$" + prize));
		steve.getItemInHand().setItemMeta(null);
		server.command("Steve use");
		// Only the first use took a card from the stack of 2. The item stripped of its meta was
		// not consumed.
		assertEquals(1, steve.getItemInHand().getAmount());
	}

	@Test
	void aboutTwentyEightPercentOfDrawsWinAListedPrize() {
		int wins = 0;
		for (int i = 0; i < 1e5; i++) {
			double prize = CoreGamblerLite.getWinAmount();
			assertTrue(" 0.0 1.0 2.0 3.0 4.0 5.0 10.0 50.0 500.0 2000.0 5000.0 ".contains(" " + prize + " "));
			wins += prize > 0 ? 1 : 0;
		}
		// With 1e5 draws, the standard error of a 0.2854 rate is about 0.0014, so the 0.01
		// tolerance is roughly seven of them.
		assertEquals(0.2854, wins / 1e5, 0.01);
	}
}
