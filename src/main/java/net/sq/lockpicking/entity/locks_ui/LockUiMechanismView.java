/*
 * Pairs the virtual space, which supplies camera and lights, with the mechanism's placement.
 */
package net.sq.lockpicking.entity.locks_ui;

import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualSpace;

public record LockUiMechanismView(
        LockUiVirtualSpace space,
        LockUiMechanismTransform transform
) {
}
