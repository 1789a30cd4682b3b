/*
 * Checks Lock, LockRingDefinition and the picking screen without starting the game process. Tests
 * change LockpickingConfig's static flags, so restoreConfig sets them back to false and true after
 * each test; a flag left set would change every Lock built later.
 */
package net.sq.lockpicking.UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.sq.lockpicking.LockpickingConfig;
import net.sq.lockpicking.LockpickingTextures;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LockRulesTest {
    @AfterEach
    void restoreConfig() {
        LockpickingConfig.forceLegacyUiAndLockpicking = false;
        LockpickingConfig.allowLegacyFallback = true;
    }

    @Test
    void pinAnglesAndTheClosestPinWrapAroundTheRing() {
        // Four pins at offset 0 sit a quarter turn apart. Angles wrap, so pin 3's 3π/2 reads -π/2
        // while pin 2 stays π, and 2π - 0.1 is closest to pin 0.
        LockRingDefinition ring = new LockRingDefinition(58, 10, 4, 0);
        assertEquals(Math.PI, ring.getPinAngle(2), 1e-9);
        assertEquals(-Math.PI / 2, ring.getPinAngle(3), 1e-9);
        assertEquals(1, ring.getClosestPinIndex(1.0));
        assertEquals(0, ring.getClosestPinIndex(Math.PI * 2 - 0.1));
        assertEquals(3, ring.getClosestPinIndex(-Math.PI / 2 - 0.5));
        assertEquals(0.2, ring.getAngularDistanceToPin(Math.PI * 2 - 0.2, 0), 1e-9);
        LockRingDefinition shifted = new LockRingDefinition(58, 10, 8, 3.0f);
        // With eight pins and offset 3.0, pin 1 at 3.0 + π/4 ≈ 3.785 passes π and is moved down by
        // 2π.
        assertEquals(3.0 + Math.PI / 4 - Math.PI * 2, shifted.getPinAngle(1), 1e-6);
        assertEquals(7, shifted.getClosestPinIndex(3.0 - Math.PI / 4));
    }

    @Test
    void copperIsModeledUnlessLegacyIsForced() {
        Lock copper = new Lock(LockType.CopperLock, 7);
        assertTrue(copper.usesModeledMechanism() && !copper.usesLegacyMechanism());
        assertEquals(1, copper.getRingAmount());
        assertEquals(0, copper.getCurrentRingIndex());
        // Completing copper's only ring succeeds and marks it picked, but the ring index stays at
        // 0 rather than moving past the last ring.
        assertTrue(copper.completeCurrentRing());
        assertTrue(copper.getCurrentRing().isPicked());
        assertEquals(0, copper.getCurrentRingIndex());

        LockpickingConfig.forceLegacyUiAndLockpicking = true;
        LockpickingConfig.allowLegacyFallback = false;
        Lock forced = new Lock(LockType.CopperLock, 7);
        assertTrue(forced.usesLegacyMechanism());
        assertEquals(LockpickingTextures.COPPERLOCK_TEX, forced.getLegacyTexture());
        // Forced legacy copper has no rings, so the target pin is -1 and completing a ring
        // succeeds at once.
        assertEquals(0, forced.getRingAmount());
        assertEquals(-1, forced.getCurrentTargetPinIndex());
        assertTrue(forced.completeCurrentRing());
    }

    @Test
    void locksWithoutAMechanismNeedTheFallbackAndATexture() {
        assertTrue(new Lock(LockType.IronLock, 7).usesLegacyMechanism());
        // Iron has no modeled mechanism and falls back to legacy mode, while Bastion is
        // unavailable even with the fallback on.
        assertFalse(new Lock(LockType.BastionLock, 7).isAvailable());
        LockpickingConfig.allowLegacyFallback = false;
        Lock iron = new Lock(LockType.IronLock, 7);
        assertFalse(iron.isAvailable());
        assertNull(iron.getLegacyLockPoint());
        // Copper stays modeled without the fallback because it has its own mechanism.
        assertTrue(new Lock(LockType.CopperLock, 7).usesModeledMechanism());
    }

    @Test
    void theSeedFixesTheLegacyPointWithinTheRingBand() {
        for (long seed = 0; seed < 50; seed++) {
            LockPoint point = new Lock(LockType.IronLock, seed).getLegacyLockPoint();
            LockPoint again = new Lock(LockType.IronLock, seed).getLegacyLockPoint();
            assertEquals(point.X, again.X);
            assertEquals(point.Y, again.Y);
            double radius = Math.hypot(point.X - 64, point.Y - 64);
            // The point lies 36.5 to 47.5 from the centre 64 64 of the 128 square, which is 42 ± 4
            // with 1.5 of slack.
            assertTrue(radius >= 42 - 4 - 1.5 && radius < 42 + 4 + 1.5, "seed " + seed + ": " + radius);
        }
        assertEquals(new Lock(LockType.CopperLock, 7).getCurrentTargetPinIndex(),
                new Lock(LockType.CopperLock, 7).getCurrentTargetPinIndex());
    }

    @Test
    void legacyLockpickIsOnTheSpotWithinHalfTheAreaAndNearWithinIt() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        class_310 client = new class_310(new PrintStream(out, true), 640, 360);
        client.method_1507(new LockpickingScreen(LockType.IronLock, 7));
        LockPoint point = new Lock(LockType.IronLock, 7).getLegacyLockPoint();
        // The point's screen position on 640 x 360, computed the same way getLegacyHoverType
        // computes it.
        int x = 320 + point.X - 64, y = 180 + point.Y - 64;
        // Iron's area width is 8. An offset of 4 is within half of it and on the spot, 8 is within
        // the whole width and near, and 9 is far.
        for (int dx : new int[]{4, 8, 9}) {
            client.field_1755.method_25394(new class_332(new PrintStream(out, true), 640, 360), x + dx, y, 0);
        }
        assertEquals(List.of("on_spot", "near", "far"), out.toString().lines().filter(l -> l.contains("lockpick_"))
                .map(l -> l.substring(l.indexOf("lockpick_") + 9, l.length() - 4)).toList());
        // A near click leaves the screen open. An on-spot click closes it and leaves field_1755
        // null.
        client.field_1755.method_25402(x + 8, y, 0);
        assertNotNull(client.field_1755);
        client.field_1755.method_25402(x + 4, y, 0);
        assertNull(client.field_1755);
    }
}
