// Stand-in for Minecraft's BlockState (not served by any registry here).
package net.minecraft;

public final class class_2680 {
}
