// Stand-in for the Bukkit API: a player reeled in, with a catch or none.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishEvent {

	private final Player player;
	private final Entity caught;

	public PlayerFishEvent(Player player, Entity caught) {
		this.player = player;
		this.caught = caught;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getCaught() {
		return caught;
	}

	/** Nothing on the stand-in server cancels a catch. */
	public boolean isCancelled() {
		return false;
	}
}
