/*
 * A netherite lock model that draws its root part with LockModel's shared placeholder shape.
 */
package net.sq.lockpicking.entity.locks.netherite_lock;

import net.minecraft.class_630;
import net.sq.lockpicking.entity.locks.LockModel;

public class NetheriteLockModel extends LockModel {
    public NetheriteLockModel(class_630 root) {
        super(root);
    }
}
