// Stand-in for Minecraft's Keyframe (not served by any registry here): a value at a time in seconds.
package net.minecraft;

import org.joml.Vector3f;

public record class_7186(float timestamp, Vector3f target, class_7179.class_7180 interpolation) {
}
