// Stand-in for the Bukkit API: a player broke a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockBreakEvent {

	private final Player player;
	private final boolean cancelled;

	/** A cancelled break is one that, say, a protected area forbids. */
	public BlockBreakEvent(Player player, boolean cancelled) {
		this.player = player;
		this.cancelled = cancelled;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public Player getPlayer() {
		return player;
	}
}
