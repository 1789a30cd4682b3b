/*
 * Defines what a modeled lock mechanism gives the lock screen: ring definitions, a view built from
 * the plug rotation and a projection flag, hit tests that map screen size and mouse position to an
 * interaction area and hover type, and drawing. LockUiMechanismRenderer calls renderModel only
 * after it has set up the camera and applied the view transform, so implementations draw in the
 * mechanism's local space.
 */
package net.sq.lockpicking.entity.locks_ui;

import java.util.List;

import net.sq.lockpicking.UI.Lock;
import net.sq.lockpicking.UI.LockRingDefinition;
import net.sq.lockpicking.UI.LockpickType;

import org.joml.Vector2f;

public interface LockUiMechanism {
    List<LockRingDefinition> getRingDefinitions();

    LockUiMechanismView createView(float plugRotation, boolean orthographicUi);

    double getInteractionRadius(Lock lock, int screenWidth, int screenHeight, LockUiMechanismView view);

    Vector2f getInteractionCenter(Lock lock, int screenWidth, int screenHeight, LockUiMechanismView view);

    LockpickType getHoverType(Lock lock, int screenWidth, int screenHeight, int mouseX, int mouseY, LockUiMechanismView view);

    /**
     * Implementations without per-pin hit tests report NONE.
     */
    default LockUiPinInteraction getPinInteraction(Lock lock, int screenWidth, int screenHeight, int mouseX, int mouseY, LockUiMechanismView view) {
        return LockUiPinInteraction.NONE;
    }

    default Vector2f getDebugPinScreenPosition(Lock lock, int pinIndex, int screenWidth, int screenHeight, LockUiMechanismView view) {
        return null;
    }

    void renderModel(
            LockUiRenderContext context,
            Lock lock,
            boolean highlightTargetPin,
            int selectedPinIndex,
            boolean lockpickLatched,
            int animatedPinIndex,
            float animatedPinProgress
    );
}
