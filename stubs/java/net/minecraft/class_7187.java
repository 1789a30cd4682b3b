// Stand-in for Minecraft's AnimationHelper (not served by any registry here): poses a model's named
// parts at a time of an animation.
package net.minecraft;

import java.util.List;

import org.joml.Vector3f;

public final class class_7187 {
    private class_7187() {
    }

    /** createTranslationalVector: model space has y pointing down */
    public static Vector3f method_41823(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** animate(model, animation, runningTimeMs, scale, scratch) */
    public static void method_41827(class_5597<?> model, class_7184 animation, long runningTime, float scale, Vector3f scratch) {
        // The time is never wrapped by the animation's length here, unlike the game, which takes
        // it modulo the length for a looping animation.
        float seconds = runningTime / 1000f;
        animation.boneAnimations().forEach((name, transformations) -> model.method_32008().method_32088()
                .filter(part -> part.children.containsKey(name))
                .findFirst()
                .ifPresent(parent -> pose(parent.children.get(name), transformations, seconds, scale, scratch)));
    }

    private static void pose(class_630 part, List<class_7179> transformations, float seconds, float scale, Vector3f scratch) {
        for (class_7179 transformation : transformations) {
            class_7186[] keyframes = transformation.keyframes();
            int end = 0;
            while (end < keyframes.length - 1 && keyframes[end].timestamp() < seconds) {
                end++;
            }
            int start = Math.max(0, end - 1);
            float span = keyframes[end].timestamp() - keyframes[start].timestamp();
            float delta = span > 0 ? Math.max(0, Math.min(1, (seconds - keyframes[start].timestamp()) / span)) : 0;
            transformation.target().apply(part,
                    keyframes[end].interpolation().apply(scratch, delta, keyframes, start, end, scale));
        }
    }
}
