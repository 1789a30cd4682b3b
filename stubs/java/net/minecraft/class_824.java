// Stand-in for Minecraft's BlockEntityRenderDispatcher (not served by any registry here): a chest is
// drawn as its one-block box with the chest texture.
package net.minecraft;

public class class_824 {
    private static final class_2960 CHEST_TEXTURE = class_2960.method_60656("textures/entity/chest/normal.png");
    private static final class_628 BLOCK = new class_628(0, 0, 0, 16, 16, 16);

    /** renderEntity */
    public boolean method_23077(class_2595 blockEntity, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        BLOCK.emitCorners(matrices.method_23760().method_23761(), vertexConsumers.getBuffer(class_1921.method_23576(CHEST_TEXTURE)));
        return true;
    }
}
