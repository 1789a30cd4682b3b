/*
 * Marks the legacy target pin as a small square drawn relative to the cursor.
 */
package net.sq.lockpicking.UI;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.sq.lockpicking.LockpickingTextures;

public class LockPoint {

    public int X;
    public int Y;

    private class_2960 Texture;

    public LockPoint(int x, int y) {
        X = x;
        Y = y;
        Texture = LockpickingTextures.LOCKPOINT;
    }

    public void render(class_332 ctx, int cursorX, int cursorY) {
        // Stored coordinates are centred on 64, so subtracting 64 puts the lock centre at the
        // cursor.
        int x = cursorX + X - 64;
        int y = cursorY + Y - 64;
        ctx.method_25294(x - 2, y - 2, x + 2, y + 2, 0xFF0000FF);
    }
}
