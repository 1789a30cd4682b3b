/*
 * Orthographic lens: the projection box is orthoScale wide, its height follows from the aspect
 * ratio, and depth runs from nearPlane to farPlane.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import net.minecraft.class_8251;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class LockUiOrthographicLens implements LockUiLens {
    private final float orthoScale;
    private final float nearPlane;
    private final float farPlane;

    public LockUiOrthographicLens(float orthoScale, float nearPlane, float farPlane) {
        this.orthoScale = orthoScale;
        this.nearPlane = nearPlane;
        this.farPlane = farPlane;
    }

    public float getOrthoScale() {
        return orthoScale;
    }

    @Override
    public Matrix4f createProjectionMatrix(float aspectRatio) {
        float halfWidth = orthoScale * 0.5f;
        // Height is width divided by aspect. For example, orthoScale 4 and aspect 2 give x from -2
        // to 2 and y from -1 to 1.
        float halfHeight = halfWidth / aspectRatio;
        return new Matrix4f().setOrtho(-halfWidth, halfWidth, -halfHeight, halfHeight,
                nearPlane, farPlane);
    }

    @Override
    public class_8251 getVertexSorter(Vector3f cameraPosition) {
        // The camera position is ignored, and the same constant sorter is returned on every call.
        return class_8251.field_43361;
    }
}
