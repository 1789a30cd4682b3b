// Stand-in for Minecraft's Animation (not served by any registry here): its length and each part's
// transformations, by part name.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** comp_597 is the length in seconds. */
public record class_7184(float comp_597, Map<String, List<class_7179>> boneAnimations) {

    /** Builder */
    public static class class_7185 {
        private final float length;
        private final Map<String, List<class_7179>> transformations = new LinkedHashMap<>();

        private class_7185(float length) {
            this.length = length;
        }

        /** create(lengthInSeconds) */
        public static class_7185 method_41818(float length) {
            return new class_7185(length);
        }

        /** addBoneAnimation */
        public class_7185 method_41820(String name, class_7179 transformation) {
            transformations.computeIfAbsent(name, n -> new ArrayList<>()).add(transformation);
            return this;
        }

        /** build */
        public class_7184 method_41821() {
            return new class_7184(length, transformations);
        }
    }
}
