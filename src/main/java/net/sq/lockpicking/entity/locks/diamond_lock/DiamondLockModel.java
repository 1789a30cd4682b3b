/*
 * A diamond lock model that draws its given root part with LockModel's shared placeholder shape.
 */
package net.sq.lockpicking.entity.locks.diamond_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class DiamondLockModel extends LockModel {
    public DiamondLockModel(class_630 root) {
        super(root);
    }
}
