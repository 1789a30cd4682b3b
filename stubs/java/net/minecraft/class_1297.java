// Stand-in for Minecraft's Entity (not served by any registry here): only a type bound for models.
package net.minecraft;

public abstract class class_1297 {
}
