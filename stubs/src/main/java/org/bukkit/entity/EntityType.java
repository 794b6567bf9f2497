// Stand-in for the Bukkit API: the kinds of entity that the stand-in server makes.
package org.bukkit.entity;

public enum EntityType {

	DROPPED_ITEM, PLAYER, ZOMBIE
}
