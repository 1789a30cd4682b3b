// Stand-in for Minecraft's MinecraftClient (not served by any registry here): the open screen, the text
// renderer and the model sets. Opening a screen prints "screen TITLE" ("screen none" for none).
package net.minecraft;

import java.io.PrintStream;

public class class_310 {
    private static class_310 instance;

    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** currentScreen */
    public class_437 field_1755;
    final PrintStream out;
    private final int width;
    private final int height;
    private final class_5599 entityModelLoader = new class_5599();
    private final class_824 blockEntityRenderDispatcher = new class_824();

    public class_310(PrintStream out, int width, int height) {
        this.out = out;
        this.width = width;
        this.height = height;
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        out.println("screen " + (screen == null ? "none" : screen.method_25440().getString()));
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }

    /** getEntityModelLoader */
    public class_5599 method_31974() {
        return entityModelLoader;
    }

    /** getBlockEntityRenderDispatcher */
    public class_824 method_31975() {
        return blockEntityRenderDispatcher;
    }
}
