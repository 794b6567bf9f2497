/*
 * Checks what a start writes and what survives a restart: config.yml is copied byte for byte from
 * the shipped one, lang.yml holds every message at its default, edited messages are used after a
 * restart, and found items are remembered in data.json and customdata.json.
 */
package com.fenrobex.legendary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrobex.legendary.api.enums.Lang;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifecycleTest {

	@TempDir
	File folder;

	@Test
	void startWritesConfigAndLang() throws Exception {
		Host host = new Host(folder);
		assertTrue(host.started.contains("ENABLED LegendaryItems ("));
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(host.file("config.yml").toPath()));
		FileConfiguration lang = YamlConfiguration.loadConfiguration(host.file("lang.yml"));
		for (Lang message : Lang.values()) {
			assertEquals(message.getDefault(), lang.getString(message.getPath()));
		}
	}

	@Test
	void messagesComeFromLang() throws Exception {
		Host host = new Host(folder);
		FileConfiguration lang = YamlConfiguration.loadConfiguration(host.file("lang.yml"));
		// The edits are saved before the restart, since lang.yml is read only in
		// SettingsManager.setup.
		lang.set("PREFIX", "<LI> ");
		lang.set("ITEM_RESET", "&aReset %type%!");
		lang.save(host.file("lang.yml"));
		host.restart();
		// The prefix goes before the message, & colour codes become §, and %type% becomes Sword.
		assertEquals("<LI> §aReset Sword!\n", host.run("legendary reset sword"));

		lang.set("ITEM_RESET", "");
		lang.save(host.file("lang.yml"));
		host.restart();
		// An empty message prints nothing, not even the prefix.
		assertEquals("", host.run("legendary reset sword"));
	}

	@Test
	void foundStateSurvivesRestart() throws Exception {
		Host host = new Host(folder);
		host.run("join Steve", "legendary give Steve sword", "legendary give Steve excalibur");
		host.restart();
		assertTrue(host.file("data.json").exists() && host.file("customdata.json").exists());
		String output = host.run("join Steve", "legendary give Steve sword", "legendary give Steve excalibur");
		// The sword is refused as already found, and Excalibur is refused by the valid-types list,
		// which leaves found items out.
		assertTrue(output.contains("already been found"));
		assertTrue(output.contains("Valid Types:"));
		assertEquals("", host.run("inv Steve"));
	}
}
