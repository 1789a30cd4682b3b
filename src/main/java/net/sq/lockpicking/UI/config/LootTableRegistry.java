package net.sq.lockpicking.UI.config;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.sq.lockpicking.UI.LockType;

/** Runtime registries and persisted settings for the loot table settings screen. */
public class LootTableRegistry {
    /** Lock configuration for the containers of one specific loot table. */
    public static class LootLockSettings {
        /**
         * Defaults for a table with no saved entry: unlocked, CopperLock, zero offsets, no key.
         * These objects are shared and edited in place by the settings screen.
         */
        public boolean locked = false;
        public LockType type = LockType.CopperLock;
        public double offsetX = 0.0;
        public double offsetY = 0.0;
        public double offsetZ = 0.0;
        /** Whether this container requires a specific key. */
        public boolean requiresKey = false;
        /** Registry id of the required key item; empty until one is selected. */
        public String keyItem = "";
    }

    /** Loot-table id (e.g. {@code minecraft:chests/abandoned_mineshaft}) -> settings. */
    public static final Map<String, LootLockSettings> SETTINGS_MAP = new LinkedHashMap<>();
    /** Namespaced ids ("namespace:path") of items gathered from loaded jars, for key selection. */
    public static final Set<String> KNOWN_ITEMS = new LinkedHashSet<>();
}
