/*
 * A golden lock model that draws its given root part with LockModel's shared placeholder shape.
 */
package net.sq.lockpicking.entity.locks.golden_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class GoldenLockModel extends LockModel {
    public GoldenLockModel(class_630 root) {
        super(root);
    }
}
