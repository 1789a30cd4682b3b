package net.sq.lockpicking.custom_data;

import java.util.UUID;

import net.minecraft.class_243;
import net.sq.lockpicking.UI.LockType;

/**
 * Lock data held per chest. The seed can only be read through this interface, since it has no
 * setter.
 */
public interface CustomChestData {

    // Lock state
    boolean isLocked();
    void setLocked(boolean locked);

    // Lock type
    LockType getLockType();
    void setLockType(LockType type);

    // Lock seed
    long getLockSeed();

    // Lock ownership
    UUID getOwnerUuid();
    void setOwnerUuid(UUID uuid);

    // Lock offset
    class_243 getLockOffset();
    void setLockOffset(class_243 offset);

    // Matching key item id
    String getLockKeyItem();
    void setLockKeyItem(String item);
}
