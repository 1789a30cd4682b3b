/*
 * Checks the stepper row, persistence, vanilla defaults, the config screen and the item picker,
 * drawn by a client whose draws print to out. The registry maps and the settings file are static
 * and shared, so clean empties them before each test and shiftUp releases Shift after it. render
 * clears out before drawing, so it returns a single frame.
 */
package net.sq.lockpicking.UI.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.sq.lockpicking.UI.LockType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsRulesTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final class_310 client = new class_310(new PrintStream(out, true), 640, 360);

    @BeforeEach
    void clean() throws Exception {
        LootTableRegistry.SETTINGS_MAP.clear();
        LootTableRegistry.KNOWN_ITEMS.clear();
        Files.deleteIfExists(LootTableSettingsPersistence.getFile());
    }

    @AfterEach
    void shiftUp() {
        class_437.setShiftDown(false);
    }

    /** Draws the open screen with the mouse at (x, y) and returns what it drew. */
    private String render(int x, int y) {
        out.reset();
        client.field_1755.method_25394(new class_332(new PrintStream(out, true), 640, 360), x, y, 0);
        return out.toString();
    }

    private static void put(String... ids) {
        for (String id : ids) {
            LootTableRegistry.SETTINGS_MAP.put(id, new LootTableRegistry.LootLockSettings());
        }
    }

    @Test
    void stepperRoundsToHundredthsAndClampsToTwo() {
        // A one-element array, so the lambdas can both read and write the value.
        double[] value = {1.9};
        List<class_339> buttons = new ArrayList<>();
        new OffsetStepperRow("X", 0, 0, 110, () -> value[0], v -> value[0] = v, buttons::add);
        class_339 minus = buttons.get(0), plus = buttons.get(1);
        class_437.setShiftDown(true);
        // Shift steps by 0.25: 1.9 + 0.25 = 2.15 is clamped to 2.0, and 0.1 - 0.25 gives -0.15.
        plus.method_25402(95, 5, 0);
        assertEquals(2.0, value[0]);
        value[0] = 0.1;
        minus.method_25402(5, 5, 0);
        assertEquals(-0.15, value[0]);
        class_437.setShiftDown(false);
        value[0] = 0.07;
        // A plain step is 0.05. 0.07 + 0.05 equals 0.12 exactly only after rounding to hundredths,
        // and -1.98 - 0.05 = -2.03 is clamped to -2.0.
        plus.method_25402(95, 5, 0);
        assertEquals(0.12, value[0]);
        value[0] = -1.98;
        minus.method_25402(5, 5, 0);
        assertEquals(-2.0, value[0]);
    }

    @Test
    void loadingKeepsWhatAFileLacksAndDefaultsUnknownTypes() throws Exception {
        LootTableRegistry.KNOWN_ITEMS.add("mymod:key");
        put("mymod:chest/kept");
        Files.createDirectories(LootTableSettingsPersistence.getFile().getParent());
        Files.writeString(LootTableSettingsPersistence.getFile(), "{\"known_items\": []}");
        // A file with no tables keeps the map already loaded, and an empty known_items list
        // removes nothing.
        LootTableSettingsPersistence.load();
        assertEquals(Set.of("mymod:chest/kept"), LootTableRegistry.SETTINGS_MAP.keySet());
        assertEquals(Set.of("mymod:key"), LootTableRegistry.KNOWN_ITEMS);

        Files.writeString(LootTableSettingsPersistence.getFile(),
                "{\"tables\": {\"a:chest/x\": {\"type\": \"BrassLock\", \"locked\": true, \"y\": 0.5}}}");
        // A file with tables replaces the map. The unknown BrassLock becomes CopperLock, while
        // locked and y still load, and the known items are kept.
        LootTableSettingsPersistence.load();
        LootTableRegistry.LootLockSettings loaded = LootTableRegistry.SETTINGS_MAP.get("a:chest/x");
        assertEquals(Set.of("a:chest/x"), LootTableRegistry.SETTINGS_MAP.keySet());
        assertEquals(LockType.CopperLock, loaded.type);
        assertTrue(loaded.locked);
        assertEquals(0.5, loaded.offsetY);
        assertEquals(Set.of("mymod:key"), LootTableRegistry.KNOWN_ITEMS);

        Files.writeString(LootTableSettingsPersistence.getFile(), "{\"tables\": ");
        // JSON that is cut off leaves everything as it was, and load does not throw.
        LootTableSettingsPersistence.load();
        assertEquals(Set.of("a:chest/x"), LootTableRegistry.SETTINGS_MAP.keySet());
    }

    @Test
    void vanillaDefaultsKeepSavedEntries() {
        LootTableRegistry.LootLockSettings saved = new LootTableRegistry.LootLockSettings();
        LootTableRegistry.SETTINGS_MAP.put("minecraft:chests/bastion_treasure", saved);
        // bastion_treasure is already held, so apply keeps that entry with locked false and only
        // adds the missing tables, making 54 in all.
        VanillaLootTableDefaults.apply();
        assertEquals(saved, LootTableRegistry.SETTINGS_MAP.get("minecraft:chests/bastion_treasure"));
        assertFalse(saved.locked);
        assertEquals(LockType.IronLock, LootTableRegistry.SETTINGS_MAP.get("minecraft:chests/village/village_armorer").type);
        assertEquals(54, LootTableRegistry.SETTINGS_MAP.size());
    }

    @Test
    void idsWithoutANamespaceAreVanillaAndVanillaIsTheFirstTab() {
        // A plain id and an id with an empty namespace both count as vanilla.
        put("zmod:chest/a", "chests/plain", ":odd", "amod:chest/b");
        client.method_1507(new LootTableConfigScreen(null));
        String frame = render(0, 0);
        List<String> tabs = frame.lines().filter(l -> l.startsWith("text ") && l.contains(" 28 ")
                && !l.contains("Open")).toList();
        // Vanilla leads, and zmod comes before amod, so the tabs are not sorted by name.
        assertEquals(List.of("text 16 28 Vanilla", "text 74 28 zmod", "text 114 28 amod"), tabs);
        assertTrue(frame.contains("text 162 57 chests/plain\n") && frame.contains("text 162 82 odd\n"), frame);
        assertFalse(frame.contains("Remove Mod"), frame);
    }

    @Test
    void theTabStripScrollsWithinItsWidthAndClicksFollowTheScroll() {
        // Ten mod tabs plus Vanilla are more than the strip can show. The repeated vanilla id
        // stays a single entry.
        for (int i = 0; i < 10; i++) {
            put("minecraft:chests/v", "modnumber" + i + ":chest/a");
        }
        client.method_1507(new LootTableConfigScreen(null));
        // Scrolling at 300 200, below the strip, leaves Vanilla's tab at x 10.
        client.field_1755.method_25401(300, 200, 0, -100);
        assertTrue(render(0, 0).contains("fill 10 22 64 42"));
        // One step over the strip moves the tabs 24 pixels, from 10 to -14.
        client.field_1755.method_25401(100, 30, 0, -1);
        assertTrue(render(0, 0).contains("fill -14 22 40 42"));
        // A large scroll stops at the end, with Vanilla's tab at -378, 388 pixels from its start,
        // and modnumber9's text at 370.
        client.field_1755.method_25401(100, 30, 0, -100);
        String scrolled = render(0, 0);
        assertTrue(scrolled.contains("fill -378 22 -324 42") && scrolled.contains("text 370 28 modnumber9"), scrolled);
        // The click at 400 30 hits modnumber9's tab at its scrolled position and shows that tab's
        // rows.
        client.field_1755.method_25402(400, 30, 0);
        String modTab = render(0, 0);
        assertTrue(modTab.contains("text 162 57 chest/a\n") && modTab.contains("Remove Mod"), modTab);
    }

    @Test
    void anUnconfirmedRemoveDisarmsAfterThreeSeconds() throws Exception {
        put("mymod:chest/a");
        client.method_1507(new LootTableConfigScreen(null));
        // The first click only arms the remove, which changes its label to Confirm?.
        client.field_1755.method_25402(355, 342, 0);
        assertTrue(render(0, 0).contains("Confirm?"));
        Thread.sleep(3100);
        // The frame that disarms it was drawn with the old label; the next one shows the new.
        render(0, 0);
        assertTrue(render(0, 0).contains("Remove Mod"));
        // The disarmed button must be armed again, so this single click removes nothing.
        client.field_1755.method_25402(355, 342, 0);
        assertTrue(LootTableRegistry.SETTINGS_MAP.containsKey("mymod:chest/a"));
    }

    @Test
    void withNoTablesOnlyLoadAndBackAreOffered() {
        // With an empty map, only the load button, Back and the title are drawn; there are no tabs
        // and no Open buttons.
        client.method_1507(new LootTableConfigScreen(null));
        assertEquals(List.of("text 260 176 Load mod loot tables", "text 308 338 Back", "text 263 12 Loot Table Settings"),
                render(0, 0).lines().filter(l -> l.startsWith("text")).toList());
    }

    @Test
    void itemPickerPutsTheHintedNamespaceFirstAndLeavesAirOut() {
        LootTableRegistry.KNOWN_ITEMS.addAll(List.of("mymod:b", "minecraftx:a", "minecraft:diamond", "Bad Id"));
        client.method_1507(new ItemSelectScreen(null, "minecraft", id -> { }));
        List<String> rows = render(0, 0).lines().filter(l -> l.startsWith("text 196 ")).map(l -> l.substring(l.indexOf(' ', 9) + 1)).toList();
        // The hinted minecraft ids come first, sorted, and include built-in items that were never
        // added. minecraftx is not the minecraft namespace. The rest follow in string order, with
        // the capital B first. minecraft:air is not listed.
        assertEquals(List.of("minecraft:chest", "minecraft:diamond", "minecraft:gold_ingot", "minecraft:iron_ingot",
                "minecraft:stick", "minecraft:tripwire_hook", "Bad Id", "minecraftx:a", "mymod:b"), rows);
        // mymod:b and minecraftx:a are listed, but no item texture is drawn for them.
        assertFalse(out.toString().contains("item/b") || out.toString().contains("item/a\n"), out.toString());
    }
}
