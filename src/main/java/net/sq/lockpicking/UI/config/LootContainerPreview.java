/*
 * Renders a rotatable 3D preview of a chest with a configured lock inside a clipped rectangle of
 * the GUI. render builds a matrix that centres and scales the one-unit block into the rectangle
 * and applies a base tilt plus the drag angles. It then draws the stored chest block entity and
 * passes the same matrix to renderLock, which takes the model, texture and placement from
 * LockPreviewModels. The matrix push and the scissor set at the start are both undone at the end.
 */
package net.sq.lockpicking.UI.config;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Draws a chest with a configured lock inside a config-menu panel, rotated by the given drag angles.
 * The chest is a stand-alone chest block entity drawn through the block entity renderer.
 */
public class LootContainerPreview {
    /** Full-bright packed light value. */
    private static final int LIGHT = 0xF000F0;

    private final String namespace;
    private final class_2595 blockEntity;

    public LootContainerPreview(String namespace) {
        this.namespace = namespace;
        // A single chest block entity at the origin with the default block state, not placed in
        // any world, created once and reused on every frame.
        this.blockEntity = new class_2595(class_2338.field_10980, class_2246.field_10034.method_9564());
    }

    public String getNamespace() {
        return this.namespace;
    }

    public void render(class_332 context, int x1, int y1, int x2, int y2, LootTableRegistry.LootLockSettings settings,
                       float dragYaw, float dragPitch) {
        context.method_44379(x1, y1, x2, y2);
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        // The origin moves to the panel centre, 10 pixels lower, and 150 forward in depth.
        matrices.method_46416((x1 + x2) / 2f, (y1 + y2) / 2f + 10f, 150f);
        // The scale is set by the shorter side. For a 160 by 96 panel it is 96 / 3.2 = 30, so the
        // one-unit chest spans 30 pixels.
        float scale = Math.min(x2 - x1, y2 - y1) / 3.2f;
        // flip Y so the model is upright in screen space
        matrices.method_34425(new Matrix4f().scaling(scale, -scale, scale));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(20f + dragPitch));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-35f + dragYaw));
        // The block spans 0 to 1 on each axis, so shifting by -0.5 after the rotations makes the
        // drag turn it about its centre.
        matrices.method_46416(-0.5f, -0.5f, -0.5f);
        context.method_51452();
        class_308.method_34742();
        RenderSystem.runAsFancy(() -> {
            class_310.method_1551().method_31975()
                    .method_23077(blockEntity, matrices, context.method_51450(), LIGHT, class_4608.field_21444);
            // The lock is drawn in the same pass and with the same matrix as the chest, so it
            // follows the chest's rotation.
            renderLock(matrices, context.method_51450(), settings);
        });
        context.method_51452();
        class_308.method_24211();
        matrices.method_22909();
        context.method_44380();
    }

    private void renderLock(class_4587 matrices, class_4597 vertexConsumers,
                            LootTableRegistry.LootLockSettings settings) {
        class_3879 model = LockPreviewModels.modelFor(settings.type);
        // If no model could be built, only the chest is shown.
        if (model == null) return;
        class_2960 texture = LockPreviewModels.textureFor(settings.type);
        matrices.method_22903();
        // The base point is the middle of the block's width, 0.3 up, and 0.94 along the depth,
        // near the face at 1. The configured offsets are added on top in block units.
        matrices.method_22904(0.5 + settings.offsetX, 0.3 + settings.offsetY, 0.94 + settings.offsetZ);
        LockPreviewModels.applyModelTransform(settings.type, matrices);
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23576(texture)), LIGHT,
                class_4608.field_21444, -1);
        matrices.method_22909();
    }
}
