// Stand-in for Minecraft's ModelPartBuilder (not served by any registry here): collects cuboids.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5606 {
    final List<class_628> cuboids = new ArrayList<>();

    /** create */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv: texture placement, which nothing here draws */
    public class_5606 method_32101(int u, int v) {
        return this;
    }

    /** cuboid(x, y, z, sizeX, sizeY, sizeZ, dilation) */
    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        cuboids.add(new class_628(x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }
}
