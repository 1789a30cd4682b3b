// Stand-in for Minecraft's Blocks (not served by any registry here).
package net.minecraft;

public final class class_2246 {
    /** CHEST */
    public static final class_2248 field_10034 = new class_2248();

    private class_2246() {
    }
}
