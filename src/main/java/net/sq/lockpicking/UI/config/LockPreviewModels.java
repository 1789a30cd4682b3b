/*
 * Supplies what the loot-lock preview needs for each lock type: a model, a texture id and a
 * placement transform. Models are built on first request from the client's entity model loader,
 * using the layer of that type's renderer, and are kept in a static EnumMap. If building fails,
 * the error is logged and null is returned. computeIfAbsent stores nothing for a null result, so a
 * failed type is tried again on the next request. textureFor and applyModelTransform are plain
 * switches over the same six types.
 */
package net.sq.lockpicking.UI.config;

import java.util.EnumMap;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_5599;
import net.minecraft.class_7833;
import net.sq.lockpicking.Lockpicking;
import net.sq.lockpicking.UI.LockType;
import net.sq.lockpicking.entity.locks.bastion_lock.BastionLockModel;
import net.sq.lockpicking.entity.locks.bastion_lock.BastionLockRenderer;
import net.sq.lockpicking.entity.locks.copper_lock.CopperLockModel;
import net.sq.lockpicking.entity.locks.copper_lock.CopperLockRenderer;
import net.sq.lockpicking.entity.locks.diamond_lock.DiamonLockRenderer;
import net.sq.lockpicking.entity.locks.diamond_lock.DiamondLockModel;
import net.sq.lockpicking.entity.locks.golden_lock.GoldenLockModel;
import net.sq.lockpicking.entity.locks.golden_lock.GoldenLockRenderer;
import net.sq.lockpicking.entity.locks.iron_lock.IronLockModel;
import net.sq.lockpicking.entity.locks.iron_lock.IronLockRenderer;
import net.sq.lockpicking.entity.locks.netherite_lock.NetheriteLockModel;
import net.sq.lockpicking.entity.locks.netherite_lock.NetheriteLockRenderer;

/**
 * Builds and caches free-standing lock models for the loot-lock preview in the configuration screen.
 * Layers are taken from the client's entity model loader. Returns null for a type if its model could
 * not be constructed (the preview just skips it).
 */
public class LockPreviewModels {
    /**
     * A static cache with one model per lock type, shared by every preview and filled lazily by
     * modelFor.
     */
    private static final EnumMap<LockType, class_3879> MODELS = new EnumMap<>(LockType.class);

    public static class_3879 modelFor(LockType type) {
        return MODELS.computeIfAbsent(type, t -> {
            try {
                // The loader is read inside the mapping function, so it is taken at the first
                // request for each type rather than when the class loads.
                class_5599 loader = class_310.method_1551().method_31974();
                // This switch expression has no default. Adding a LockType constant without a case
                // here stops the code from compiling instead of leaving the new constant
                // unhandled.
                return switch (t) {
                    case CopperLock -> new CopperLockModel(loader.method_32072(CopperLockRenderer.LAYER));
                    case IronLock -> new IronLockModel(loader.method_32072(IronLockRenderer.LAYER));
                    case GoldenLock -> new GoldenLockModel(loader.method_32072(GoldenLockRenderer.LAYER));
                    case DiamondLock -> new DiamondLockModel(loader.method_32072(DiamonLockRenderer.LAYER));
                    case NetheriteLock -> new NetheriteLockModel(loader.method_32072(NetheriteLockRenderer.LAYER));
                    case BastionLock -> new BastionLockModel(loader.method_32072(BastionLockRenderer.LAYER));
                };
            } catch (Throwable e) {
                Lockpicking.LOGGER.warn("Failed to build preview model for {}", t, e);
                return null;
            }
        });
    }

    /** Rotates, scales and offsets the model of each lock type for the preview. */
    public static void applyModelTransform(LockType type, class_4587 matrices) {
        // Each call multiplies onto the current matrix, so later steps act in the frame set by
        // earlier ones. For example, the iron lock's -1.1 offset comes after both 180-degree turns
        // and the 0.4 scale, so it moves 0.44 chest units along an axis the turns have reversed.
        // This is an old-style switch, so a type with no case leaves the matrix unchanged.
        switch (type) {
            case CopperLock:
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                // The copper lock has no scale step, so its offset is in full chest units.
                matrices.method_22904(0, -1.4, -0.02);
                break;
            case IronLock:
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                matrices.method_22905(0.4f, 0.4f, 0.4f);
                matrices.method_22904(0.009, -1.1, -0.05);
                break;
            case GoldenLock:
                // same orientation and scale as the iron lock
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                matrices.method_22905(0.4f, 0.4f, 0.4f);
                // It differs from the iron lock only in this offset.
                matrices.method_22904(0, -1.1, 0);
                break;
            case DiamondLock:
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                // The diamond lock gets a quarter turn on the second axis; the netherite lock
                // below turns the opposite way, by -90.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90f));
                matrices.method_22905(0.5f, 0.5f, 0.5f);
                matrices.method_22904(0.1, -1.4, 0.001);
                break;
            case NetheriteLock:
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-90f));
                matrices.method_22905(0.4f, 0.4f, 0.4f);
                matrices.method_22904(0, -1.3, 0.01);
                break;
            case BastionLock:
                matrices.method_22907(class_7833.field_40714.rotationDegrees(180f));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));
                matrices.method_22905(0.7f, 0.7f, 0.7f);
                matrices.method_22904(-0.03, -1.4, 0.07);
                break;
        }
    }

    /** The entity texture of each lock type. */
    public static class_2960 textureFor(LockType type) {
        // The switch expression covers all six types. For example, DiamondLock yields
        // lockpicking:textures/entity/diamond_lock.png.
        String name = switch (type) {
            case CopperLock -> "copper_lock";
            case IronLock -> "iron_lock";
            case GoldenLock -> "golden_lock";
            case DiamondLock -> "diamond_lock";
            case NetheriteLock -> "netherite_lock";
            case BastionLock -> "bastion_lock";
        };
        return class_2960.method_60655("lockpicking", "textures/entity/" + name + ".png");
    }
}
