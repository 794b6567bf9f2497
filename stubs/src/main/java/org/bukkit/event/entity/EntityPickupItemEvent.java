// Stand-in for the Bukkit API: an entity picks a dropped item up.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class EntityPickupItemEvent {

	private final Item item;

	public EntityPickupItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
