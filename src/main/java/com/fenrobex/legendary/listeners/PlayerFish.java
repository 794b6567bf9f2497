/*
 * Rolls the legendary chance on each fishing event that is not cancelled and has a caught entity,
 * rewarding the player on success.
 */
package com.fenrobex.legendary.listeners;

import com.fenrobex.legendary.LegendaryItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class PlayerFish implements Listener {
	
	@EventHandler
	public void onPlayerFish(PlayerFishEvent e) {
		if(e.isCancelled()) return;
		if(e.getCaught() == null) return;
		if(LegendaryItems.getInstance().getLegendaryManager().hasFoundItem()) {
			LegendaryItems.getInstance().getLegendaryManager().rewardPlayer(e.getPlayer());
		}	
	}
	
}
