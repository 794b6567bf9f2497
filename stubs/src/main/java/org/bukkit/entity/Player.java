// Stand-in for the Bukkit API: an online player; an op has every permission, anyone else none.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final boolean op;
	private final Inventory inventory = new Inventory(36);

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location, null);
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// The permission is ignored: an op passes every check and anyone else fails it, unlike
		// Bukkit, where each permission's settings decide.
		return op;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
