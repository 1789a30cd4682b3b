/*
 * Builds the copper lock mechanism as a frame of four bars plus eight one-unit pin cubes, each
 * with a slightly inflated twin, and looks the parts up by child name so that array index i always
 * refers to the parts named pick(i+1). setState resets every part and then samples at most one
 * pin's keyframe animation at a progress fraction. The render methods then draw the frame, the
 * pins with one highlighted color, or a single outline twin. getPinScreenShape reads the same pin
 * parts, projects their cuboid corners through the lock view's camera and transform, and wraps the
 * convex hull in PinScreenShape, which answers centroid and point-distance queries in screen
 * space.
 */
package net.sq.lockpicking.entity.locks_ui.copper_lock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_7184;
import net.minecraft.class_7187;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismView;
import net.sq.lockpicking.entity.locks_ui.LockUiProjectionHelper;
import net.sq.lockpicking.entity.locks_ui.copper_lock.animations.copper_lock_mechanism_pick_anim;

import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector3f;

/**
 * UI model for the copper lock mechanism.
 * <p>
 * The frame part of the model and each pin are rendered separately, so the screen UI can
 * color individual pins independently.
 */
public class copper_lock_mechanism_model extends class_5597<class_1297> {
    /**
     * Cuboid bounds are in model pixels, so they are scaled by 1/16 before transformation. For
     * example, a corner at x = 1.5 becomes 0.09375.
     */
    private static final float MODEL_UNIT_SCALE = 1f / 16f;

    private final class_630 root;
    private final class_630 frame;
    /**
     * Indices line up with PIN_ANIMATIONS: pins[i], pinOutlines[i] and PIN_ANIMATIONS[i] all
     * describe the same pin.
     */
    private final class_630[] pins;
    private final class_630[] pinOutlines;

    /**
     * The length of this array sets the pin count for both part arrays. Adding a pin needs an
     * animation here plus matching "pickN" and "pickN_outline" children in getTexturedModelData,
     * or the constructor lookup has no part to return.
     */
    private static final class_7184[] PIN_ANIMATIONS = {
            copper_lock_mechanism_pick_anim.pick1,
            copper_lock_mechanism_pick_anim.pick2,
            copper_lock_mechanism_pick_anim.pick3,
            copper_lock_mechanism_pick_anim.pick4,
            copper_lock_mechanism_pick_anim.pick5,
            copper_lock_mechanism_pick_anim.pick6,
            copper_lock_mechanism_pick_anim.pick7,
            copper_lock_mechanism_pick_anim.pick8
    };

    // Shared scratch vector for keyframe animation.
    private static final Vector3f ANIMATION_CACHE = new Vector3f();

    public copper_lock_mechanism_model(class_630 root) {
        this.root = root;
        this.frame = root.method_32086("frame");
        // Both arrays are sized from the animation table rather than from the model data, so the
        // two must stay in step.
        this.pins = new class_630[PIN_ANIMATIONS.length];
        this.pinOutlines = new class_630[PIN_ANIMATIONS.length];
        for (int i = 0; i < this.pins.length; i++) {
            // Names are 1-based while indices are 0-based, so index 0 resolves to "pick1".
            this.pins[i] = root.method_32086("pick" + (i + 1));
            this.pinOutlines[i] = root.method_32086("pick" + (i + 1) + "_outline");
        }
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        // The dilation applied to each outline twin. The twin shares its pin's box and texture
        // origin, so it grows 0.06 on every side and encloses the pin.
        float outlineGrow = 0.06f;

        class_5610 root = modelData.method_32111();

        // Frame: top and bottom bars plus two side bars
        class_5610 frame = root.method_32117("frame", class_5606.method_32108()
                        .method_32101(0, 6)
                        .method_32098(-2.5f, -3.5f, -1.0f, 5.0f, 1.0f, 2.0f, new class_5605(0.0f))
                        .method_32101(0, 9)
                        .method_32098(-2.5f, 2.5f, -1.0f, 5.0f, 1.0f, 2.0f, new class_5605(0.0f)),
                class_5603.field_27701);

        // The 7-long bar along X is rotated by about π/2 around Z, so it stands upright. Its pivot
        // at x 2.5 places it beside the ends of the 5-wide top and bottom bars.
        frame.method_32117("right_bar", class_5606.method_32108()
                        .method_32101(0, 3)
                        .method_32098(-3.5f, -1.0f, -1.0f, 7.0f, 1.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32091(2.5f, 0.0f, 0.0f, 0.0F, 0.0F, 1.5708F));

        // Mirrors the right bar using a pivot at x −3.5, which closes the frame on the other side.
        frame.method_32117("left_bar", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-3.5f, -1.0f, -1.0f, 7.0f, 1.0f, 2.0f, new class_5605(0.0f)),
                class_5603.method_32091(-3.5f, 0.0f, 0.0f, 0.0F, 0.0F, 1.5708F));

        // 8 pins arranged in a ring around the centre, each with a slightly inflated outline twin.
        root.method_32117("pick1", class_5606.method_32108()
                        .method_32101(12, 12)
                        .method_32098(-0.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        // Every outline twin is a sibling of its pin under root rather than a child, so it
        // receives only the transforms of its own part.
        root.method_32117("pick1_outline", class_5606.method_32108()
                        .method_32101(12, 12)
                        .method_32098(-0.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        // The pin boxes step around the ring in index order: pick1 sits at x −0.5, y −2.55; pick2
        // to pick4 sit at x 1.5 with y −2.55, −0.55 and 1.45; pick5 sits at x −0.5; and pick6 to
        // pick8 sit at x −2.5 with y rising back to −2.55.
        root.method_32117("pick2", class_5606.method_32108()
                        .method_32101(0, 14)
                        .method_32098(1.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick2_outline", class_5606.method_32108()
                        .method_32101(0, 14)
                        .method_32098(1.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick3", class_5606.method_32108()
                        .method_32101(4, 12)
                        .method_32098(1.5f, -0.55f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick3_outline", class_5606.method_32108()
                        .method_32101(4, 12)
                        .method_32098(1.5f, -0.55f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick4", class_5606.method_32108()
                        .method_32101(14, 6)
                        .method_32098(1.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick4_outline", class_5606.method_32108()
                        .method_32101(14, 6)
                        .method_32098(1.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick5", class_5606.method_32108()
                        .method_32101(0, 12)
                        .method_32098(-0.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick5_outline", class_5606.method_32108()
                        .method_32101(0, 12)
                        .method_32098(-0.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick6", class_5606.method_32108()
                        .method_32101(8, 14)
                        .method_32098(-2.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick6_outline", class_5606.method_32108()
                        .method_32101(8, 14)
                        .method_32098(-2.5f, 1.45f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick7", class_5606.method_32108()
                        .method_32101(8, 12)
                        .method_32098(-2.5f, -0.55f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick7_outline", class_5606.method_32108()
                        .method_32101(8, 12)
                        .method_32098(-2.5f, -0.55f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);
        root.method_32117("pick8", class_5606.method_32108()
                        .method_32101(4, 14)
                        .method_32098(-2.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f, new class_5605(0.0f)),
                class_5603.field_27701);
        root.method_32117("pick8_outline", class_5606.method_32108()
                        .method_32101(4, 14)
                        .method_32098(-2.5f, -2.55f, -0.5f, 1.0f, 1.0f, 1.0f,
                                new class_5605(outlineGrow)),
                class_5603.field_27701);

        // UV origins such as (12, 12) or (14, 6) are offsets into the 32×32 texture declared here.
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    @Override
    public void method_2819(class_1297 entity, float limbSwing, float limbSwingAmount,
                            float ageInTicks, float netHeadYaw, float headPitch) {
        // Pose is driven through setState instead.
    }

    public void setState(int animatedPinIndex, float animationProgress) {
        // Every descendant part is reset first, so a pin posed by an earlier call returns to rest.
        // Only the pin chosen now is displaced afterwards.
        method_32008().method_32088().forEach(class_630::method_41923);
        // An index of −1, any out-of-range index, or zero or negative progress leaves the model in
        // the rest pose that was just applied.
        if (animatedPinIndex < 0 || animatedPinIndex >= PIN_ANIMATIONS.length || animationProgress <= 0f) {
            return;
        }

        // Progress is a fraction of the animation's length in seconds, converted to milliseconds.
        // For example, progress 0.5 on a 0.4 s animation gives round(0.5 × 0.4 × 1000) = 200 ms.
        long animationTimeMs = Math.round(animationProgress * PIN_ANIMATIONS[animatedPinIndex].comp_597() * 1000f);
        // The static scratch vector is reused for every keyframe sample and is shared by all
        // instances of this model.
        class_7187.method_41827(this, PIN_ANIMATIONS[animatedPinIndex], animationTimeMs, 1.0f, ANIMATION_CACHE);
    }

    public void renderFrame(class_4587 matrices, class_4588 vertices, int light, int frameColor) {
        this.frame.method_22699(matrices, vertices, light, class_4608.field_21444, frameColor);
    }

    public void renderPins(class_4587 matrices, class_4588 vertices, int light,
                           int pinColor, int activePinIndex, int activePinColor) {
        for (int i = 0; i < this.pins.length; i++) {
            // Only the pin whose index equals activePinIndex takes the highlight color. Passing −1
            // or any out-of-range value draws all eight pins in pinColor.
            int color = (i == activePinIndex) ? activePinColor : pinColor;
            this.pins[i].method_22699(matrices, vertices, light, class_4608.field_21444, color);
        }
    }

    /**
     * Draws the slightly inflated outline cuboid of the selected pin in the given color.
     * Does nothing for an out-of-range index.
     */
    public void renderDebugSelectionOutline(class_4587 matrices, class_4588 vertices, int light,
                                            int selectedPinIndex, int outlineColor) {
        if (selectedPinIndex < 0 || selectedPinIndex >= this.pinOutlines.length) {
            return;
        }
        // Only the chosen twin is drawn, and it has no pin drawn with it here. Callers render the
        // pins separately.
        this.pinOutlines[selectedPinIndex].method_22699(matrices, vertices, light,
                class_4608.field_21444, outlineColor);
    }

    /**
     * Computes a 2D screen silhouette for a single pin: the convex hull of its transformed and
     * projected cuboid corners. Returns {@link PinScreenShape#EMPTY} for an out-of-range index.
     */
    public PinScreenShape getPinScreenShape(int pinIndex, LockUiMechanismView view,
                                            int screenWidth, int screenHeight) {
        if (pinIndex < 0 || pinIndex >= this.pins.length) {
            return PinScreenShape.EMPTY;
        }

        // A fresh matrix stack is used for each query, so the result depends only on the view and
        // the current part poses, not on any render stack.
        class_4587 matrices = new class_4587();
        view.space().getCamera().applyView(matrices);
        // The camera view is applied first and the lock's own transform second. The visited
        // matrices therefore map model space into camera space, which transformAndProject expects.
        LockUiProjectionHelper.applyTransform(matrices, view.transform());

        // Each pin owns a single cuboid, so eight corners are expected.
        List<Vector2f> projectedCorners = new ArrayList<>(8);
        this.pins[pinIndex].method_35745(matrices, (entry, path, index, cuboid) -> {
            Matrix4f positionMatrix = entry.method_23761();
            // Project the 8 transformed cuboid corners and let the hull approximate the visible shape.
            projectedCorners.add(transformAndProject(cuboid.field_3645, cuboid.field_3644, cuboid.field_3643, positionMatrix, view, screenWidth, screenHeight));
            // The callback pairs each of the two X bounds with each of the two Y bounds and each
            // of the two Z bounds, giving the eight corners of the box.
            projectedCorners.add(transformAndProject(cuboid.field_3645, cuboid.field_3644, cuboid.field_3646, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3645, cuboid.field_3647, cuboid.field_3643, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3645, cuboid.field_3647, cuboid.field_3646, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3648, cuboid.field_3644, cuboid.field_3643, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3648, cuboid.field_3644, cuboid.field_3646, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3648, cuboid.field_3647, cuboid.field_3643, positionMatrix, view, screenWidth, screenHeight));
            projectedCorners.add(transformAndProject(cuboid.field_3648, cuboid.field_3647, cuboid.field_3646, positionMatrix, view, screenWidth, screenHeight));
        });

        return PinScreenShape.fromProjectedPoints(projectedCorners);
    }

    private static Vector2f transformAndProject(float x, float y, float z, Matrix4f positionMatrix,
                                                LockUiMechanismView view, int screenWidth, int screenHeight) {
        // A new vector is allocated per corner because each result is kept in the list passed to
        // the hull builder.
        Vector3f cameraSpacePoint = positionMatrix.transformPosition(x * MODEL_UNIT_SCALE, y * MODEL_UNIT_SCALE, z * MODEL_UNIT_SCALE, new Vector3f());
        // Projection uses the lens of the same camera whose view was applied above, so the screen
        // coordinates match the rendered image.
        return LockUiProjectionHelper.projectCameraSpacePoint(cameraSpacePoint, view.space().getCamera().getLens(), screenWidth, screenHeight);
    }

    /**
     * 2D convex hull silhouette of a projected pin.
     */
    public record PinScreenShape(Vector2f[] hull) {
        /**
         * The shared value for "no shape". It is returned for a bad pin index and for empty input.
         */
        public static final PinScreenShape EMPTY = new PinScreenShape(new Vector2f[0]);

        public static PinScreenShape fromProjectedPoints(List<Vector2f> points) {
            if (points.isEmpty()) {
                return EMPTY;
            }
            // Points are copied, so the hull holds its own vectors. They are sorted by x with y as
            // a tie-break, which the monotone chain requires.
            List<Vector2f> sorted = points.stream()
                    .map(Vector2f::new)
                    .sorted(Comparator.comparingDouble((Vector2f point) -> point.x).thenComparingDouble(point -> point.y))
                    .toList();
            if (sorted.size() == 1) {
                // A single point forms its own hull.
                return new PinScreenShape(new Vector2f[]{sorted.getFirst()});
            }

            List<Vector2f> lower = new ArrayList<>();
            for (Vector2f point : sorted) {
                // A point is popped unless the turn is strictly positive, so collinear and
                // duplicate points are dropped. For example, with (0,0), (1,0) and (2,0), the
                // cross product is 0 and (1,0) is removed.
                while (lower.size() >= 2 && cross(lower.get(lower.size() - 2), lower.get(lower.size() - 1), point) <= 0f) {
                    lower.remove(lower.size() - 1);
                }
                lower.add(point);
            }

            List<Vector2f> upper = new ArrayList<>();
            // The upper chain walks the same sorted points in reverse, so together the two chains
            // trace the hull in one rotational direction.
            for (int i = sorted.size() - 1; i >= 0; i--) {
                Vector2f point = sorted.get(i);
                while (upper.size() >= 2 && cross(upper.get(upper.size() - 2), upper.get(upper.size() - 1), point) <= 0f) {
                    upper.remove(upper.size() - 1);
                }
                upper.add(point);
            }

            // Standard monotonic-chain assembly: combine lower and upper hulls while dropping duplicated endpoints.
            lower.remove(lower.size() - 1);
            upper.remove(upper.size() - 1);
            lower.addAll(upper);
            // When all points are collinear, the result is a two-point segment. For example,
            // (0,0), (1,0) and (2,0) give a lower chain [(0,0)] and an upper chain [(2,0)], so the
            // hull is (0,0), (2,0).
            return lower.isEmpty() ? EMPTY : new PinScreenShape(lower.toArray(Vector2f[]::new));
        }

        public boolean isEmpty() {
            return hull.length == 0;
        }

        /**
         * The result is the mean of the hull vertices, not the area centroid. A square (0,0),
         * (2,0), (2,2), (0,2) gives (1,1). An empty shape returns null, so callers must check for
         * it.
         */
        public Vector2f centroid() {
            if (isEmpty()) {
                return null;
            }
            float sumX = 0f;
            float sumY = 0f;
            for (Vector2f point : hull) {
                sumX += point.x;
                sumY += point.y;
            }
            return new Vector2f(sumX / hull.length, sumY / hull.length);
        }

        /**
         * Returns 0 inside the hull, the distance to the nearest edge outside it, and
         * Float.MAX_VALUE for an empty shape. For example, the point (3,1) against the square
         * above is 1 away from edge (2,0)–(2,2).
         */
        public float distanceTo(Vector2f point) {
            if (isEmpty()) {
                return Float.MAX_VALUE;
            }
            if (contains(point)) {
                return 0f;
            }

            float minDistanceSquared = Float.MAX_VALUE;
            for (int i = 0; i < hull.length; i++) {
                Vector2f start = hull[i];
                // The modulo closes the polygon by pairing the last vertex with the first.
                Vector2f end = hull[(i + 1) % hull.length];
                minDistanceSquared = Math.min(minDistanceSquared, distanceSquaredToSegment(point, start, end));
            }
            return (float) Math.sqrt(minDistanceSquared);
        }

        private boolean contains(Vector2f point) {
            boolean inside = false;
            // Even-odd ray test: a horizontal ray from the point toward +x toggles the inside flag
            // at each edge it crosses. Points lying exactly on an edge may fall either way.
            for (int i = 0, j = hull.length - 1; i < hull.length; j = i++) {
                Vector2f a = hull[i];
                Vector2f b = hull[j];
                // An edge counts only if it straddles the point's y, so horizontal edges never
                // reach the division.
                boolean intersects = (a.y > point.y) != (b.y > point.y)
                        && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y + 1.0E-6f) + a.x;
                if (intersects) {
                    inside = !inside;
                }
            }
            return inside;
        }

        /**
         * This is the z component of (b − a) × (c − a), and it is positive for a counter-clockwise
         * turn in y-up axes. For a = (0,0), b = (1,0), c = (1,1), it gives 1 × 1 − 0 × 1 = 1.
         */
        private static float cross(Vector2f a, Vector2f b, Vector2f c) {
            return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
        }

        private static float distanceSquaredToSegment(Vector2f point, Vector2f start, Vector2f end) {
            float dx = end.x - start.x;
            float dy = end.y - start.y;
            float lengthSquared = dx * dx + dy * dy;
            // A near-zero-length edge, such as the one from a single-point hull, falls back to
            // plain distance from the start point.
            if (lengthSquared < 1.0E-5f) {
                float px = point.x - start.x;
                float py = point.y - start.y;
                return px * px + py * py;
            }

            // t is the projection of the point onto the edge as a fraction of its length. Clamping
            // it to [0,1] keeps the closest point on the segment. For start (0,0), end (4,0) and
            // point (6,3), t = 24 / 16 = 1.5, which clamps to 1, giving closest point (4,0) and a
            // squared distance of 13.
            float t = ((point.x - start.x) * dx + (point.y - start.y) * dy) / lengthSquared;
            t = Math.max(0f, Math.min(1f, t));
            float closestX = start.x + t * dx;
            float closestY = start.y + t * dy;
            float px = point.x - closestX;
            float py = point.y - closestY;
            return px * px + py * py;
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        // Draws the whole tree in one color, including the frame, all pins and every outline twin,
        // using the caller's overlay instead of the fixed one used by the split render methods.
        this.root.method_22699(matrices, vertices, light, overlay, color);
    }

}
