package net.sq.lockpicking;

import net.fabricmc.api.ModInitializer;
import net.sq.lockpicking.UI.config.LootTableSettingsPersistence;
import net.sq.lockpicking.UI.config.VanillaLootTableDefaults;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lockpicking implements ModInitializer {
    public static final String MOD_ID = "lockpicking";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Saved settings load first, so the vanilla defaults only fill the tables they do not hold.
     */
    @Override
    public void onInitialize() {
        LootTableSettingsPersistence.load();
        VanillaLootTableDefaults.apply();
    }
}
