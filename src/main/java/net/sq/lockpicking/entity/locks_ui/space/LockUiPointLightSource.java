/*
 * Immutable point light with a position and an intensity. The position is copied on the way in and
 * on every read, so no caller can change it.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import org.joml.Vector3f;

public final class LockUiPointLightSource implements LockUiLightSource {
    private final Vector3f position;
    private final float intensity;

    public LockUiPointLightSource(Vector3f position, float intensity) {
        this.position = new Vector3f(position);
        this.intensity = intensity;
    }

    public Vector3f getPosition() {
        return new Vector3f(position);
    }

    public float getIntensity() {
        return intensity;
    }
}
