// Stand-in for the game and Fabric Loader (neither is served by any registry here): it reads the mod's
// fabric.mod.json, calls its main and then its client entrypoints, keeps its modmenu ones, and plays a
// player's input from commands, one a line (see README). The working directory is the game directory;
// the window is 640 x 360.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_8251;
import net.sq.lockpicking.UI.LockType;
import net.sq.lockpicking.UI.LockpickingScreen;

import org.joml.Matrix4f;

public final class Main {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    private final PrintStream out;
    private final class_310 client;
    private final List<ModMenuApi> modMenuEntrypoints = new ArrayList<>();
    private int mouseX;
    private int mouseY;

    public Main(PrintStream out) throws ReflectiveOperationException, IOException {
        this.out = out;
        this.client = new class_310(out, WIDTH, HEIGHT);
        // The GUI projection: screen pixels, y down.
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, WIDTH, HEIGHT, 0, 1000, 21000), class_8251.field_43361);
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object entrypoint : create(entrypoints, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : create(entrypoints, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (Object entrypoint : create(entrypoints, "modmenu")) {
            modMenuEntrypoints.add((ModMenuApi) entrypoint);
        }
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each name must be a class with a no-argument constructor; Fabric Loader also
                // accepts entrypoints written as objects with an adapter, or as method and field
                // references, which this stub does not.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            game.command(line);
        }
    }

    /** Plays one command; a malformed or unknown one is answered with an error line. */
    public void command(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "" -> {
                }
                case "modmenu" -> {
                    for (ModMenuApi api : modMenuEntrypoints) {
                        // The factory gets a null parent here, unlike Mod Menu, which passes its
                        // own screen as the parent.
                        client.method_1507(api.getModConfigScreenFactory().create(null));
                    }
                }
                case "lockpick" -> {
                    LockType type = lockType(arg(args, 1));
                    long seed = seed(arg(args, 2));
                    client.method_1507(new LockpickingScreen(type, seed));
                }
                case "click" -> {
                    int button = args.length > 3 ? (int) number(args, 3) : 0;
                    double x = number(args, 1), y = number(args, 2);
                    // Only a press is sent; the game also sends a release when the button comes
                    // up, which never happens here.
                    screen(x, y).method_25402(x, y, button);
                }
                case "drag" -> {
                    double x = number(args, 1), y = number(args, 2), dx = number(args, 3), dy = number(args, 4);
                    screen(x, y).method_25403(x, y, 0, dx, dy);
                }
                case "scroll" -> {
                    double x = number(args, 1), y = number(args, 2), amount = number(args, 3);
                    screen(x, y).method_25401(x, y, 0, amount);
                }
                case "type" -> {
                    String text = line.trim().substring("type".length()).trim();
                    class_437 screen = screen(mouseX, mouseY);
                    for (char chr : text.toCharArray()) {
                        // Only character events are sent, with no modifiers; the game also sends a
                        // key press for each key typed.
                        screen.method_25400(chr, 0);
                    }
                }
                case "shift" -> class_437.setShiftDown(switch (arg(args, 1)) {
                    case "down" -> true;
                    case "up" -> false;
                    default -> throw new BadCommand("shift takes down or up");
                });
                case "render" -> {
                    if (args.length > 1) {
                        mouseX = (int) number(args, 1);
                        mouseY = (int) number(args, 2);
                    }
                    if (client.field_1755 != null) {
                        client.field_1755.method_25394(new class_332(out, WIDTH, HEIGHT), mouseX, mouseY, 0);
                    }
                }
                default -> out.println("error: unknown command '" + args[0] + "'");
            }
        } catch (BadCommand e) {
            out.println("error: " + e.getMessage());
        }
    }

    /**
     * The open screen, after the mouse has moved to (x, y) and a frame has been drawn there, as the
     * game draws one every tick.
     */
    private class_437 screen(double x, double y) {
        class_437 screen = client.field_1755;
        if (screen == null) {
            throw new BadCommand("no screen is open");
        }
        mouseX = (int) x;
        mouseY = (int) y;
        screen.method_25394(new class_332(null, WIDTH, HEIGHT), mouseX, mouseY, 0);
        return screen;
    }

    private static String arg(String[] args, int index) {
        if (index >= args.length) {
            throw new BadCommand("'" + args[0] + "' is missing an argument");
        }
        return args[index];
    }

    private static double number(String[] args, int index) {
        try {
            return Double.parseDouble(arg(args, index));
        } catch (NumberFormatException e) {
            throw new BadCommand("'" + args[index] + "' is not a number");
        }
    }

    private static long seed(String seed) {
        try {
            return Long.parseLong(seed);
        } catch (NumberFormatException e) {
            throw new BadCommand("'" + seed + "' is not a whole number");
        }
    }

    private static LockType lockType(String name) {
        try {
            return LockType.valueOf(name);
        } catch (IllegalArgumentException e) {
            throw new BadCommand("no lock type '" + name + "'");
        }
    }

    private static final class BadCommand extends RuntimeException {
        BadCommand(String message) {
            super(message);
        }
    }
}
