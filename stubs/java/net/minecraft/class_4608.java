// Stand-in for Minecraft's OverlayTexture (not served by any registry here).
package net.minecraft;

public final class class_4608 {
    /** DEFAULT_UV */
    public static final int field_21444 = 10 << 16;

    private class_4608() {
    }
}
