/*
 * Maps lock types to their modeled mechanism through a fixed, immutable table that holds a
 * CopperLockUiMechanism for LockType.CopperLock only. get returns null for any other type;
 * hasMechanism tests for an entry first.
 */
package net.sq.lockpicking.entity.locks_ui;

import java.util.Map;

import net.sq.lockpicking.UI.LockType;
import net.sq.lockpicking.entity.locks_ui.copper_lock.CopperLockUiMechanism;

public final class LockUiMechanismRegistry {
    private static final Map<LockType, LockUiMechanism> MODELED_MECHANISMS = Map.of(
            LockType.CopperLock, new CopperLockUiMechanism()
    );

    private LockUiMechanismRegistry() {
    }

    public static LockUiMechanism get(LockType lockType) {
        return MODELED_MECHANISMS.get(lockType);
    }

    public static boolean hasMechanism(LockType lockType) {
        return MODELED_MECHANISMS.containsKey(lockType);
    }
}
