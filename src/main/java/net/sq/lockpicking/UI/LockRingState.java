/*
 * Pairs a ring definition with its seeded target pin and a picked flag, which Lock sets once when
 * the ring is completed and nothing clears.
 */
package net.sq.lockpicking.UI;

public final class LockRingState {
    private final LockRingDefinition definition;
    private final int targetPinIndex;
    private boolean picked;

    public LockRingState(LockRingDefinition definition, int targetPinIndex) {
        this.definition = definition;
        this.targetPinIndex = targetPinIndex;
    }

    public LockRingDefinition getDefinition() {
        return definition;
    }

    public int getTargetPinIndex() {
        return targetPinIndex;
    }

    public boolean isPicked() {
        return picked;
    }

    public void markPicked() {
        picked = true;
    }
}
