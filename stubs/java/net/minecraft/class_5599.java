// Stand-in for Minecraft's EntityModelLoader (not served by any registry here): builds the part tree of
// each model layer that was registered, and fails for any other layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_5599 {
    private static final Map<class_5601, Supplier<class_5607>> LAYERS = new HashMap<>();

    /** Adds a layer to the game's model set, as Fabric API does for mods. */
    public static void register(class_5601 layer, Supplier<class_5607> modelData) {
        LAYERS.put(layer, modelData);
    }

    /** getModelPart */
    public class_630 method_32072(class_5601 layer) {
        Supplier<class_5607> modelData = LAYERS.get(layer);
        if (modelData == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return modelData.get().method_32109();
    }
}
