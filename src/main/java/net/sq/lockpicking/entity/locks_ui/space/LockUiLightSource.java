package net.sq.lockpicking.entity.locks_ui.space;

/**
 * Empty marker type for lights; LockUiVirtualSpace filters these by concrete class.
 */
public interface LockUiLightSource {
}
