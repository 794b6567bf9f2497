package com.fenrobex.legendary.listeners;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.data.ItemData;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;

public class EntityPickUpItem implements Listener {

	// item picked up event for clearlag hook
	@EventHandler
	public void onEntityPickUpItem(EntityPickupItemEvent e) {
		// Exemptions are only recorded while ClearLag is hooked.
		if (!LegendaryItems.getInstance().isClearLagHooked()) return; // clearlag isn't hooked
		if (!ItemData.getInstance().isClearLagExempt(e.getItem())) return; // item isnt exempt from clearlag
		// The picked-up entity no longer needs protecting. Dropping it keeps the exempt list from
		// growing, and a later drop registers a new entity.
		ItemData.getInstance().removeClearLag(e.getItem()); // remove item from exempt
	}
	
}
