package com.fenrobex.legendary.versionspecific;

import java.lang.reflect.Field;

import org.bukkit.entity.Entity;

public class Minecraft1_8 {

    /*
     * Method to set Entity invulnerable if it isn't already
     * For servers before 1.9, which have no Entity.setInvulnerable
     *
     * @param Entity - The entity to make invulnerable
     *
     */
    public static void setInvulnerable(Entity entity) {
        try {
            // The server-side handle holds the flag as a boolean field named "invulnerable".
            Object handle = entity.getClass().getMethod("getHandle").invoke(entity);
            Field invulnerable = getField(handle.getClass());
            invulnerable.setAccessible(true);
            if (invulnerable.getBoolean(handle)) {
                return;
            }
            invulnerable.setBoolean(handle, true);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static Field getField(Class<?> type) throws NoSuchFieldException {
        try {
            return type.getDeclaredField("invulnerable");
        } catch (NoSuchFieldException e) {
            // The field is declared on the base entity class, above the handle's own class.
            if (type.getSuperclass() == null) throw e;
            return getField(type.getSuperclass());
        }
    }

}
