// Stand-in for the Bukkit API: a player dropped an item, which now lies in the world.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {

	private final Item drop;

	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
