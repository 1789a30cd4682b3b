/*
 * Carries what renderModel needs to draw: matrix stack, vertex consumers and packed light.
 */
package net.sq.lockpicking.entity.locks_ui;

import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record LockUiRenderContext(
        class_4587 matrices,
        class_4597 vertexConsumers,
        int light
) {
}
