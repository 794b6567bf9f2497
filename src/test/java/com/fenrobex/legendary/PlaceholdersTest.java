/*
 * Checks through the server's papi parse console line that %legendary_status_<type>% follows each
 * item's found state, for built-in and custom items alike, and that placeholders the expansion
 * does not answer are left as written.
 */
package com.fenrobex.legendary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholdersTest {

	@TempDir
	File folder;

	@Test
	void statusFollowsFoundState() throws Exception {
		Host host = new Host(folder);
		String line = "papi parse Steve %legendary_status_sword% %legendary_status_excalibur% %legendary_status_axe%";
		assertEquals("§aNot found. §aNot found. §aNot found.\n", host.run("join Steve", line));
		host.run("legendary give Steve sword", "legendary give Steve excalibur");
		assertEquals("§cAlready found. §cAlready found. §aNot found.\n", host.run(line));
	}

	@Test
	void otherPlaceholdersStay() throws Exception {
		Host host = new Host(folder);
		// legendary gives no answer for other, and the identifier other has no expansion at all.
		assertEquals("%legendary_other% %other_status_sword%\n", host.run("join Steve", "papi parse Steve %legendary_other% %other_status_sword%"));
	}
}
