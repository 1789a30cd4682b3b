/*
 * Holds the model layer key lockpicking:bastion_lock, layer main, registered when the client
 * starts.
 */
package net.sq.lockpicking.entity.locks.bastion_lock;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class BastionLockRenderer {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("lockpicking", "bastion_lock"), "main");
}
