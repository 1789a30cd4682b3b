// Stand-in for Minecraft's BlockPos (not served by any registry here).
package net.minecraft;

public final class class_2338 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338();

    private class_2338() {
    }
}
