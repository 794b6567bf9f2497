/*
 * Bootstraps the plugin: onEnable stores the singleton, writes the default config, builds the
 * settings, legendary and placeholder managers, binds three command names to one RootCommand, and
 * registers event listeners. Other classes reach the managers and config through the static
 * getInstance, so the instance must be set before anything that reads it. The block-break,
 * entity-death and fishing listeners are registered only when their EVENTS.* config flag is true,
 * while the drop and pickup listeners always are. A ClearLag listener and the isClearLagHooked
 * flag depend on that plugin being enabled when this one starts.
 */
package com.fenrobex.legendary;

import com.fenrobex.legendary.cmds.rootcommand.RootCommand;
import com.fenrobex.legendary.hooks.ClearLag;
import com.fenrobex.legendary.listeners.BlockBreak;
import com.fenrobex.legendary.listeners.EntityDeath;
import com.fenrobex.legendary.listeners.EntityPickUpItem;
import com.fenrobex.legendary.listeners.PlayerDropItem;
import com.fenrobex.legendary.listeners.PlayerFish;
import com.fenrobex.legendary.managers.LegendaryManager;
import com.fenrobex.legendary.managers.PlaceholderManager;
import com.fenrobex.legendary.managers.SettingsManager;
import com.fenrobex.legendary.utils.LoggerUtil;
import com.fenrobex.legendary.utils.TimeUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LegendaryItems extends JavaPlugin {

	/**
	 * Null until onEnable runs; the static getters used by ItemType and Lang read it.
	 */
	private static LegendaryItems instance;
	
	private boolean clearLagHooked;
	private SettingsManager settingsManager;
	private LegendaryManager legendaryManager;
	private PlaceholderManager placeholderManager;
	
	@Override
	public void onEnable() {
		// Set first because SettingsManager.setup and every later getInstance() call in this
		// method depend on it.
		instance = this;
		new LoggerUtil().info("======== Enabling LegendaryItems... ========");
		long startTime = System.currentTimeMillis();
		// Writes config.yml from the jar only if it is absent, so the EVENTS.* reads below have a
		// file to read.
		saveDefaultConfig();
		settingsManager = new SettingsManager();
		legendaryManager = new LegendaryManager();
		placeholderManager = new PlaceholderManager();
		getSettingsManager().setup(LegendaryItems.getInstance());
		final RootCommand rootCmd = new RootCommand(instance);
		getCommand("legendary").setExecutor(rootCmd);
		getCommand("legendaryitems").setExecutor(rootCmd);
		getCommand("legendaryitem").setExecutor(rootCmd);
		// These flags are read only here, so a change takes effect at the next enable; a missing
		// key reads as false.
		if (LegendaryItems.getInstance().getConfig().getBoolean("EVENTS.BLOCK_BREAK")) {
			getServer().getPluginManager().registerEvents(new BlockBreak(), LegendaryItems.getInstance());
		}
		if (LegendaryItems.getInstance().getConfig().getBoolean("EVENTS.ENTITY_DEATH")) {
			getServer().getPluginManager().registerEvents(new EntityDeath(), LegendaryItems.getInstance());
		}
		if (LegendaryItems.getInstance().getConfig().getBoolean("EVENTS.PLAYER_FISH")) {
			getServer().getPluginManager().registerEvents(new PlayerFish(), LegendaryItems.getInstance());
		}
		getServer().getPluginManager().registerEvents(new PlayerDropItem(), LegendaryItems.getInstance());
		getServer().getPluginManager().registerEvents(new EntityPickUpItem(), LegendaryItems.getInstance());
		if (Bukkit.getPluginManager().isPluginEnabled("ClearLag")) {
			clearLagHooked = true;
			getServer().getPluginManager().registerEvents(new ClearLag(), LegendaryItems.getInstance());
		}
		getPlaceholderManager().setupPlaceholderAPI();
		new LoggerUtil().info("======== ENABLED LegendaryItems (" + TimeUtil.getTimeDifference(startTime) + "ms) ========");
	}
	
	public boolean isClearLagHooked() {
	    return clearLagHooked;
    }
	
	public PlaceholderManager getPlaceholderManager() {
		return placeholderManager;
	}
	
	public LegendaryManager getLegendaryManager() {
		return legendaryManager;
	}
	
	public SettingsManager getSettingsManager() {
		return settingsManager;
	}
	
	public static LegendaryItems getInstance() {
		return instance;
	}
	
	
}
