// Stand-in for Minecraft's ModelPart.Cuboid (not served by any registry here): a box by its corners, in
// model pixels.
package net.minecraft;

import org.joml.Matrix4f;

public final class class_628 {
    /** minX, minY, minZ */
    public final float field_3645, field_3644, field_3643;
    /** maxX, maxY, maxZ */
    public final float field_3648, field_3647, field_3646;

    public class_628(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        field_3645 = x;
        field_3644 = y;
        field_3643 = z;
        field_3648 = x + sizeX;
        field_3647 = y + sizeY;
        field_3646 = z + sizeZ;
    }

    /** Sends the eight corners, in blocks (1/16 of a pixel unit), through the matrix. */
    void emitCorners(Matrix4f matrix, class_4588 vertices) {
        for (int corner = 0; corner < 8; corner++) {
            vertices.method_22918(matrix,
                    ((corner & 1) == 0 ? field_3645 : field_3648) / 16f,
                    ((corner & 2) == 0 ? field_3644 : field_3647) / 16f,
                    ((corner & 4) == 0 ? field_3643 : field_3646) / 16f);
        }
    }
}
