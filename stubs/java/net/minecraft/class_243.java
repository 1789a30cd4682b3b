// Stand-in for Minecraft's Vec3d (not served by any registry here); the mod only names the type.
package net.minecraft;

public class class_243 {
}
