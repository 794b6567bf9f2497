/*
 * Picks which pool GiveRandom draws from: built-in ItemType or custom items.
 */
package com.fenrobex.legendary.api.enums;

public enum Item {

	DEFAULT,
	CUSTOM
	
}
