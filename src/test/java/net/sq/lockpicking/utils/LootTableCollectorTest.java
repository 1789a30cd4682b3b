/*
 * Builds small jars in a temporary folder and checks what LootTableCollector.collectLootTables
 * reads from them. It reads the mod id, the chest loot table ids and the flat item model ids, in
 * jar entry order. It also covers the fallbacks when the mod id is missing or the file is not a
 * jar.
 */
package net.sq.lockpicking.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootTableCollectorTest {
    @TempDir
    Path dir;

    /** A jar of the given entries, each holding the text after its "=" (or "{}"). */
    private String jar(String... entries) throws Exception {
        // Naming each jar by the count of files already in the folder gives every call within a
        // test a new name, such as mod0.jar and mod1.jar.
        Path jar = dir.resolve("mod" + dir.toFile().list().length + ".jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (String entry : entries) {
                // The limit of 2 keeps any later "=" inside the text.
                String[] nameAndText = entry.split("=", 2);
                out.putNextEntry(new JarEntry(nameAndText[0]));
                out.write((nameAndText.length > 1 ? nameAndText[1] : "{}").getBytes());
            }
        }
        return jar.toString();
    }

    @Test
    void chestTablesAndFlatItemModelsAreCollectedInJarOrder() throws Exception {
        // Only JSON under chest or chests in loot_table or loot_tables counts, minecraft included.
        // The second mymod chest/ruins is dropped as a duplicate, and the entity table, the .txt
        // file, the nested tools/axe model and the block model are skipped.
        LootTableCollector.ScanResult result = LootTableCollector.collectLootTables(jar(
                "fabric.mod.json={\"id\": \"realid\"}",
                "data/mymod/loot_table/chest/ruins.json",
                "data/mymod/loot_tables/chests/dungeons/cell.json",
                "data/mymod/loot_tables/chest/ruins.json",
                "data/mymod/loot_table/entities/zombie.json",
                "data/mymod/loot_table/chest/notes.txt",
                "data/minecraft/loot_table/chests/simple_dungeon.json",
                "assets/mymod/models/item/key.json",
                "assets/mymod/models/item/tools/axe.json",
                "assets/mymod/models/block/crate.json"));
        assertEquals("realid", result.modId());
        assertEquals(List.of("mymod:chest/ruins", "mymod:chests/dungeons/cell", "minecraft:chests/simple_dungeon"),
                result.tableIds());
        assertEquals(List.of("mymod:key"), result.itemIds());
    }

    @Test
    void theModIdFallsBackToTheFirstNonVanillaNamespaceThenUnknown() throws Exception {
        // With no id, the first namespace other than minecraft in entry order wins, so othermod
        // beats thirdmod. Unparsable JSON with only vanilla tables gives unknown.
        assertEquals("othermod", LootTableCollector.collectLootTables(jar("fabric.mod.json={\"name\": \"x\"}",
                "data/minecraft/loot_table/chests/a.json", "data/othermod/loot_table/chest/b.json",
                "data/thirdmod/loot_table/chest/c.json")).modId());
        assertEquals("unknown", LootTableCollector.collectLootTables(jar("fabric.mod.json=[1",
                "data/minecraft/loot_table/chests/a.json")).modId());
    }

    @Test
    void aJarThatCannotBeReadGivesNothing() throws Exception {
        Path notAJar = Files.writeString(dir.resolve("broken.jar"), "not a zip");
        LootTableCollector.ScanResult result = LootTableCollector.collectLootTables(notAJar.toString());
        // A file that is not a zip yields an empty result with mod id unknown rather than an
        // exception.
        assertEquals(new LootTableCollector.ScanResult("unknown", List.of(), List.of()), result);
    }
}
