package com.fenrobex.legendary.versionspecific;

import org.bukkit.entity.Entity;

public class Minecraft1_9 {

    /*
     * Method to set Entity invulnerable if it isn't already
     * Only available from 1.9 onwards
     *
     * @param Entity - The entity to make invulnerable
     *
     */
    public static void setInvulnerable(Entity entity) {
        // These Entity methods only exist where VersionUtil.hasInvulnerableMethod() returns true.
        if (entity.isInvulnerable()) {
            return;
        }

        entity.setInvulnerable(true);
    }

}
