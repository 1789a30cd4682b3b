/*
 * Holds an immutable placement for the mechanism: translation, rotation, uniform scale, a pivot in
 * model space and an extra rotation about screen-space Z. The constructors and getters copy every
 * vector and quaternion, so an instance can't be changed through them. createModelMatrix maps a
 * model point p to translation + rotation(scale · (p − pivot)), which puts the pivot at
 * translation.
 */
package net.sq.lockpicking.entity.locks_ui;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class LockUiMechanismTransform {
    private final Vector3f translation;
    private final Quaternionf rotation;
    private final float scale;
    private final Vector3f pivot;
    private final float screenSpaceRotation;

    public LockUiMechanismTransform(
            Vector3f translation,
            Quaternionf rotation,
            float scale,
            Vector3f pivot
    ) {
        this(translation, rotation, scale, pivot, 0.0F);
    }

    public LockUiMechanismTransform(
            Vector3f translation,
            Quaternionf rotation,
            float scale,
            Vector3f pivot,
            float screenSpaceRotation
    ) {
        this.translation = new Vector3f(translation);
        this.rotation = new Quaternionf(rotation);
        this.scale = scale;
        this.pivot = new Vector3f(pivot);
        this.screenSpaceRotation = screenSpaceRotation;
    }

    public Vector3f getTranslation() {
        return new Vector3f(translation);
    }

    public Quaternionf getRotation() {
        return new Quaternionf(rotation);
    }

    public float getScale() {
        return scale;
    }

    public Vector3f getPivot() {
        return new Vector3f(pivot);
    }

    public float getScreenSpaceRotation() {
        return screenSpaceRotation;
    }

    /**
     * screenSpaceRotation is not part of this matrix. Example: pivot (0, 8, 0), scale 2, no
     * rotation and translation (1, 0, 0) send local (0, 10, 0) to (1, 4, 0).
     */
    public Matrix4f createModelMatrix() {
        return new Matrix4f()
                .translate(translation)
                .rotate(rotation)
                .scale(scale)
                .translate(-pivot.x, -pivot.y, -pivot.z);
    }
}
