package com.fenrobex.legendary.listeners;

import com.fenrobex.legendary.LegendaryItems;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityDeath implements Listener {

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// Only a death with a player killer rolls, and the killer is rewarded.
		Player killer = e.getEntity().getKiller();
		if(killer == null) return;
		if(LegendaryItems.getInstance().getLegendaryManager().hasFoundItem()) {
			LegendaryItems.getInstance().getLegendaryManager().rewardPlayer(killer);
		}
	}
}
