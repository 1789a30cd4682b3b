/*
 * Holds the texture keys for the lock screens and the lockpick cursor states, each built once from
 * the "lockpicking" namespace and a path under ui/. getLockTexture maps a lock type to its lock
 * background for the legacy mechanism in Lock, while Lockpick and LockPoint read the constants
 * directly.
 */
package net.sq.lockpicking;

import net.minecraft.class_2960;
import net.sq.lockpicking.UI.LockType;

public class LockpickingTextures {

    public static final class_2960 COPPERLOCK_TEX = class_2960.method_60655("lockpicking", "ui/copper_lock_ui.png");
    public static final class_2960 GOLDENLOCK_TEX = class_2960.method_60655("lockpicking", "ui/golden_lock_ui.png");
    public static final class_2960 DIAMONDLOCK_TEX = class_2960.method_60655("lockpicking", "ui/diamond_lock_ui.png");
    public static final class_2960 IRONLOCK_TEX = class_2960.method_60655("lockpicking", "ui/iron_lock_ui.png");
    public static final class_2960 NETHERITELOCK_TEX = class_2960.method_60655("lockpicking", "ui/netherite_lock.png");
    public static final class_2960 LOCKPOINT = class_2960.method_60655("lockpicking", "ui/lock_point.png");
    public static final class_2960 LOCKPICK_FAR = class_2960.method_60655("lockpicking", "ui/lockpick_far.png");
    public static final class_2960 LOCKPICK_NEAR = class_2960.method_60655("lockpicking", "ui/lockpick_near.png");
    public static final class_2960 LOCKPICK_ON_SPOT = class_2960.method_60655("lockpicking", "ui/lockpick_on_spot.png");

    private LockpickingTextures() {
    }

    public static class_2960 getLockTexture(LockType type) {
        return switch (type) {
            case CopperLock -> COPPERLOCK_TEX;
            case GoldenLock -> GOLDENLOCK_TEX;
            case DiamondLock -> DIAMONDLOCK_TEX;
            case IronLock -> IRONLOCK_TEX;
            case NetheriteLock -> NETHERITELOCK_TEX;
            // BastionLock has no legacy background and maps to null, so Lock reports no legacy
            // mechanism for it, because usesLegacyMechanism requires a non-null texture.
            case BastionLock -> null;
        };
    }
}
