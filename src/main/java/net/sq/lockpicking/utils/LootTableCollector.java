package net.sq.lockpicking.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.sq.lockpicking.Lockpicking;

import org.lwjgl.PointerBuffer;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

public class LootTableCollector {
    public record ScanResult(String modId, List<String> tableIds, List<String> itemIds) {
    }

    // Remembers the last directory the user picked a file from,
    // so the next file dialog opens in the same location
    private static File lastDirectory = null;

    /**
     * Opens a native OS file dialog for selecting a .jar file.
     * Remembers the last used directory.
     *
     * @return the absolute path of the selected jar, or null if cancelled
     */
    public static String selectJar() {
        // The filter string lives on the LWJGL stack and is freed when this block exits, after the
        // dialog call has returned.
        try (MemoryStack stack = MemoryStack.stackPush()) {
            // Restrict the dialog to only show .jar files
            PointerBuffer filters = stack.mallocPointer(1);
            filters.put(stack.UTF8("*.jar"));
            // Flip sets the limit to the one filter written, so the native call sees exactly one
            // pattern.
            filters.flip();

            // Open in the last used directory, or let the OS decide if none yet
            String defaultPath = lastDirectory != null
                    ? lastDirectory.getAbsolutePath() + File.separator
                    : null;

            String result = TinyFileDialogs.tinyfd_openFileDialog(
                    "Select Mod JAR File",
                    defaultPath,
                    filters,
                    "Mod JAR Files (*.jar)",
                    false // single file selection
            );

            if (result != null) {
                // Remember where the user picked from for next time
                lastDirectory = new File(result).getParentFile();
                Lockpicking.LOGGER.info("Selected JAR path: {}", result);
            }

            return result;
        }
    }

    /**
     * Scans a jar for two things:
     * 1. Chest loot tables inside a chest/ folder (e.g "data/mymod/loot_table(s)/chest/ruins.json")
     * 2. All item ids via item models (e.g "assets/mymod/models/item/sword.json" -> "mymod:sword")
     *
     * @param jarPath file path of the jar
     * @return the mod id, the found loot table IDs (e.g "mymod:chest/ruins", "mymod:chest/dungeons/cell")
     *         and the found item ids, each in jar order
     */
    public static ScanResult collectLootTables(String jarPath) {
        // Linked sets drop duplicates while keeping jar order, e.g. "loot_table/chest/x.json" and
        // "loot_tables/chest/x.json" in one namespace both give "ns:chest/x" and appear once.
        Set<String> tableIds = new LinkedHashSet<>();
        Set<String> itemIds = new LinkedHashSet<>();
        String modId = null;

        try (JarFile jar = new JarFile(jarPath)) {
            // Get actual mod id from fabric.mod.json's "id" field
            modId = readModIdFromFabricModJson(jar);

            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (!name.endsWith(".json")) continue;

                if (name.startsWith("assets/")) {
                    // assets/{namespace}/models/item/{item}.json
                    String[] parts = name.split("/", 5);
                    // The split limit of 5 leaves everything after "item/" in parts[4], so a
                    // nested model such as "assets/mymod/models/item/tools/axe.json" is rejected
                    // here; only "assets/mymod/models/item/sword.json" gives "mymod:sword".
                    if (parts.length == 5 && parts[2].equals("models") && parts[3].equals("item") && !parts[4].contains("/")) {
                        itemIds.add(parts[1] + ":" + parts[4].substring(0, parts[4].length() - ".json".length()));
                    }
                    continue;
                }

                if (!name.startsWith("data/")) continue;

                // data/{namespace}/loot_table(s)/chest/{path}.json
                // index:  0     1         2             3
                String[] parts = name.split("/", 4);
                if (parts.length < 4) continue;

                String namespace = parts[1];
                boolean lootTableFolder = parts[2].equals("loot_table") || parts[2].equals("loot_tables");
                boolean chestFolder = parts[3].startsWith("chest/") || parts[3].startsWith("chests/");
                if (!lootTableFolder || !chestFolder) continue;

                // parts[3] may be nested: chest/dungeons/cell.json
                String path = parts[3].substring(0, parts[3].length() - ".json".length()); // strip .json

                tableIds.add(namespace + ":" + path);

                // Only used when fabric.mod.json gave no id; the first non-vanilla chest namespace
                // wins, and vanilla overrides never count.
                if (modId == null && !namespace.equals("minecraft")) {
                    modId = namespace;
                }
            }

        } catch (Exception e) {
            // Entries collected before the failure are kept and still returned.
            Lockpicking.LOGGER.warn("Failed to scan jar {}", jarPath, e);
        }

        // fallback if mod id cannot be determined from fabric.mod.json or loot table namespaces
        if (modId == null) modId = "unknown";

        Lockpicking.LOGGER.info("Found {} chest loot tables and {} items in {} (mod id: {})", tableIds.size(), itemIds.size(), jarPath, modId);
        return new ScanResult(modId, new ArrayList<>(tableIds), new ArrayList<>(itemIds));
    }

    /**
     * Reads the "id" field from fabric.mod.json in the root of the jar.
     *
     * @param jar to read from
     * @return the mod id, or null if not found or unreadable
     */
    private static String readModIdFromFabricModJson(JarFile jar) {
        JarEntry entry = jar.getJarEntry("fabric.mod.json");
        if (entry == null) return null;

        // A malformed file, a root that is not an object or an id that is not a string throws, is
        // caught below and yields null.
        try (var reader = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
            JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
            if (obj.has("id")) {
                return obj.get("id").getAsString();
            }
        } catch (Exception e) {
            Lockpicking.LOGGER.warn("Failed to read fabric.mod.json from {}", jar.getName(), e);
        }

        return null;
    }
}
