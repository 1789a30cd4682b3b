/*
 * Holds the model layer key lockpicking:iron_lock, layer main, registered at client start.
 */
package net.sq.lockpicking.entity.locks.iron_lock;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class IronLockRenderer {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("lockpicking", "iron_lock"), "main");
}
