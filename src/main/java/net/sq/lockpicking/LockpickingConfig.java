package net.sq.lockpicking;

public class LockpickingConfig {
    /** Every lock uses the legacy texture and point, even where a modeled mechanism exists. */
    public static boolean forceLegacyUiAndLockpicking = false;
    /** A lock type without a modeled mechanism falls back to the legacy mode. */
    public static boolean allowLegacyFallback = true;
}
