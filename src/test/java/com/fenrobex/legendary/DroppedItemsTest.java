/*
 * Checks through Host console lines that a dropped legendary item is invulnerable and survives a
 * ClearLag clear, that it is protected again when picked up and dropped anew, and that it is
 * neither once INVULNERABLE_ITEMS is false.
 */
package com.fenrobex.legendary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DroppedItemsTest {

	/**
	 * Entity ids differ between runs, so the assertions match them with a digit pattern before
	 * this text.
	 */
	private static final String SWORD = ": DIAMOND_SWORD x1 name=§6§lLegendary Sword invulnerable=";

	@TempDir
	File folder;

	@Test
	void droppedLegendaryIsInvulnerableAndOutlivesClearLag() throws Exception {
		Host host = new Host(folder);
		// The replace drops everything printed before the sword's item line.
		String items = host.run("join Steve", "legendary give Steve sword", "drop Steve 0", "give Steve DIRT", "drop Steve 0", "items").replaceFirst("(?s).*?(\\d+: DIAMOND)", "$1");
		assertTrue(items.matches("\\d+" + SWORD + "true\n\\d+: DIRT x1 name=null invulnerable=false\n"), items);
		// Only the dirt is removed; the sword stays in the world.
		assertEquals("Removed 1 entities\n", host.run("lagg clear"));
		assertTrue(host.run("items").matches("\\d+" + SWORD + "true\n"));
	}

	@Test
	void pickedUpAndDroppedAgainIsProtectedAgain() throws Exception {
		Host host = new Host(folder);
		host.run("join Steve", "legendary give Steve sword", "drop Steve 0", "pickup Steve");
		assertEquals("", host.run("items"));
		assertTrue(host.run("inv Steve").startsWith("0: DIAMOND_SWORD"));
		// The new drop is protected again, so the clear removes nothing.
		assertEquals("Removed 0 entities\n", host.run("drop Steve 0", "lagg clear"));
		assertTrue(host.run("items").matches("\\d+" + SWORD + "true\n"));
	}

	@Test
	void notInvulnerableWhenTurnedOff() throws Exception {
		Host host = new Host(folder, "INVULNERABLE_ITEMS: true", "INVULNERABLE_ITEMS: false");
		assertTrue(host.run("join Steve", "legendary give Steve sword", "drop Steve 0", "items").endsWith(SWORD + "false\n"));
		assertEquals("Removed 1 entities\n", host.run("lagg clear"));
	}
}
