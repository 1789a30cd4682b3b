/*
 * Builds the playable state of one lock from its type and an area seed, settling in the
 * constructor on exactly one of three modes. A registered mechanism with at least one ring wins
 * unless the config forces legacy. Otherwise a single-point legacy lock is built only when legacy
 * is forced or fallback is allowed, and if neither applies the lock is unavailable. In modeled
 * mode, completeCurrentRing walks the ring states, each holding a seeded target pin, while the
 * geometry and hover queries delegate to the mechanism.
 */
package net.sq.lockpicking.UI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;
import net.sq.lockpicking.LockpickingConfig;
import net.sq.lockpicking.LockpickingTextures;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanism;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismRegistry;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismView;
import net.sq.lockpicking.entity.locks_ui.LockUiPinInteraction;

import org.joml.Vector2f;

public class Lock {
    private static final int LEGACY_PIN_COUNT = 8;
    /**
     * Legacy pin radius in the 128-pixel lock space; it is also the fallback radius whenever there
     * is no modeled ring or view.
     */
    private static final float LEGACY_PIN_RADIUS = 42.0f;

    private final LockType Type;
    private final LockUiMechanism ModeledMechanism;
    private final List<LockRingState> RingStates;
    private final LockPoint LegacyLockPoint;
    private final class_2960 LegacyTexture;
    private final float LegacyAreaWidth;
    /**
     * Stays -1 unless the modeled mechanism is used; after the last ring is picked it keeps
     * pointing at that ring.
     */
    private int CurrentRingIndex = -1;

    public Lock(LockType type, long area) {
        Type = type;
        LegacyAreaWidth = type.getAreaWidth();

        boolean forceLegacy = LockpickingConfig.forceLegacyUiAndLockpicking;
        boolean allowLegacyFallback = LockpickingConfig.allowLegacyFallback;
        LockUiMechanism candidateMechanism = forceLegacy ? null : LockUiMechanismRegistry.get(type);
        // Seeded from area, so the same area and mechanism always give the same target pins.
        Random random = new Random(area);

        // A mechanism with no ring definitions counts as absent, so the lock falls through to the
        // legacy path.
        if (candidateMechanism != null && !candidateMechanism.getRingDefinitions().isEmpty()) {
            ModeledMechanism = candidateMechanism;
            RingStates = createRingStates(candidateMechanism, random);
            CurrentRingIndex = 0;
            LegacyLockPoint = null;
            LegacyTexture = null;
            return;
        }

        ModeledMechanism = null;
        RingStates = List.of();

        // Legacy is neither forced nor allowed, so both legacy fields stay null and isAvailable
        // returns false.
        if (!forceLegacy && !allowLegacyFallback) {
            LegacyLockPoint = null;
            LegacyTexture = null;
            return;
        }

        random.nextInt(LEGACY_PIN_COUNT);
        LegacyLockPoint = createLegacyLockPoint(area);
        LegacyTexture = LockpickingTextures.getLockTexture(type);
    }

    public LockType getType() {
        return Type;
    }

    public boolean usesModeledMechanism() {
        return ModeledMechanism != null;
    }

    public boolean usesLegacyMechanism() {
        return ModeledMechanism == null && LegacyLockPoint != null && LegacyTexture != null;
    }

    public boolean isAvailable() {
        return usesModeledMechanism() || usesLegacyMechanism();
    }

    public LockUiMechanism getModeledMechanism() {
        return ModeledMechanism;
    }

    public LockUiMechanismView createModeledView(float plugRotation, boolean orthographicUi) {
        if (!usesModeledMechanism()) {
            return null;
        }
        return ModeledMechanism.createView(plugRotation, orthographicUi);
    }

    public List<LockRingState> getRingStates() {
        return RingStates;
    }

    /**
     * CurrentRingIndex is only ever 0 or a value from findNextUnpickedRing, so in modeled mode it
     * is a valid list index.
     */
    public LockRingState getCurrentRing() {
        return usesModeledMechanism() && CurrentRingIndex >= 0 ? RingStates.get(CurrentRingIndex) : null;
    }

    public int getCurrentRingIndex() {
        return CurrentRingIndex;
    }

    public int getRingAmount() {
        return usesModeledMechanism() ? Type.getRingAmount() : 0;
    }

    public double getCurrentBaseRadius() {
        if (!usesModeledMechanism()) {
            return LEGACY_PIN_RADIUS;
        }
        LockRingState currentRing = getCurrentRing();
        return currentRing == null ? LEGACY_PIN_RADIUS : currentRing.getDefinition().getRadius();
    }

    public float getCurrentAreaWidth() {
        if (!usesModeledMechanism()) {
            return LegacyAreaWidth;
        }
        LockRingState currentRing = getCurrentRing();
        return currentRing == null ? LegacyAreaWidth : currentRing.getDefinition().getAreaWidth();
    }

    public LockPoint getLegacyLockPoint() {
        return LegacyLockPoint;
    }

    public class_2960 getLegacyTexture() {
        return LegacyTexture;
    }

    public int getCurrentTargetPinIndex() {
        LockRingState currentRing = getCurrentRing();
        return currentRing == null ? -1 : currentRing.getTargetPinIndex();
    }

    /**
     * The four modeled queries share one rule: they delegate to the mechanism, passing this lock,
     * only when modeled and a view exists. Otherwise they return fixed legacy values: the legacy
     * radius, the screen centre, Far or NONE.
     */
    public double getModeledInteractionRadius(int width, int height, LockUiMechanismView view) {
        return usesModeledMechanism() && view != null
                ? ModeledMechanism.getInteractionRadius(this, width, height, view)
                : LEGACY_PIN_RADIUS;
    }

    public Vector2f getModeledInteractionCenter(int width, int height, LockUiMechanismView view) {
        return usesModeledMechanism() && view != null
                ? ModeledMechanism.getInteractionCenter(this, width, height, view)
                : new Vector2f(width * 0.5f, height * 0.5f);
    }

    public LockpickType getModeledHoverType(int width, int height, int mouseX, int mouseY, LockUiMechanismView view) {
        return usesModeledMechanism() && view != null
                ? ModeledMechanism.getHoverType(this, width, height, mouseX, mouseY, view)
                : LockpickType.Far;
    }

    public LockUiPinInteraction getModeledPinInteraction(int width, int height, int mouseX, int mouseY, LockUiMechanismView view) {
        return usesModeledMechanism() && view != null
                ? ModeledMechanism.getPinInteraction(this, width, height, mouseX, mouseY, view)
                : LockUiPinInteraction.NONE;
    }

    /**
     * Marks the current ring picked and moves to the lowest-index ring still unpicked. It returns
     * true once the lock is fully open, which includes locks with no current ring, such as legacy
     * or unavailable ones.
     */
    public boolean completeCurrentRing() {
        LockRingState currentRing = getCurrentRing();
        if (currentRing == null) {
            return true;
        }

        currentRing.markPicked();
        int nextRingIndex = findNextUnpickedRing();
        if (nextRingIndex >= 0) {
            CurrentRingIndex = nextRingIndex;
            return false;
        }

        return true;
    }

    private List<LockRingState> createRingStates(LockUiMechanism mechanism, Random random) {
        List<LockRingState> states = new ArrayList<>();
        for (LockRingDefinition ring : mechanism.getRingDefinitions()) {
            // One nextInt per ring, in definition order, gives a target in [0, pinCount); a
            // pinCount of zero or less makes nextInt throw.
            states.add(new LockRingState(ring, random.nextInt(ring.getPinCount())));
        }
        return states;
    }

    private int findNextUnpickedRing() {
        for (int i = 0; i < RingStates.size(); i++) {
            if (!RingStates.get(i).isPicked()) {
                return i;
            }
        }
        return -1;
    }

    private LockPoint createLegacyLockPoint(long area) {
        // A fresh generator on the same seed makes the point depend only on area, whatever was
        // drawn from the constructor's generator.
        Random rng = new Random(area);
        float halfWidth = LegacyAreaWidth / 2f;
        // The radius is drawn from a band of width LegacyAreaWidth centred on 42; a width of 10
        // gives 37 up to just under 47.
        float randomRadius = LEGACY_PIN_RADIUS - halfWidth + rng.nextFloat() * LegacyAreaWidth;
        double angle = rng.nextDouble() * Math.PI * 2;

        float x = (float) (Math.cos(angle) * randomRadius);
        float y = (float) (Math.sin(angle) * randomRadius);

        // The offset of 64 places the point in a 128 by 128 space centred on the lock, and the int
        // cast truncates toward zero.
        return new LockPoint((int) (64 + x), (int) (64 + y));
    }
}
