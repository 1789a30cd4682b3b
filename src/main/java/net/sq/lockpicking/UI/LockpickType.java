package net.sq.lockpicking.UI;

/**
 * How close the lockpick is to the target; each has its own lockpick texture.
 */
public enum LockpickType {
    Far,
    Near,
    OnSpot
}
