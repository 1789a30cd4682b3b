/*
 * A bastion lock model that draws the root part it is given with LockModel's placeholder shape.
 */
package net.sq.lockpicking.entity.locks.bastion_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class BastionLockModel extends LockModel {
    public BastionLockModel(class_630 root) {
        super(root);
    }
}
