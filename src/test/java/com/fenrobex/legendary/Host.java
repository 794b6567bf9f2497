package com.fenrobex.legendary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

/**
 * The stand-in server in-process: a fresh server and freshly loaded plugin classes on the test's folder.
 */
final class Host {

	private final File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private CraftServer server;
	/** What the last start printed. */
	String started;

	/** Starts; with replacements (pairs of old and new text), on the shipped config.yml so changed. */
	Host(File folder, String... replacements) throws Exception {
		this.folder = folder;
		if (replacements.length > 0) {
			String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
			for (int i = 0; i < replacements.length; i += 2) {
				config = config.replace(replacements[i], replacements[i + 1]);
			}
			file("config.yml").getParentFile().mkdirs();
			Files.write(file("config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		start();
	}

	File file(String name) {
		return new File(folder, "plugins/LegendaryItems/" + name);
	}

	void restart() throws Exception {
		server.stop();
		start();
	}

	private void start() throws Exception {
		server = new CraftServer(folder, new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
		started = run();
	}

	/** Runs console lines; returns all that was printed since the last call. */
	String run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		String output = printed.toString("UTF-8");
		printed.reset();
		return output;
	}
}
