// Stand-in for Minecraft's Dilation (not served by any registry here): how far a cuboid's drawn faces
// grow; nothing that the mod reads depends on it.
package net.minecraft;

public final class class_5605 {
    public class_5605(float radius) {
    }
}
