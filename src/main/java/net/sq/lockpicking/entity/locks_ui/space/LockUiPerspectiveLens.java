/*
 * Perspective lens: builds a JOML perspective projection from a field of view given in degrees,
 * and sorts vertices relative to the camera position.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import net.minecraft.class_8251;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class LockUiPerspectiveLens implements LockUiLens {
    private final float fieldOfViewDegrees;
    private final float nearPlane;
    private final float farPlane;

    public LockUiPerspectiveLens(float fieldOfViewDegrees, float nearPlane, float farPlane) {
        this.fieldOfViewDegrees = fieldOfViewDegrees;
        this.nearPlane = nearPlane;
        this.farPlane = farPlane;
    }

    @Override
    public Matrix4f createProjectionMatrix(float aspectRatio) {
        // JOML takes the vertical field of view in radians, which is why the value is converted.
        // The aspect ratio is width over height.
        return new Matrix4f().setPerspective((float) Math.toRadians(fieldOfViewDegrees),
                aspectRatio, nearPlane, farPlane);
    }

    @Override
    public class_8251 getVertexSorter(Vector3f cameraPosition) {
        // The position is copied, so later changes to the caller's vector cannot alter the sorter.
        return class_8251.method_49909(new Vector3f(cameraPosition));
    }
}
