/*
 * Converts positions, directions, rotations and scales from Blender's Z-up axes into this Y-up
 * space. It also builds rotation quaternions from Blender-style Euler angles and from turns about
 * a local axis. Every method returns a new object and leaves its inputs untouched.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class LockUiBlenderSpaceHelper {
    private LockUiBlenderSpaceHelper() {
    }

    // Blender is Z-up; this space is Y-up, so (x, y, z) becomes (x, z, -y).
    public static Vector3f convertPosition(Vector3f blenderPosition) {
        return new Vector3f(blenderPosition.x, blenderPosition.z, -blenderPosition.y);
    }

    public static Vector3f convertDirection(Vector3f blenderDirection) {
        return new Vector3f(blenderDirection.x, blenderDirection.z, -blenderDirection.y);
    }

    /**
     * The axis map (x, y, z) to (x, z, -y) is a proper rotation, so the quaternion's vector part
     * is mapped like a vector and w is kept.
     */
    public static Quaternionf convertRotation(Quaternionf blenderRotation) {
        return new Quaternionf(blenderRotation.x, blenderRotation.z, -blenderRotation.y, blenderRotation.w).normalize();
    }

    // Scale has no sign, so the axes are only swapped.
    public static Vector3f convertScale(Vector3f blenderScale) {
        return new Vector3f(blenderScale.x, blenderScale.z, blenderScale.y);
    }

    // Builds the quaternion for a Blender XYZ Euler rotation, still in Blender's axes.
    public static Quaternionf fromBlenderEulerXYZ(float xRadians, float yRadians, float zRadians) {
        float ti = xRadians * 0.5f;
        float tj = yRadians * 0.5f;
        float th = zRadians * 0.5f;

        float ci = (float) Math.cos(ti);
        float cj = (float) Math.cos(tj);
        float ch = (float) Math.cos(th);

        float si = (float) Math.sin(ti);
        float sj = (float) Math.sin(tj);
        float sh = (float) Math.sin(th);

        float cc = ci * ch;
        float cs = ci * sh;
        float sc = si * ch;
        float ss = si * sh;

        // These terms equal the product Z·Y·X of the single-axis half-angle quaternions, so X is
        // applied first. As a check, x = y = 0 and z = θ give w = cos(θ/2) and z = sin(θ/2), with
        // the other parts 0.
        float w = cj * cc + sj * ss;
        float x = cj * sc - sj * cs;
        float y = cj * ss + sj * cc;
        float z = cj * cs - sj * sc;

        return new Quaternionf(x, y, z, w).normalize();
    }

    public static Quaternionf rotateAroundLocalAxis(Quaternionf blenderRotation, Vector3f blenderLocalAxis,
                                                    float angleRadians) {
        Quaternionf axisRotation = new Quaternionf().rotateAxis(angleRadians, blenderLocalAxis.x, blenderLocalAxis.y, blenderLocalAxis.z);
        // Multiplying on the right applies the turn in the rotation's own frame, so the axis is
        // read as a local axis.
        return new Quaternionf(blenderRotation).mul(axisRotation).normalize();
    }
}
