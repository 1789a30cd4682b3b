package net.sq.lockpicking;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * Starts the game stand-in with the mod, as the README's start command does, in the given game
 * directory, and plays the commands to it.
 */
final class Game {
    private Game() {
    }

    /** What the game printed and logged; pickFile is the file that the OS file dialog answers. */
    static String playPicking(Path gameDir, String pickFile, String... commands) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(gameDir.toFile())
                .redirectErrorStream(true);
        builder.environment().put("PATH",
                Path.of(System.getProperty("basedir"), "stubs", "bin") + File.pathSeparator + System.getenv("PATH"));
        builder.environment().putIfAbsent("DISPLAY", ":0");
        builder.environment().put("PICK_FILE", pickFile);
        Process process = builder.start();
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    static String play(Path gameDir, String... commands) throws Exception {
        return playPicking(gameDir, "", commands);
    }
}
