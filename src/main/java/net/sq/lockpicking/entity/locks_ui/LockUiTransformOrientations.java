/*
 * Turns an orientation choice into a frame rotation and uses it to spin a local rotation about an
 * axis given in that frame. resolveOrientationRotation picks the frame; rotateAroundOrientedAxis
 * turns the axis into it and premultiplies the result.
 */
package net.sq.lockpicking.entity.locks_ui;

import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualCamera;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class LockUiTransformOrientations {
    private LockUiTransformOrientations() {
    }

    public static Quaternionf resolveOrientationRotation(
            LockUiTransformOrientation orientation,
            Quaternionf localRotation,
            LockUiVirtualCamera camera
    ) {
        return switch (orientation) {
            case GLOBAL -> new Quaternionf();
            case LOCAL -> new Quaternionf(localRotation).normalize();
            // Without a camera, VIEW falls back to the world frame.
            case VIEW -> camera == null ? new Quaternionf() : camera.getRotation().normalize();
        };
    }

    public static Quaternionf rotateAroundOrientedAxis(
            LockUiTransformOrientation orientation,
            Quaternionf localRotation,
            LockUiVirtualCamera camera,
            Vector3f axis,
            float angle
    ) {
        Vector3f orientedAxis = new Vector3f(axis).rotate(resolveOrientationRotation(orientation, localRotation, camera));
        // A zero axis leaves the rotation unchanged, returned as a copy.
        if (orientedAxis.lengthSquared() < 1.0e-5F) {
            return new Quaternionf(localRotation);
        }

        orientedAxis.normalize();
        // Premultiplying applies the turn after localRotation, so the axis stays fixed in the
        // chosen frame; for example LOCAL with axis (0, 0, 1) spins the object about its own Z.
        return new Quaternionf()
                .rotateAxis(angle, orientedAxis.x, orientedAxis.y, orientedAxis.z)
                .mul(localRotation);
    }
}
