// Stand-in for Minecraft's Items (not served by any registry here): air and a few vanilla items.
package net.minecraft;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air");

    static {
        for (String path : new String[]{"chest", "diamond", "gold_ingot", "iron_ingot", "stick", "tripwire_hook"}) {
            register(path);
        }
    }

    private class_1802() {
    }

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), new class_1792());
    }
}
