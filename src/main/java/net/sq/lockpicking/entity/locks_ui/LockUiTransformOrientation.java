/*
 * Selects the frame an axis is read in: world, object or camera.
 */
package net.sq.lockpicking.entity.locks_ui;

public enum LockUiTransformOrientation {
    GLOBAL,
    LOCAL,
    VIEW
}
