// Stand-in for Minecraft's RenderLayer (not served by any registry here): the texture that a draw uses.
package net.minecraft;

public final class class_1921 {
    final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    /** an entity layer for the texture */
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921(texture);
    }

    /** another entity layer for the texture */
    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921(texture);
    }

    /** an outline layer for the texture */
    public static class_1921 method_42600(class_2960 texture) {
        return new class_1921(texture);
    }
}
