package com.fenrobex.legendary.listeners;

import com.fenrobex.legendary.LegendaryItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(e.isCancelled()) return;
		// Every block break that is not cancelled rolls the chance. This returns false once both pools are empty.
		if(LegendaryItems.getInstance().getLegendaryManager().hasFoundItem()) {
			LegendaryItems.getInstance().getLegendaryManager().rewardPlayer(e.getPlayer());
		}	
	}
}
