package net.sq.lockpicking.UI;

/**
 * The kinds of lock, in the order the settings screen cycles through them. The area width is the
 * size of the pickable spot, and the ring amount is how many rings a modeled lock has.
 */
public enum LockType {
    CopperLock("Copper", 10, 1),
    IronLock("Iron", 8, 2),
    GoldenLock("Golden", 7, 2),
    DiamondLock("Diamond", 6, 3),
    NetheriteLock("Netherite", 5, 3),
    BastionLock("Bastion", 4, 4);

    public final String label;
    private final float areaWidth;
    private final int ringAmount;

    LockType(String label, float areaWidth, int ringAmount) {
        this.label = label;
        this.areaWidth = areaWidth;
        this.ringAmount = ringAmount;
    }

    /** The type after this one, back to the first after the last. */
    public LockType next() {
        LockType[] types = values();
        return types[(ordinal() + 1) % types.length];
    }

    public float getAreaWidth() {
        return areaWidth;
    }

    public int getRingAmount() {
        return ringAmount;
    }
}
