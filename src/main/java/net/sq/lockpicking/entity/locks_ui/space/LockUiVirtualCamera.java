/*
 * Holds a camera pose and its lens, and copies position and rotation in and out. It turns the pose
 * into a view transform that undoes the rotation and moves the camera to the origin.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class LockUiVirtualCamera {
    private final Vector3f position;
    private final Quaternionf rotation;
    private final LockUiLens lens;

    public LockUiVirtualCamera(Vector3f position, Quaternionf rotation, LockUiLens lens) {
        this.position = new Vector3f(position);
        this.rotation = new Quaternionf(rotation);
        this.lens = lens;
    }

    public Vector3f getPosition() {
        return new Vector3f(position);
    }

    public Quaternionf getRotation() {
        return new Quaternionf(rotation);
    }

    public Quaternionf getInverseRotation() {
        return new Quaternionf(rotation).conjugate();
    }

    public LockUiLens getLens() {
        return lens;
    }

    public Matrix4f createViewMatrix() {
        // JOML appends each step on the right, so points are translated first and then rotated. A
        // camera at (0, 0, 5) with no rotation maps (0, 0, 0) to (0, 0, -5).
        return new Matrix4f()
                .rotate(getInverseRotation())
                .translate(-position.x, -position.y, -position.z);
    }

    public void applyView(class_4587 matrices) {
        // Uses the same steps, in the same order, as createViewMatrix.
        matrices.method_22907(getInverseRotation());
        matrices.method_46416(-position.x, -position.y, -position.z);
    }
}
