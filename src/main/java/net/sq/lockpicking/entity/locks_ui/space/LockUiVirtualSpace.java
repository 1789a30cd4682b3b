/*
 * Bundles a scene: a size, one camera and a fixed list of lights, from which the first point light
 * can be looked up.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import java.util.List;
import java.util.Optional;

import org.joml.Vector3f;

public final class LockUiVirtualSpace {
    public static final Vector3f DEFAULT_SIZE = new Vector3f(10.0f, 10.0f, 10.0f);

    private final Vector3f size;
    private final LockUiVirtualCamera camera;
    private final List<LockUiLightSource> lightSources;

    public LockUiVirtualSpace(Vector3f size, LockUiVirtualCamera camera,
                              List<LockUiLightSource> lightSources) {
        this.size = new Vector3f(size);
        this.camera = camera;
        // List.copyOf makes an unmodifiable snapshot, so later edits to the passed list have no
        // effect. It throws on a null list or a null element.
        this.lightSources = List.copyOf(lightSources);
    }

    public Vector3f getSize() {
        return new Vector3f(size);
    }

    public LockUiVirtualCamera getCamera() {
        return camera;
    }

    public List<LockUiLightSource> getLightSources() {
        return lightSources;
    }

    /**
     * Returns the first point light in list order and skips other kinds of light. The result is
     * empty if there is no point light.
     */
    public Optional<LockUiPointLightSource> getPrimaryPointLight() {
        return lightSources.stream()
                .filter(LockUiPointLightSource.class::isInstance)
                .map(LockUiPointLightSource.class::cast)
                .findFirst();
    }
}
