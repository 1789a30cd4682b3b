/*
 * An iron lock model that draws its root part with LockModel's placeholder shape.
 */
package net.sq.lockpicking.entity.locks.iron_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class IronLockModel extends LockModel {
    public IronLockModel(class_630 root) {
        super(root);
    }
}
