/*
 * Draws the lockpick cursor and swaps its texture by how close the pick is: far, near or on the
 * spot.
 */
package net.sq.lockpicking.UI;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.sq.lockpicking.LockpickingTextures;

public class Lockpick {

    private LockpickType Type;
    private class_2960 Texture;

    public Lockpick() {
        setType(LockpickType.Far);
    }

    /**
     * The type is reapplied on each render call, so the texture always follows the type passed in.
     */
    public void render(class_332 context, int cursorX, int cursorY, LockpickType type) {
        setType(type);

        int textureSize = 64;
        int halfSize = textureSize / 2;
        // Draws the full 64-pixel texture with its centre on the cursor.
        context.method_25290(Texture, cursorX - halfSize, cursorY - halfSize, 0.0F, 0.0F, textureSize, textureSize, textureSize, textureSize);
    }

    private void setType(LockpickType type) {

        Type = type;

        Texture = switch (type) {
            case Far -> LockpickingTextures.LOCKPICK_FAR;
            case Near -> LockpickingTextures.LOCKPICK_NEAR;
            case OnSpot -> LockpickingTextures.LOCKPICK_ON_SPOT;
        };
    }
}
