// Stand-in for Minecraft's VertexSorter (not served by any registry here): nothing is sorted here.
package net.minecraft;

import org.joml.Vector3f;

public final class class_8251 {
    /** BY_Z */
    public static final class_8251 field_43361 = new class_8251();

    private class_8251() {
    }

    /** byDistance */
    public static class_8251 method_49909(Vector3f origin) {
        return new class_8251();
    }
}
