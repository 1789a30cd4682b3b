/*
 * Draws a lock's modeled mechanism into a GUI draw context through the mechanism's own virtual
 * camera. render swaps in the lens projection, clears the model-view, sets lighting from the
 * space's primary point light or fixed defaults, then applies the camera view and mechanism
 * transform to a fresh matrix stack and has the mechanism draw. Afterwards it restores the saved
 * projection and model-view.
 */
package net.sq.lockpicking.entity.locks_ui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_308;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.sq.lockpicking.UI.Lock;
import net.sq.lockpicking.entity.locks_ui.space.LockUiPointLightSource;

import org.joml.Matrix4fStack;
import org.joml.Vector3f;

public final class LockUiMechanismRenderer {
    /**
     * Fallback key and fill directions, used when the space has no point light or the light
     * direction comes out near zero.
     */
    private static final Vector3f DEFAULT_PRIMARY_LIGHT = new Vector3f(0.35F, -0.65F, -0.68F).normalize();
    private static final Vector3f DEFAULT_FILL_LIGHT = new Vector3f(-0.45F, -0.25F, -0.86F).normalize();

    public void render(
            class_332 context,
            int screenWidth,
            int screenHeight,
            Lock lock,
            LockUiMechanismView view,
            boolean highlightTargetPin,
            int selectedPinIndex,
            boolean lockpickLatched,
            int animatedPinIndex,
            float animatedPinProgress
    ) {
        LockUiMechanism mechanism = lock.getModeledMechanism();
        // With no mechanism or no view nothing is drawn and no render state is changed.
        if (mechanism == null || view == null) {
            return;
        }

        context.method_51741(() -> RenderSystem.runAsFancy(() -> {
            RenderSystem.backupProjectionMatrix();
            // The lens builds the projection from width over height (800x600 gives about 1.333)
            // and the vertex sorter from the camera position.
            RenderSystem.setProjectionMatrix(
                    view.space().getCamera().getLens().createProjectionMatrix((float) screenWidth / screenHeight),
                    view.space().getCamera().getLens().getVertexSorter(view.space().getCamera().getPosition())
            );

            Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
            modelViewStack.pushMatrix();
            // With the model-view at identity, the camera's applyView on the new stack below is
            // the only view transform in effect.
            modelViewStack.identity();
            RenderSystem.applyModelViewMatrix();
            applyLighting(view);

            class_4587 matrices = new class_4587();
            view.space().getCamera().applyView(matrices);

            // Full-bright packed light
            LockUiRenderContext renderContext = new LockUiRenderContext(
                    matrices,
                    context.method_51450(),
                    15728880
            );

            // The push and pop keep the mechanism transform from outlasting renderModel on this
            // stack.
            matrices.method_22903();
            LockUiProjectionHelper.applyTransform(matrices, view.transform());
            mechanism.renderModel(
                    renderContext,
                    lock,
                    highlightTargetPin,
                    selectedPinIndex,
                    lockpickLatched,
                    animatedPinIndex,
                    animatedPinProgress
            );
            matrices.method_22909();

            // Called while the lock's projection and model-view are still set, before the restores
            // below.
            context.method_51450().method_22993();

            // Restores run in reverse of setup: model-view first, then projection.
            modelViewStack.popMatrix();
            RenderSystem.applyModelViewMatrix();
            RenderSystem.restoreProjectionMatrix();
            class_308.method_24211();
        }));
    }

    private void applyLighting(LockUiMechanismView view) {
        LockUiPointLightSource pointLight = view.space().getPrimaryPointLight().orElse(null);
        if (pointLight == null) {
            RenderSystem.setupGui3DDiffuseLighting(DEFAULT_PRIMARY_LIGHT, DEFAULT_FILL_LIGHT);
            return;
        }

        // Points from the mechanism's translation toward the light, then turns that into camera
        // space with the inverse camera rotation.
        Vector3f lightDirection = pointLight.getPosition()
                .sub(view.transform().getTranslation())
                .rotate(view.space().getCamera().getInverseRotation());
        // A light at the mechanism's origin gives a zero vector that can't be normalized, so the
        // default is used.
        if (lightDirection.lengthSquared() < 1.0e-5F) {
            lightDirection.set(DEFAULT_PRIMARY_LIGHT);
        } else {
            lightDirection.normalize();
        }

        // Fill comes from the opposite side, halved on X and Z and quartered on Y: a key of (0.6,
        // 0, -0.8) gives (-0.3, 0, 0.4), normalized to (-0.6, 0, 0.8).
        Vector3f fillDirection = new Vector3f(lightDirection).mul(-0.5F, 0.25F, -0.5F);
        if (fillDirection.lengthSquared() < 1.0e-5F) {
            fillDirection.set(DEFAULT_FILL_LIGHT);
        } else {
            fillDirection.normalize();
        }

        RenderSystem.setupGui3DDiffuseLighting(lightDirection, fillDirection);
    }
}
