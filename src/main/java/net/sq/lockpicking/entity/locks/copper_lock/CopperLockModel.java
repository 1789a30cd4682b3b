/*
 * A copper lock model that draws its given root part with LockModel's shared placeholder shape.
 */
package net.sq.lockpicking.entity.locks.copper_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class CopperLockModel extends LockModel {
    public CopperLockModel(class_630 root) {
        super(root);
    }
}
