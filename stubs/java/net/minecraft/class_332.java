// Stand-in for Minecraft's DrawContext (not served by any registry here). Nothing is rasterised: each
// draw prints one line, "fill X1 Y1 X2 Y2 AARRGGBB", "text X Y STRING" or "texture X Y IDENTIFIER"
// (for 3D models, at the centre of what they cover on screen). With no stream it draws silently.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;

    public class_332(PrintStream out, int width, int height) {
        this.out = out;
        this.vertexConsumers = new class_4597.class_4598(this::print, width, height);
    }

    private void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    /** drawBorder: four one-pixel fills */
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        print("texture " + x + " " + y + " " + texture);
    }

    /** drawTextWithShadow */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        print("text " + x + " " + y + " " + text);
        return x + textRenderer.method_1727(text);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_25303(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color);
    }

    /** drawItem: the item's texture */
    public void method_51427(class_1799 stack, int x, int y) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        print("texture " + x + " " + y + " " + id.method_12836() + ":item/" + id.method_12832());
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void method_44380() {
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** getVertexConsumers */
    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    /** draw: flushes the pending 3D draws */
    public void method_51452() {
        vertexConsumers.method_22993();
    }

    /** draw(callback) */
    public void method_51741(Runnable drawCallback) {
        method_51452();
        drawCallback.run();
        method_51452();
    }
}
