/*
 * Protects dropped legendary items: when INVULNERABLE_ITEMS is on and the stack equals a cached
 * legendary item, the dropped entity is made invulnerable and, if ClearLag is hooked, exempted
 * from its clearing.
 */
package com.fenrobex.legendary.listeners;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.data.ItemData;
import com.fenrobex.legendary.utils.VersionUtil;
import com.fenrobex.legendary.versionspecific.Minecraft1_8;
import com.fenrobex.legendary.versionspecific.Minecraft1_9;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem implements Listener {

	// player drop item listener
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e) {
		if(e.getItemDrop() == null) { // check entity isn't null
			return;
		}
		if(e.getItemDrop().getItemStack().hasItemMeta() && e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) { // only named items can be legendary
			if(!LegendaryItems.getInstance().getConfig().getBoolean("INVULNERABLE_ITEMS")) {
				return;
			}
			// The match uses List.contains, that is ItemStack equality, so the dropped stack must
			// equal one of the cached stacks exactly.
			if(!ItemData.getInstance().getLegendaryItems().contains(e.getItemDrop().getItemStack())) return; // not a legendary item
			if(LegendaryItems.getInstance().isClearLagHooked()) ItemData.getInstance().addClearLag(e.getItemDrop()); // set item to clearlag exempt
			// Uses the 1.9 setter when VersionUtil reports that the invulnerable method exists,
			// and otherwise the 1.8 helper.
			if(VersionUtil.hasInvulnerableMethod()) {
				Minecraft1_9.setInvulnerable(e.getItemDrop());
			} else {
				Minecraft1_8.setInvulnerable(e.getItemDrop());
			}
		}
	}
	
}
