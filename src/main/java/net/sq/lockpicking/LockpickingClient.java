/*
 * Registers one model layer for each of the six lock types at client start, pairing each
 * renderer's LAYER key with the model data that layer is built from.
 */
package net.sq.lockpicking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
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

public class LockpickingClient implements ClientModInitializer {
    /**
     * The lock preview in the settings screen builds its models from these layers.
     */
    @Override
    public void onInitializeClient() {
        // CopperLockModel::getTexturedModelData resolves to the static method inherited from
        // LockModel, as do the other five references, so every layer gets the same body and
        // shackle; a subclass that declared its own static method of that name would change only
        // its own layer.
        EntityModelLayerRegistry.registerModelLayer(CopperLockRenderer.LAYER, CopperLockModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(IronLockRenderer.LAYER, IronLockModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(GoldenLockRenderer.LAYER, GoldenLockModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(DiamonLockRenderer.LAYER, DiamondLockModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(NetheriteLockRenderer.LAYER, NetheriteLockModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BastionLockRenderer.LAYER, BastionLockModel::getTexturedModelData);
    }
}
