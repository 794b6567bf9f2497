/*
 * Keeps dropped items that ItemData marks as exempt from being removed by ClearLag, by taking them
 * out of the event's entity list.
 */
package com.fenrobex.legendary.hooks;

import com.fenrobex.legendary.data.ItemData;
import com.google.common.collect.Lists;

import java.util.List;

import me.minebuilders.clearlag.events.EntityRemoveEvent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ClearLag implements Listener {

	// clearlag event
	@EventHandler
	public void onClearLag(EntityRemoveEvent e) {
		List<Entity> exemptList = Lists.newArrayList();
		for (Entity ent : e.getEntityList()) {
			if (ent == null) continue;
			if (ent.getType() != EntityType.DROPPED_ITEM) continue;
			if (ItemData.getInstance().isClearLagExempt(ent)) exemptList.add(ent);
		}
		// Removal runs only after the scan, so the event's list is not changed while it is being
		// iterated.
		exemptList.stream().forEach((entity) -> e.getEntityList().remove(entity));
	}

}
