/*
 * Builds and poses a small lock model made of an outer and an inner frame ring, a central plug and
 * eight pins, with each ring segment and pin placed at one of eight angles 45 degrees apart.
 * getTexturedModelData defines the part tree, and the constructor expects a root built from it,
 * because it looks each child up by the same names. setState sets the pose by turning the plug and
 * pushing out at most one pin. renderFrame, renderPlug and renderPins then draw the groups so each
 * can take its own color, while method_2828 draws the whole tree in one color.
 */
package net.sq.lockpicking.entity.locks_ui;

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

public final class LockUiMechanismModel extends class_5597<class_1297> {
    /**
     * Eight angles from createPinAngles; this length sets how many pins the constructor looks up
     * and how many segments and picks getTexturedModelData adds.
     */
    private static final float[] PIN_ANGLES = createPinAngles();

    private final class_630 root;
    private final class_630 outerFrame;
    private final class_630 innerFrame;
    private final class_630 plug;
    private final class_630[] pins;

    public LockUiMechanismModel(class_630 root) {
        this.root = root;
        this.outerFrame = root.method_32086("outer_frame");
        this.innerFrame = root.method_32086("inner_frame");
        this.plug = root.method_32086("plug");
        this.pins = new class_630[PIN_ANGLES.length];
        for (int i = 0; i < this.pins.length; i++) {
            // Child names run pick1 to pick8, one-based, to match getTexturedModelData; pins[i]
            // sits at PIN_ANGLES[i].
            this.pins[i] = root.method_32086("pick" + (i + 1));
        }
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // Both frame groups sit at the origin with no cubes of their own; each ring is eight child
        // segments, each rotated about Z.
        class_5610 outerFrame = root.method_32117("outer_frame", class_5606.method_32108(), class_5603.field_27701);
        class_5610 innerFrame = root.method_32117("inner_frame", class_5606.method_32108(), class_5603.field_27701);
        // getPinAngle gives the same values as PIN_ANGLES, so outer segment i, inner segment i and
        // pick i+1 share one direction; for example i = 2 gives angle 0, pointing straight along
        // +Y.
        for (int i = 0; i < PIN_ANGLES.length; i++) {
            float angle = getPinAngle(i);
            // Along the unrotated +Y axis the outer segment spans 8.2 to 11.8 and the inner one
            // spans 5.4 to 7.6, so the inner ring lies inside the outer.
            outerFrame.method_32117(
                    "segment_" + i,
                    class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, 8.2F, -1.2F, 2.0F, 3.6F, 2.4F, new class_5605(0.0F)),
                    class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, angle)
            );
            innerFrame.method_32117(
                    "segment_" + i,
                    class_5606.method_32108().method_32101(0, 0).method_32098(-0.7F, 5.4F, -1.0F, 1.4F, 2.2F, 2.0F, new class_5605(0.0F)),
                    class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, angle)
            );

            // Each pick is a shaft from 2.8 to 6.2 on Y plus a wider head from 5.8 to 7.5, so its
            // head reaches into the inner ring's band before setState moves it further out.
            root.method_32117(
                    "pick" + (i + 1),
                    class_5606.method_32108()
                            .method_32101(0, 0).method_32098(-0.55F, 2.8F, -0.65F, 1.1F, 3.4F, 1.3F, new class_5605(0.0F))
                            .method_32101(0, 0).method_32098(-1.1F, 5.8F, -0.85F, 2.2F, 1.7F, 1.7F, new class_5605(0.0F)),
                    class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, angle)
            );
        }

        // One body 6.5 units square centred on the origin plus four small blocks on its sides; it
        // is not rotated here, setState turns it about Z.
        root.method_32117(
                "plug",
                class_5606.method_32108()
                        .method_32101(0, 0).method_32098(-3.25F, -3.25F, -1.5F, 6.5F, 6.5F, 3.0F, new class_5605(0.0F))
                        .method_32101(0, 0).method_32098(-1.0F, -6.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F))
                        .method_32101(0, 0).method_32098(-1.4F, 3.0F, -1.0F, 2.8F, 1.2F, 2.0F, new class_5605(0.0F))
                        .method_32101(0, 0).method_32098(-4.6F, -1.0F, -0.8F, 1.8F, 2.0F, 1.6F, new class_5605(0.0F))
                        .method_32101(0, 0).method_32098(2.8F, -1.0F, -0.8F, 1.8F, 2.0F, 1.6F, new class_5605(0.0F)),
                class_5603.field_27701
        );

        // Every cube uses texture offset 0,0 on a 16 by 16 texture.
        return class_5607.method_32110(modelData, 16, 16);
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    /**
     * Ignores the entity and its arguments; the pose is set only through setState.
     */
    @Override
    public void method_2819(class_1297 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    public void setState(float plugRotation, int activePinIndex, float activePinAngleTicks) {
        // The pin offset below is applied with -= and +=, so it builds on whatever state this pass
        // leaves on each part.
        method_32008().method_32088().forEach(class_630::method_41923);
        // The plug's Z rotation is stored negated.
        plug.field_3674 = -plugRotation;

        // A negative index, an index of 8 or more, or zero or negative ticks leaves every pin
        // unmoved; the plug has already been updated.
        if (activePinIndex < 0 || activePinIndex >= pins.length || activePinAngleTicks <= 0.0F) {
            return;
        }

        // Push the active pin outward along its own radial direction: the pin is built along +Y
        // and turned by its angle about Z, so it points along (-sin, cos).
        class_630 pin = pins[activePinIndex];
        // Another example: pin 1 (angle pi/4) with 2 ticks moves about 1.41 in -X and 1.41 in +Y.
        float angle = PIN_ANGLES[activePinIndex];
        // The offset length equals activePinAngleTicks. For example, pin 2 (angle 0) with 1.5
        // ticks moves 1.5 along Y and 0 along X.
        pin.field_3657 -= (float) Math.sin(angle) * activePinAngleTicks;
        pin.field_3656 += (float) Math.cos(angle) * activePinAngleTicks;
    }

    /**
     * Inner is drawn after outer, with the same light and overlay but its own color.
     */
    public void renderFrame(class_4587 matrices, class_4588 vertices, int light, int outerColor, int innerColor) {
        outerFrame.method_22699(matrices, vertices, light, class_4608.field_21444, outerColor);
        innerFrame.method_22699(matrices, vertices, light, class_4608.field_21444, innerColor);
    }

    public void renderPlug(class_4587 matrices, class_4588 vertices, int light, int plugColor) {
        plug.method_22699(matrices, vertices, light, class_4608.field_21444, plugColor);
    }

    /**
     * Only the pin at activePinIndex gets activePinColor; -1 or any out-of-range index gives all
     * eight pinColor. This index is separate from the one passed to setState.
     */
    public void renderPins(class_4587 matrices, class_4588 vertices, int light, int pinColor, int activePinIndex, int activePinColor) {
        for (int i = 0; i < pins.length; i++) {
            int color = i == activePinIndex ? activePinColor : pinColor;
            pins[i].method_22699(matrices, vertices, light, class_4608.field_21444, color);
        }
    }

    /**
     * Draws frames, plug and all pins in one color with the caller's overlay, unlike the group
     * methods above.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.method_22699(matrices, vertices, light, overlay, color);
    }

    // Pins are spaced 45 degrees apart, starting at the top
    private static float getPinAngle(int index) {
        return (float) (Math.PI / 2.0D - Math.PI * 0.25D * index);
    }

    /**
     * Filled once at class initialization: index 0 is pi/2 and each step subtracts pi/4, so index
     * 7 is -5pi/4.
     */
    private static float[] createPinAngles() {
        float[] angles = new float[8];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = getPinAngle(i);
        }
        return angles;
    }
}
