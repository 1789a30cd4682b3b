// Stand-in for Minecraft's Transformation (not served by any registry here): what a part's keyframes
// move, and how values between keyframes are found.
package net.minecraft;

import org.joml.Vector3f;

public record class_7179(class_7182 target, class_7186... keyframes) {

    /** Target: applies a keyframe value to a part */
    @FunctionalInterface
    public interface class_7182 {
        void apply(class_630 part, Vector3f value);
    }

    /** Targets */
    public static final class class_7183 {
        /** TRANSLATE: moves the part's pivot */
        public static final class_7182 field_37886 = (part, value) -> {
            part.field_3657 += value.x;
            part.field_3656 += value.y;
            part.field_3655 += value.z;
        };

        private class_7183() {
        }
    }

    /** Interpolation: the value at delta (0 to 1) from keyframe start to keyframe end, times scale */
    @FunctionalInterface
    public interface class_7180 {
        Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
    }

    /** Interpolations */
    public static final class class_7181 {
        /** LINEAR */
        public static final class_7180 field_37884 = (dest, delta, keyframes, start, end, scale) ->
                keyframes[start].target().lerp(keyframes[end].target(), delta, dest).mul(scale);

        private class_7181() {
        }
    }
}
