// Stand-in for Minecraft's Registries (not served by any registry here): the item registry.
package net.minecraft;

public final class class_7923 {
    /** ITEM */
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        // The game's bootstrap fills the item registry before anything reads it.
        try {
            Class.forName(class_1802.class.getName());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private class_7923() {
    }
}
