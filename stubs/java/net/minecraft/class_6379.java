// Stand-in for Minecraft's Selectable (not served by any registry here): a marker for narratable children.
package net.minecraft;

public interface class_6379 {
}
