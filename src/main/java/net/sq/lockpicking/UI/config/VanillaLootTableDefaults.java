/*
 * Seeds LootTableRegistry.SETTINGS_MAP with default lock settings for chest loot tables. apply
 * sends each short path through addLocked or addUnlocked, which prefix it with minecraft:chests/
 * and pass it to add. add only creates an entry when the id has none. Entries already in the map
 * are therefore left as they are, and calling apply again changes nothing.
 */
package net.sq.lockpicking.UI.config;

import java.util.Map;

import net.sq.lockpicking.UI.LockType;

public class VanillaLootTableDefaults {

    /**
     * Registers 36 locked tables and 18 unlocked tables, none of them repeated, so the order of
     * the calls does not affect the result.
     */
    public static void apply() {

        /* =========================
           LOCKED VANILLA LOOT
           ========================= */

        // Villages
        addLocked("village/village_weaponsmith", LockType.IronLock);
        addLocked("village/village_toolsmith", LockType.IronLock);
        addLocked("village/village_armorer", LockType.IronLock);
        addLocked("village/village_butcher", LockType.CopperLock);
        addLocked("village/village_cartographer", LockType.CopperLock);
        addLocked("village/village_desert_house", LockType.CopperLock);
        addLocked("village/village_fisher", LockType.CopperLock);
        addLocked("village/village_fletcher", LockType.CopperLock);
        addLocked("village/village_mason", LockType.CopperLock);
        addLocked("village/village_plains_house", LockType.CopperLock);
        addLocked("village/village_savanna_house", LockType.CopperLock);
        addLocked("village/village_shepherd", LockType.CopperLock);
        addLocked("village/village_snowy_house", LockType.CopperLock);
        addLocked("village/village_taiga_house", LockType.CopperLock);
        addLocked("village/village_tannery", LockType.CopperLock);
        addLocked("village/village_temple", LockType.CopperLock);

        // Nether
        addLocked("nether_bridge", LockType.GoldenLock);
        // bastion_treasure is the only table given BastionLock. The other bastion tables and the
        // nether bridge get GoldenLock.
        addLocked("bastion_treasure", LockType.BastionLock);
        addLocked("bastion_other", LockType.GoldenLock);
        addLocked("bastion_bridge", LockType.GoldenLock);
        addLocked("bastion_hoglin_stable", LockType.GoldenLock);

        // Trial Chambers
        addLocked("trial_chambers/corridor", LockType.CopperLock);
        addLocked("trial_chambers/entrance", LockType.CopperLock);
        addLocked("trial_chambers/intersection", LockType.CopperLock);
        addLocked("trial_chambers/intersection_barrel", LockType.CopperLock);
        addLocked("trial_chambers/supply", LockType.CopperLock);
        addLocked("trial_chambers/reward", LockType.CopperLock);
        addLocked("trial_chambers/reward_common", LockType.CopperLock);
        addLocked("trial_chambers/reward_rare", LockType.CopperLock);
        addLocked("trial_chambers/reward_unique", LockType.CopperLock);
        addLocked("trial_chambers/reward_ominous", LockType.CopperLock);
        addLocked("trial_chambers/reward_ominous_common", LockType.CopperLock);
        addLocked("trial_chambers/reward_ominous_rare", LockType.CopperLock);
        addLocked("trial_chambers/reward_ominous_unique", LockType.CopperLock);

        // Ancient City
        addLocked("ancient_city", LockType.DiamondLock);
        addLocked("ancient_city_ice_box", LockType.DiamondLock);

        /* =========================
           UNLOCKED VANILLA LOOT
           ========================= */

        addUnlocked("abandoned_mineshaft");
        addUnlocked("buried_treasure");
        addUnlocked("desert_pyramid");
        addUnlocked("end_city_treasure");
        addUnlocked("igloo_chest");
        addUnlocked("jungle_temple");
        addUnlocked("pillager_outpost");
        addUnlocked("ruined_portal");
        addUnlocked("shipwreck_map");
        addUnlocked("shipwreck_supply");
        addUnlocked("shipwreck_treasure");
        addUnlocked("simple_dungeon");
        addUnlocked("stronghold_corridor");
        addUnlocked("stronghold_crossing");
        addUnlocked("stronghold_library");
        addUnlocked("underwater_ruin_big");
        addUnlocked("underwater_ruin_small");
        addUnlocked("woodland_mansion");
    }

    /* =========================
       HELPERS
       ========================= */

    private static void addLocked(String path, LockType type) {
        // With path village/village_fisher the stored id is
        // minecraft:chests/village/village_fisher. A path that already carries the prefix would
        // get it twice.
        add("minecraft:chests/" + path, true, type);
    }

    private static void addUnlocked(String path) {
        // CopperLock here only fills the type field; the entry stays unlocked because locked is
        // passed as false.
        add("minecraft:chests/" + path, false, LockType.CopperLock);
    }

    // Only registers defaults; existing entries are kept
    private static void add(String id, boolean locked, LockType type) {
        Map<String, LootTableRegistry.LootLockSettings> map = LootTableRegistry.SETTINGS_MAP;
        // The lambda runs only when the id has no mapping, so no settings object is built for ids
        // that are already present.
        map.computeIfAbsent(id, k -> {
            LootTableRegistry.LootLockSettings s = new LootTableRegistry.LootLockSettings();
            s.locked = locked;
            s.type = type;
            return s;
        });
    }
}
