// Stand-in for ClearLag: fired before a clear; entities taken out of the list are kept.
package me.minebuilders.clearlag.events;

import java.util.List;

import org.bukkit.entity.Entity;

public class EntityRemoveEvent {

	private final List<Entity> entityList;

	public EntityRemoveEvent(List<Entity> entityList) {
		this.entityList = entityList;
	}

	public List<Entity> getEntityList() {
		return entityList;
	}
}
