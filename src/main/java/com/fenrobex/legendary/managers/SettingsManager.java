package com.fenrobex.legendary.managers;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.Lang;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsManager {

	private FileConfiguration lang;

	/**
	 * Loads lang.yml from the data folder, first writing each message it lacks with its default.
	 * Messages already in the file are kept as edited.
	 */
	public void setup(LegendaryItems instance) {
		File langFile = new File(instance.getDataFolder(), "lang.yml");
		lang = YamlConfiguration.loadConfiguration(langFile);
		for (Lang message : Lang.values()) {
			if (!lang.isSet(message.getPath())) lang.set(message.getPath(), message.getDefault());
		}
		try {
			lang.save(langFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public FileConfiguration getLang() {
		return lang;
	}

}
