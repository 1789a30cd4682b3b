/*
 * Stores SETTINGS_MAP and KNOWN_ITEMS in one pretty-printed JSON file under the Fabric config
 * directory, with a "tables" object keyed by loot-table id, a "known_items" array and a version
 * number. load replaces each in-memory registry only when its section is in the file and skips bad
 * entries one at a time. save always writes both sections in full from the current maps.
 * Exceptions on either path are logged and not rethrown.
 */
package net.sq.lockpicking.UI.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.sq.lockpicking.Lockpicking;
import net.sq.lockpicking.UI.LockType;

/** Persists loot table lock settings to {@code config/lockpicking/loot_tables.json}. */
public class LootTableSettingsPersistence {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Path getFile() {
        // Resolves to lockpicking/loot_tables.json under the config directory; the screen also
        // opens this path and its parent folder.
        return FabricLoader.getInstance().getConfigDir()
                .resolve("lockpicking").resolve("loot_tables.json");
    }

    public static void load() {
        Path file = getFile();
        // A missing file leaves the registries as they are.
        if (!Files.exists(file)) return;

        try (Reader reader = Files.newBufferedReader(file)) {
            var root = JsonParser.parseReader(reader).getAsJsonObject();
            var tables = root.getAsJsonObject("tables");
            // Without a "tables" object nothing is cleared and "known_items" is not read either.
            if (tables == null) return;

            // Cleared only once the file has parsed and holds a tables object, so a file that
            // fails before this point leaves the current settings in place.
            LootTableRegistry.SETTINGS_MAP.clear();
            for (Map.Entry<String, JsonElement> entry : tables.entrySet()) {
                try {
                    var obj = entry.getValue().getAsJsonObject();
                    LootTableRegistry.LootLockSettings settings = new LootTableRegistry.LootLockSettings();
                    // Every key is optional; a missing one keeps the LootLockSettings default, and
                    // an unknown type name keeps the default type after the warning.
                    if (obj.has("locked")) settings.locked = obj.get("locked").getAsBoolean();
                    if (obj.has("type")) {
                        try {
                            settings.type = LockType.valueOf(obj.get("type").getAsString());
                        } catch (IllegalArgumentException e) {
                            Lockpicking.LOGGER.warn("Unknown lock type '{}' for '{}', defaulting to Copper",
                                    obj.get("type").getAsString(), entry.getKey());
                        }
                    }
                    if (obj.has("x")) settings.offsetX = obj.get("x").getAsDouble();
                    if (obj.has("y")) settings.offsetY = obj.get("y").getAsDouble();
                    if (obj.has("z")) settings.offsetZ = obj.get("z").getAsDouble();
                    if (obj.has("requiresKey")) settings.requiresKey = obj.get("requiresKey").getAsBoolean();
                    if (obj.has("keyItem")) settings.keyItem = obj.get("keyItem").getAsString();
                    LootTableRegistry.SETTINGS_MAP.put(entry.getKey(), settings);
                } catch (RuntimeException e) {
                    // A malformed entry is skipped alone, so the entries after it still load.
                    Lockpicking.LOGGER.warn("Skipping malformed lock settings for '{}'", entry.getKey(), e);
                }
            }

            if (root.has("known_items")) {
                // Present items replace the whole set; an element that is no JSON primitive is
                // left out, while a "known_items" value that is not an array ends the load after
                // the tables are already in place.
                var knownItems = root.getAsJsonArray("known_items");
                LootTableRegistry.KNOWN_ITEMS.clear();
                for (JsonElement el : knownItems) {
                    // Like a malformed table entry, an item id that is no string is skipped alone.
                    if (el.isJsonPrimitive()) LootTableRegistry.KNOWN_ITEMS.add(el.getAsString());
                }
            }

            Lockpicking.LOGGER.info("Loaded {} loot table lock settings", LootTableRegistry.SETTINGS_MAP.size());
        } catch (Exception e) {
            Lockpicking.LOGGER.warn("Failed to load loot table lock settings from {}", file, e);
        }
    }

    public static void save() {
        Path file = getFile();
        try {
            // Creates the lockpicking folder so the first save works before it exists.
            Files.createDirectories(file.getParent());
            JsonObject tables = new JsonObject();
            for (Map.Entry<String, LootTableRegistry.LootLockSettings> entry : LootTableRegistry.SETTINGS_MAP.entrySet()) {
                LootTableRegistry.LootLockSettings settings = entry.getValue();
                JsonObject obj = new JsonObject();
                obj.addProperty("locked", settings.locked);
                // The enum's name() is stored so load's LockType.valueOf can read it back.
                obj.addProperty("type", settings.type.name());
                obj.addProperty("x", settings.offsetX);
                obj.addProperty("y", settings.offsetY);
                obj.addProperty("z", settings.offsetZ);
                obj.addProperty("requiresKey", settings.requiresKey);
                obj.addProperty("keyItem", settings.keyItem);
                tables.add(entry.getKey(), obj);
            }
            JsonObject root = new JsonObject();
            root.addProperty("version", 1);
            root.add("tables", tables);
            var knownItems = new JsonArray();
            for (String id : LootTableRegistry.KNOWN_ITEMS) knownItems.add(id);
            root.add("known_items", knownItems);
            // The file is overwritten as a whole, so any table removed from the map also
            // disappears from disk.
            Files.writeString(file, GSON.toJson(root));
        } catch (Exception e) {
            Lockpicking.LOGGER.warn("Failed to save loot table lock settings to {}", file, e);
        }
    }
}
