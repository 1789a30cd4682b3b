/*
 * Result of a pin hit test: nearest and pressed pin indices, press progress and hover type.
 */
package net.sq.lockpicking.entity.locks_ui;

import net.sq.lockpicking.UI.LockpickType;

public record LockUiPinInteraction(
        int closestPinIndex,
        int pressedPinIndex,
        float pressProgress,
        LockpickType hoverType
) {
    /**
     * The no-hit value: both indices -1, zero progress, Far hover.
     */
    public static final LockUiPinInteraction NONE = new LockUiPinInteraction(
            -1,
            -1,
            0.0F,
            LockpickType.Far
    );
}
