/*
 * Runs the game through Game.play in a fresh temporary game directory, sends it commands such as
 * modmenu, render, click, drag, type and lockpick, and asserts on the printed draw log and on the
 * settings JSON under config/lockpicking. The helpers read and write that file. frames cuts the
 * log at each fill of the Open Config button, so piece i, for i of 1 or more, follows the start of
 * the i-th settings frame, and piece 0 holds what came before. Click positions follow the layout
 * given in the class comment.
 */
package net.sq.lockpicking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import net.sq.lockpicking.UI.Lock;
import net.sq.lockpicking.UI.LockType;

import org.joml.Vector2f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the mod, each played through the game stand-in on a 640 x 360 screen. In the list
 * view the first row is at y 52 to 72: its label from x 162, Locked at 282 and the lock type at
 * 362; the detail view's controls are at x 520 to 630.
 */
class JobsTest {
    /**
     * JUnit gives each test its own empty directory, so no settings file carries over between
     * tests.
     */
    @TempDir
    Path game;

    private Path settingsFile() {
        return game.resolve("config/lockpicking/loot_tables.json");
    }

    private JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(settingsFile())).getAsJsonObject();
    }

    private JsonObject savedTable(String id) throws Exception {
        return saved().getAsJsonObject("tables").getAsJsonObject(id);
    }

    /**
     * The directories are created first because the temporary game directory starts out empty.
     */
    private void save(String json) throws Exception {
        Files.createDirectories(settingsFile().getParent());
        Files.writeString(settingsFile(), json);
    }

    /**
     * One vanilla table with a Diamond lock, one mymod table with no type and one known item; the
     * mymod table gives the list a second tab.
     */
    private static final String MOD_SETTINGS = """
            {"tables": {"minecraft:chests/simple_dungeon": {"locked": true, "type": "DiamondLock"},
                        "mymod:chest/a": {"locked": true}},
             "known_items": ["mymod:key"]}""";

    /** The frames that the settings screen drew: each starts with its Open Config button. */
    private static String[] frames(String out) {
        // The marker is the Open Config button's fill from 450 22 to 540 42, which is drawn once
        // per settings frame.
        return out.split("fill 450 22 540 42 FF6F6F6F\n");
    }

    @Test
    void startLoadsSavedSettingsThenFillsVanillaDefaults() throws Exception {
        save(MOD_SETTINGS);
        // 408 342 lands on the Back button, whose text the list draws at 396 338. The click closes
        // the screen, so the log ends with screen none, and the settings file exists afterwards.
        String out = Game.play(game, "modmenu", "click 408 342");
        assertTrue(out.contains("screen Loot Table Settings\n"), out);
        assertTrue(out.endsWith("screen none\n"), out);
        assertEquals("DiamondLock", savedTable("minecraft:chests/simple_dungeon").get("type").getAsString());
        // village_weaponsmith is not in the saved file, so its IronLock comes from the vanilla
        // defaults applied after loading.
        assertEquals("IronLock", savedTable("minecraft:chests/village/village_weaponsmith").get("type").getAsString());
        assertTrue(saved().getAsJsonObject("tables").has("mymod:chest/a"));

        // An entry with a value of the wrong type costs only itself, not the entries after it.
        save(MOD_SETTINGS.replace("\"DiamondLock\"}", "\"DiamondLock\", \"x\": \"left\"}"));
        Game.play(game, "modmenu", "click 408 342");
        // The simple_dungeon entry comes back refilled as CopperLock, so its saved Diamond type
        // was lost with the entry.
        assertEquals("CopperLock", savedTable("minecraft:chests/simple_dungeon").get("type").getAsString());
        assertTrue(savedTable("mymod:chest/a").get("locked").getAsBoolean());
        assertEquals("[\"mymod:key\"]", saved().get("known_items").toString());
    }

    @Test
    void settingsListHasATabPerModAndRowsToggleLockAndType() throws Exception {
        save(MOD_SETTINGS);
        // After the first render, 300 60 toggles the first row's Locked button and 400 60 moves
        // its type from Diamond to Netherite, the next in LockType order; 80 32 then opens the
        // mymod tab.
        String[] frames = frames(Game.play(game, "modmenu", "render", "click 300 60", "click 400 60", "render",
                "click 80 32", "render"));
        assertTrue(frames[1].contains("text 16 28 Vanilla\n") && frames[1].contains("text 74 28 mymod\n"), frames[1]);
        // Row labels drop the namespace and are cut to 19 characters, so chests/simple_dungeon
        // becomes chests/simple_dunge.
        assertTrue(frames[1].contains("text 162 57 chests/simple_dunge\nfill 282 52 357 72 FF6F6F6F\ntext 301 58 Locked\n"
                + "fill 362 52 437 72 FF6F6F6F\ntext 378 58 Diamond\n"), frames[1]);
        assertTrue(frames[2].contains("text 289 58 Not Locked\nfill 362 52 437 72 FF6F6F6F\ntext 372 58 Netherite\n"), frames[2]);
        assertTrue(frames[3].contains("text 162 57 chest/a\n") && !frames[3].contains("chests/"), frames[3]);
    }

    @Test
    void detailViewShowsThePreviewAndEditsTheTable() throws Exception {
        // 200 60 opens the first row's detail view. The two clicks at 617 58 step X once plainly
        // and once with Shift. The clicks at 575 126, 148 and 170 cycle the lock type, the locked
        // state and the key. 100 60 then leaves the view.
        String[] frames = frames(Game.play(game, "modmenu", "click 200 60", "render", "drag 420 180 40 0", "render",
                "click 617 58", "shift down", "click 617 58", "shift up", "click 575 126", "click 575 148",
                "click 575 170", "render", "click 100 60", "render"));
        // The first vanilla row is a village table that defaults to IronLock, so the preview draws
        // the iron lock texture.
        String lock = "lockpicking:textures/entity/iron_lock.png";
        assertTrue(frames[1].contains("texture 420 192 minecraft:textures/entity/chest/normal.png\ntexture 406 187 " + lock),
                frames[1]);
        // Dragging 40 pixels to the right moved the lock from 406 187 to 422 188, while the chest
        // stayed at 420 192.
        assertTrue(frames[2].contains("texture 420 192 minecraft:textures/entity/chest/normal.png\ntexture 422 188 " + lock),
                frames[2]);
        // Golden follows Iron, and the default Locked state of the village table has been toggled
        // off.
        assertTrue(frames[3].contains("Lock: Golden") && frames[3].contains("text 545 144 Not Locked")
                && frames[3].contains("Key: On") && frames[3].contains("Select key..."), frames[3]);
        // Starting from 0, a plain step of 0.05 plus a Shift step of 0.25 gives 0.30.
        assertTrue(frames[3].contains("text 554 54 X: 0.30"), frames[3]);
        assertTrue(frames[4].contains("text 396 338 Back\n") && !frames[4].contains("chest/normal.png"), frames[4]);
    }

    @Test
    void keyPickerListsTheHintedModFirstFiltersAndSetsTheKey() throws Exception {
        save(MOD_SETTINGS);
        // Opens the mymod table's detail view, turns its key on and opens the picker. 320 30
        // focuses the search field, IRON is typed, and 300 60 picks the first row.
        String out = Game.play(game, "modmenu", "click 80 32", "click 200 60", "click 575 170", "click 575 192",
                "render", "click 320 30", "type IRON", "render", "click 300 60", "render", "click 100 60", "click 460 342");
        // The picker's search box fill divides the log into one piece per picker frame.
        String[] picker = out.split("fill 220 20 420 40 FF000000\n");
        // With an empty search, the hinted mymod namespace leads, so mymod:key comes before
        // minecraft:chest.
        assertTrue(picker[1].startsWith("text 224 26 \n") && picker[1].contains("text 196 57 mymod:key\ntexture 174 73 minecraft:item/chest"), picker[1]);
        // The search ignores case: IRON finds iron_ingot.
        assertTrue(picker[2].startsWith("text 224 26 IRON\n") && picker[2].contains("texture 174 53 minecraft:item/iron_ingot\ntext 196 57 minecraft:iron_ingot\n"), picker[2]);
        assertFalse(picker[2].contains("diamond"), picker[2]);
        // Back in the detail view, the chosen key id is shown cut to 16 characters.
        assertTrue(frames(picker[2])[1].contains("text 527 188 minecraft:iron_i"), picker[2]);
        assertEquals("minecraft:iron_ingot", savedTable("mymod:chest/a").get("keyItem").getAsString());
    }

    @Test
    void loadModLootTablesAddsATabFromThePickedJar() throws Exception {
        Path jar = game.resolve("mymod-1.0.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (String name : new String[]{"fabric.mod.json", "data/mymod/loot_table/chest/ruins.json",
                    "assets/mymod/models/item/key.json"}) {
                out.putNextEntry(new JarEntry(name));
                // The jar holds a mod id, one loot table and one item model.
                // data/mymod/loot_table/chest/ruins.json becomes the table mymod:chest/ruins, and
                // the key model becomes the item mymod:key.
                out.write(name.equals("fabric.mod.json") ? "{\"id\": \"mymod\"}".getBytes() : "{}".getBytes());
            }
        }
        // The jar path is the file that the dialog answers, and 260 342 is the Load mod loot
        // tables button.
        String out = Game.playPicking(game, jar.toString(), "modmenu", "click 260 342", "render");
        assertTrue(out.contains("text 74 28 mymod\n"), out);
        assertTrue(saved().getAsJsonObject("tables").has("mymod:chest/ruins"));
        assertEquals("mymod:key", saved().getAsJsonArray("known_items").get(0).getAsString());
    }

    @Test
    void cancelledFileDialogChangesNothing() throws Exception {
        // An empty pick file means the dialog returns nothing, so no tab appears and no settings
        // file is written.
        String out = Game.play(game, "modmenu", "click 260 342", "render");
        assertFalse(out.contains("text 74 28"), out);
        assertFalse(Files.exists(settingsFile()));
    }

    @Test
    void removeModNeedsAConfirmingSecondClick() throws Exception {
        save(MOD_SETTINGS);
        // The first click on 355 342 only arms Remove Mod. The second removes the mod's tables and
        // its known items.
        String[] frames = frames(Game.play(game, "modmenu", "click 80 32", "click 355 342", "render", "click 355 342", "render"));
        assertTrue(frames[1].contains("text 331 338 Confirm?\n"), frames[1]);
        assertTrue(frames[2].contains("text 16 28 Vanilla") && !frames[2].contains("mymod"), frames[2]);
        assertFalse(saved().getAsJsonObject("tables").has("mymod:chest/a"));
        assertEquals(0, saved().getAsJsonArray("known_items").size());
    }

    @Test
    void openConfigAndOpenFolderSaveThenOpen() throws Exception {
        String out = Game.play(game, "modmenu", "click 495 32", "click 590 32");
        Path folder = game.resolve("config/lockpicking").toRealPath();
        // Both buttons save before they open, so the file exists even with no edits. toRealPath
        // makes the expected path match the resolved one the game prints.
        assertTrue(out.contains("open " + folder.resolve("loot_tables.json") + "\nopen " + folder + "\n"), out);
        assertTrue(Files.exists(settingsFile()));
    }

    @Test
    void editsSurviveTheNextStart() throws Exception {
        // Toggles the first row off and leaves with Back. A second start must then show Not
        // Locked.
        Game.play(game, "modmenu", "click 300 60", "click 408 342");
        String out = Game.play(game, "modmenu", "render");
        assertTrue(out.contains("text 162 57 chests/village/vill\nfill 282 52 357 72 FF6F6F6F\ntext 289 58 Not Locked"), out);
    }

    @Test
    void copperLockIsPickedOnItsTargetPin() throws Exception {
        Lock lock = new Lock(LockType.CopperLock, 7);
        int target = lock.getCurrentTargetPinIndex();
        Vector2f on = lock.getModeledMechanism().getDebugPinScreenPosition(lock, target, 640, 360, lock.createModeledView(0, true));
        // (target + 4) % 8 is the pin opposite the target among eight pins; for example, target 6
        // gives 2.
        Vector2f other = lock.getModeledMechanism().getDebugPinScreenPosition(lock, (target + 4) % 8, 640, 360, lock.createModeledView(0, true));
        // The mechanism stands upright: its first pin, at the bottom centre, is drawn below its fifth.
        assertTrue(lock.getModeledMechanism().getDebugPinScreenPosition(lock, 0, 640, 360, lock.createModeledView(0, true)).y
                > lock.getModeledMechanism().getDebugPinScreenPosition(lock, 4, 640, 360, lock.createModeledView(0, true)).y + 20);
        String out = Game.play(game, "lockpick CopperLock 7", "render 10 10", "render " + on.x + " " + on.y,
                "click " + other.x + " " + other.y, "render", "click " + on.x + " " + on.y);
        // The mechanism texture is drawn at the screen centre 320 180 once per render, so three
        // renders give four pieces. A wrong-pin click that closed the screen would leave the last
        // render blank and give only three.
        String[] frames = out.split("texture 320 180 lockpicking:textures/ui/lock_mechanisms/copper_lock_mechanism.png\n");
        assertTrue(frames[1].contains("lockpicking:ui/lockpick_far.png"), out);
        assertTrue(frames[2].contains("lockpicking:ui/lockpick_on_spot.png"), out);
        assertEquals(4, frames.length, out);
        assertTrue(frames[3].contains("Picked Copper lock") && frames[3].endsWith("screen none\n"), out);
    }

    @Test
    void ironLockIsPickedOnItsPointAndBastionCannotBe() throws Exception {
        String out = Game.play(game, "lockpick IronLock 7", "render 0 0");
        // The legacy point is the one fill whose colour is FF0000FF. Adding 2 to its corner aims
        // the click inside it.
        String point = Arrays.stream(out.split("\n")).filter(l -> l.endsWith("FF0000FF")).findFirst().orElseThrow();
        // The 128-pixel texture sits at 320 - 64, 180 - 64, which is 256 116.
        assertTrue(out.contains("texture 256 116 lockpicking:ui/iron_lock_ui.png"), out);
        String[] box = point.split(" ");
        int x = Integer.parseInt(box[1]) + 2, y = Integer.parseInt(box[2]) + 2;
        out = Game.play(game, "lockpick IronLock 7", "click " + x + " " + y, "lockpick BastionLock 7");
        assertTrue(out.contains("Picked Iron lock"), out);
        // A lock with neither mode logs and closes the screen as soon as it opens.
        assertTrue(out.endsWith("Bastion lock cannot be picked\nscreen none\n"), out);
    }
}
