/*
 * Drives the plugin's command through Host console lines and compares the printed text: help
 * paging, named and random gives, the info listing, resets, disabled types, permissions and wrong
 * word counts. Each test starts a fresh server on its own temporary folder, so no item is found at
 * first. Within a test, the found state and joined players carry over from one run call to the
 * next.
 */
package com.fenrobex.legendary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	/**
	 * Also the whole output of a give with too few words.
	 */
	private static final String GIVE_HELP = "§a/legendary give <PLAYER> <TYPE> §7Give a player a legendary item.\n";

	@TempDir
	File folder;

	@Test
	void help() throws Exception {
		Host host = new Host(folder);
		// Four subcommands fit on one page of five, so the title reads 1/1.
		String page = "§8========> §2LegendaryItems Help 1/1 §8<========\n" + GIVE_HELP
				+ "§a/legendary giverandom <PLAYER> §7Give a player a random legendary item.\n"
				+ "§a/legendary info §7View all the available items to collect.\n"
				+ "§a/legendary reset <TYPE> §7Reset the status of a legendary item.\n";
		// No argument, help 1 and an unknown word all print the same first page, and so does the
		// legendaryitems label.
		assertEquals(page, host.run("legendary"));
		assertEquals(page, host.run("legendaryitems help 1"));
		assertEquals(page, host.run("legendary unknown"));
		// Page 9 is past the only page, and x parses to page 0, so both get the out-of-range
		// message.
		assertTrue(host.run("legendaryitem help 9").endsWith("the max help page is 1.\n"));
		assertTrue(host.run("legendary help x").endsWith("the max help page is 1.\n"));
	}

	@Test
	void give() throws Exception {
		Host host = new Host(folder);
		// Steve joins first, since a give only reaches online players; lines starting with [Steve]
		// are what he received.
		String output = host.run("join Steve", "legendary give Steve sword", "inv Steve");
		assertTrue(output.contains("§aYou have given a legendary Sword to Steve.\n"));
		assertTrue(output.contains("[Steve] §8[§cLegendaryItems§8] §aYou have received a legendary Sword from CONSOLE.\n"));
		assertTrue(output.endsWith("0: DIAMOND_SWORD x1 name=§6§lLegendary Sword lore=[§7Forged before the first age.] enchants=DAMAGE_ALL=7,DURABILITY=5\n"));
		assertTrue(host.run("legendary give Steve sword").contains("This item has already been found"));

		output = host.run("legendary give Steve excalibur", "inv Steve");
		// The custom item's find is broadcast, so it is printed once for the console and again for
		// Steve.
		assertTrue(output.contains("[Server] Steve has drawn Excalibur!\n[Steve] [Server] Steve has drawn Excalibur!\n"));
		assertTrue(output.contains("1: GOLDEN_SWORD x1 name=§e§lExcalibur lore=[§7Drawn from the stone.] enchants=DAMAGE_ALL=10\n"));

		// The valid-types list leaves out types that are already found, here Sword and Excalibur.
		assertTrue(host.run("legendary give Steve spoon").endsWith("Valid Types:\n\nAxe, Pickaxe, Bow, Boots, Leggings, Chestplate, Helmet\n"));
		assertTrue(host.run("legendary give Bob axe").contains("This player is currently offline."));
	}

	@Test
	void giveRandomUntilNoneLeft() throws Exception {
		Host host = new Host(folder);
		host.run("join Steve");
		// Nine types exist, eight built in plus Excalibur, so nine random gives succeed.
		for (int i = 0; i < 9; i++) {
			String output = host.run("legendary giverandom Steve");
			assertTrue(output.contains("You have given a legendary ") && output.contains("[Steve] §8[§cLegendaryItems§8] §aYou have received"), output);
		}
		assertEquals(9, host.run("inv Steve").split("\n").length);
		assertTrue(host.run("legendary giverandom Steve").contains("There are no legendary items available."));
	}

	@Test
	void info() throws Exception {
		Host host = new Host(folder);
		String output = host.run("join Steve", "legendary give Steve sword", "legendary info");
		assertTrue(output.contains("§aSword Status: §cAlready found.\n"));
		for (String type : new String[] {"Boots", "Leggings", "Chestplate", "Helmet", "Axe", "Bow", "Pickaxe"}) {
			assertTrue(output.contains("§a" + type + " Status: §aNot found."), type);
		}
		// Leaves lang.yml with only an INFO entry that uses the custom item's status placeholder;
		// on restart, SettingsManager writes every other message back with its default.
		Files.write(host.file("lang.yml").toPath(), "INFO: \"Excalibur: %EXCALIBUR_status%\"\n".getBytes(StandardCharsets.UTF_8));
		host.restart();
		assertEquals("Excalibur: §aNot found.\n", host.run("legendary info"));
		// The restarted server has no players, so Steve joins again.
		assertTrue(host.run("join Steve", "legendary give Steve excalibur", "legendary info").endsWith("Excalibur: §cAlready found.\n"));
	}

	@Test
	void reset() throws Exception {
		Host host = new Host(folder);
		host.run("join Steve", "legendary give Steve sword", "legendary give Steve excalibur");
		// A built-in type is echoed by its own name (Sword), while the custom item is echoed as
		// typed, in upper or lower case.
		assertTrue(host.run("legendary reset sword").endsWith("§aSuccessfully reset legendary item status: Sword\n"));
		assertTrue(host.run("legendary give Steve sword").contains("You have given a legendary Sword"));
		assertTrue(host.run("legendary reset EXCALIBUR").endsWith("§aSuccessfully reset legendary item status: EXCALIBUR\n"));
		assertTrue(host.run("legendary give Steve excalibur").contains("You have given a legendary excalibur"));
		assertTrue(host.run("legendary reset spoon").contains("Valid Types:"));
	}

	@Test
	void disabledTypeIsRejected() throws Exception {
		// Turns the sword off in config.yml, so it drops out of the valid-types list, and gives
		// and resets of it are refused.
		Host host = new Host(folder, "  SWORD: true", "  SWORD: false");
		String valid = "Valid Types:\n\nAxe, Pickaxe, Bow, Boots, Leggings, Chestplate, Helmet, Excalibur\n";
		assertTrue(host.run("join Steve", "legendary give Steve sword").endsWith(valid));
		assertTrue(host.run("legendary reset sword").endsWith(valid));
		assertEquals("", host.run("inv Steve"));
	}

	@Test
	void permission() throws Exception {
		Host host = new Host(folder);
		// Alex joined without op and lacks the permission; Max joined as op, and his name appears
		// as the giver.
		assertTrue(host.run("join Alex", "as Alex legendary give Alex sword").endsWith("[Alex] §8[§cLegendaryItems§8] §cYou do not have permission to execute this command.\n"));
		assertTrue(host.run("join Max op", "as Max legendary give Max sword").contains("[Max] §8[§cLegendaryItems§8] §aYou have received a legendary Sword from Max."));
	}

	@Test
	void wrongNumberOfWords() throws Exception {
		Host host = new Host(folder);
		host.run("join Steve");
		// Two words is a wrong count for give, so only its help entry is printed.
		assertEquals(GIVE_HELP, host.run("legendary give Steve"));
		assertTrue(host.run("legendary giverandom").contains("/legendary giverandom <PLAYER>"));
	}
}
