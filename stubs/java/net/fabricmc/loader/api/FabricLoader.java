// Stand-in for Fabric Loader's FabricLoader (not served by any registry here): the game directory is the
// working directory that the game was started in.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** config/ under the game directory */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
