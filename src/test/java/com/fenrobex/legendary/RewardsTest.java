/*
 * Checks the three ways of finding an item, block break, mob kill and fishing, with the chance
 * raised to 1.0. Each event finds one item until all nine are found. Nothing is found when the
 * break is cancelled, the catch is empty, the block-break source is switched off or the chance is
 * 0. A full inventory puts the reward on the ground.
 */
package com.fenrobex.legendary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RewardsTest {

	private static final String ALWAYS = "LEGENDARY_CHANCE: 1.0";

	@TempDir
	File folder;

	private static int found(String output) {
		// Counts the find texts. The -1 limit keeps a trailing empty part, so two matches, one of
		// them at the very end, still split into 3 parts and give a count of 2.
		return output.split("§aSteve has just found a legendary ", -1).length - 1;
	}

	@Test
	void breakKillAndFishEachFindOneUntilAllAreFound() throws Exception {
		Host host = new Host(folder, "LEGENDARY_CHANCE: 0.05", ALWAYS);
		host.run("join Steve");
		StringBuilder all = new StringBuilder();
		for (String line : new String[] {"break Steve", "kill Steve", "fish Steve"}) {
			String output = host.run(line);
			all.append(output);
			assertTrue(output.startsWith("§8[§cLegendaryItems§8] §aSteve has just found a legendary ") || output.startsWith("[Server] Steve has drawn Excalibur!"), output);
			// Each find is printed twice, once for the console and once for Steve.
			assertEquals(2, found(output), output);
		}
		assertEquals(3, host.run("inv Steve").split("\n").length);
		String output = host.run("break Steve", "kill Steve", "fish Steve", "break Steve", "kill Steve", "fish Steve", "break Steve", "kill Steve", "fish Steve");
		// Six finds at two lines each; the last three events find nothing, since all nine items
		// are found by then.
		assertEquals(12, found(output), output);
		assertTrue(all.append(output).toString().contains("[Server] Steve has drawn Excalibur!\n"));
		assertEquals(9, host.run("inv Steve").split("\n").length);
	}

	@Test
	void nothingIsFound() throws Exception {
		// Separate subfolders, since each Host here runs with its own config.
		assertEquals("", new Host(new File(folder, "a"), "LEGENDARY_CHANCE: 0.05", ALWAYS).run("join Steve", "fish Steve nothing", "break Steve cancelled", "inv Steve"));
		assertEquals("", new Host(new File(folder, "b"), "LEGENDARY_CHANCE: 0.05", ALWAYS, "BLOCK_BREAK: true", "BLOCK_BREAK: false").run("join Steve", "break Steve", "inv Steve"));
		assertEquals("", new Host(new File(folder, "c"), "LEGENDARY_CHANCE: 0.05", "LEGENDARY_CHANCE: 0").run("join Steve", "break Steve", "kill Steve", "fish Steve", "inv Steve"));
	}

	@Test
	void fullInventoryDropsTheReward() throws Exception {
		Host host = new Host(folder, "LEGENDARY_CHANCE: 0.05", ALWAYS);
		host.run("join Steve");
		for (int i = 0; i < 36; i++) {
			host.run("give Steve DIRT");
		}
		assertTrue(host.run("break Steve").contains("Steve has just found a legendary "));
		String output = host.run("items");
		assertTrue(output.matches("\\d+: \\w+ x1 name=§.+ invulnerable=false\n"), output);
	}
}
