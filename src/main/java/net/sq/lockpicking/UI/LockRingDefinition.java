/*
 * Describes one ring of a modeled lock as pins spaced evenly around a circle, starting at
 * firstPinAngle. It converts angles in radians to the nearest pin and to distances from a pin.
 */
package net.sq.lockpicking.UI;

public final class LockRingDefinition {
    private static final double TWO_PI = Math.PI * 2.0;

    private final float radius;
    private final float areaWidth;
    private final int pinCount;
    private final float firstPinAngle;

    public LockRingDefinition(float radius, float areaWidth, int pinCount, float firstPinAngle) {
        this.radius = radius;
        this.areaWidth = areaWidth;
        this.pinCount = pinCount;
        this.firstPinAngle = firstPinAngle;
    }

    public float getRadius() {
        return radius;
    }

    public float getAreaWidth() {
        return areaWidth;
    }

    public int getPinCount() {
        return pinCount;
    }

    public float getFirstPinAngle() {
        return firstPinAngle;
    }

    public double getSegmentAngle() {
        return TWO_PI / pinCount;
    }

    public double getPinAngle(int pinIndex) {
        return normalizeSignedAngle(firstPinAngle + pinIndex * getSegmentAngle());
    }

    public int getClosestPinIndex(double angle) {
        double normalizedAngle = normalizePositiveAngle(angle - firstPinAngle);
        double segmentAngle = getSegmentAngle();
        // Adding half a segment before flooring rounds to the nearest pin. With 4 pins starting at
        // angle 0 the segment is π/2, so angle 0.8 gives floor(1.009) = 1.
        return Math.floorMod((int)Math.floor((normalizedAngle + segmentAngle / 2.0) / segmentAngle), pinCount);
    }

    public double getAngularDistanceToPin(double angle, int pinIndex) {
        return Math.abs(normalizeSignedAngle(angle - getPinAngle(pinIndex)));
    }

    /**
     * Java's % keeps the dividend's sign, so negative results are shifted up into [0, 2π).
     */
    private static double normalizePositiveAngle(double angle) {
        double normalized = angle % TWO_PI;
        return normalized < 0.0 ? normalized + TWO_PI : normalized;
    }

    /**
     * Maps into (-π, π], so the distance to a pin is measured the short way round.
     */
    private static double normalizeSignedAngle(double angle) {
        double normalized = normalizePositiveAngle(angle);
        return normalized > Math.PI ? normalized - TWO_PI : normalized;
    }
}
