/*
 * Builds one row of a config screen that nudges a numeric offset. The constructor hands a minus
 * and a plus button to the adder callback, each press runs step through the supplied getter and
 * setter, and renderLabelAndValue draws the current value between the two buttons. The row keeps
 * no copy of the value, so getter is read fresh on every press and every draw.
 */
package net.sq.lockpicking.UI.config;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class OffsetStepperRow {

    private static final double STEP = 0.05;
    private static final double BIG_STEP = 0.25;
    /**
     * These bounds are applied after rounding, so a press near the edge stops at exactly -2 or 2.
     * For example, from 1.98 the plus step gives 2.03, which clamps to 2.0.
     */
    private static final double MIN = -2;
    private static final double MAX = 2;

    private final String label;
    private final int x, y, width;
    private final DoubleSupplier getter;

    public OffsetStepperRow(
            String label,
            int x, int y, int width,
            DoubleSupplier getter,
            DoubleConsumer setter,
            Consumer<class_339> adder
    ) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.getter = getter;

        // MINUS button
        adder.accept(
                class_4185.method_46430(
                        class_2561.method_43470("-"),
                        btn -> step(getter, setter, -1)
                ).method_46434(x, y, 20, 20).method_46431()
        );

        // PLUS button
        adder.accept(
                class_4185.method_46430(
                        class_2561.method_43470("+"),
                        btn -> step(getter, setter, +1)
                ).method_46434(x + width - 20, y, 20, 20).method_46431()
        );
    }

    private static void step(DoubleSupplier getter, DoubleConsumer setter, int direction) {
        // Holding shift uses the bigger step
        double step = class_437.method_25442() ? BIG_STEP : STEP;
        // The two buttons pass -1 or +1 as direction, so it only chooses the sign of the step.
        double value = getter.getAsDouble() + direction * step;

        // Round to 2 decimals to avoid floating-point drift
        value = Math.round(value * 100.0) / 100.0;

        // Clamp to range
        value = Math.max(MIN, Math.min(MAX, value));

        setter.accept(value);
    }

    public void renderLabelAndValue(class_332 context, class_327 textRenderer) {
        String text = String.format("%s: %.2f", label, getter.getAsDouble());
        // Centers the text in the row. With x 10, width 200 and text 60 pixels wide, textX is 10 +
        // 100 - 30 = 80, and integer division drops any half pixel.
        int textX = x + (width / 2) - (textRenderer.method_1727(text) / 2);

        context.method_25303(
                textRenderer,
                text,
                textX,
                y + 6,
                0xFFFFFF
        );
    }
}
