// Stand-in for Minecraft's VertexConsumer (not served by any registry here): takes positions only.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    /** vertex(matrix, x, y, z) */
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);
}
