package net.sq.lockpicking.entity.locks;

import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;

/**
 * A lock's model on its root part. Until each lock has its own shape, every one is the same
 * placeholder: a body with a shackle on top.
 */
public abstract class LockModel extends class_3879 {
    private final class_630 root;

    protected LockModel(class_630 root) {
        this.root = root;
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        modelData.method_32111().method_32117("body", class_5606.method_32108()
                .method_32101(0, 0).method_32098(-3.0F, 0.0F, -1.0F, 6.0F, 5.0F, 2.0F, new class_5605(0.0F))
                .method_32101(0, 7).method_32098(-2.0F, -3.0F, -0.5F, 4.0F, 3.0F, 1.0F, new class_5605(0.0F)),
                class_5603.field_27701);
        return class_5607.method_32110(modelData, 16, 16);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.method_22699(matrices, vertices, light, overlay, color);
    }
}
