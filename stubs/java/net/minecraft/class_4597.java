// Stand-in for Minecraft's VertexConsumerProvider (not served by any registry here). Nothing is
// rasterised: the Immediate one takes each layer's vertices to the screen through RenderSystem's
// projection and, when drawn, prints "texture X Y IDENTIFIER" at the centre of what each layer covered.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate */
    class class_4598 implements class_4597 {
        private final Consumer<String> printer;
        private final int width;
        private final int height;
        /** Per texture: min x, min y, max x, max y on screen. */
        private final Map<class_2960, float[]> bounds = new LinkedHashMap<>();

        public class_4598(Consumer<String> printer, int width, int height) {
            this.printer = printer;
            this.width = width;
            this.height = height;
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            Matrix4f projection = new Matrix4f(RenderSystem.getProjectionMatrix()).mul(RenderSystem.getModelViewStack());
            return new class_4588() {
                @Override
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    Vector4f clip = new Matrix4f(projection).mul(matrix).transform(new Vector4f(x, y, z, 1));
                    float screenX = (clip.x / clip.w + 1) * 0.5f * width;
                    float screenY = (1 - clip.y / clip.w) * 0.5f * height;
                    float[] box = bounds.computeIfAbsent(layer.texture,
                            t -> new float[]{Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE});
                    box[0] = Math.min(box[0], screenX);
                    box[1] = Math.min(box[1], screenY);
                    box[2] = Math.max(box[2], screenX);
                    box[3] = Math.max(box[3], screenY);
                    return this;
                }
            };
        }

        /** draw */
        public void method_22993() {
            bounds.forEach((texture, box) -> printer.accept("texture " + Math.round((box[0] + box[2]) / 2) + " "
                    + Math.round((box[1] + box[3]) / 2) + " " + texture));
            bounds.clear();
        }
    }
}
