// Stand-in for the Bukkit API: a world that holds only dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final List<Item> items = new ArrayList<Item>();

	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = new Item(location, stack);
		items.add(item);
		return item;
	}

	/** Dropped items, oldest first. */
	public List<Item> getItems() {
		return items;
	}
}
