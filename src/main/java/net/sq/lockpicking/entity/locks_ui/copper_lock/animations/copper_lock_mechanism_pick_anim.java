/*
 * Defines eight two-keyframe animations, one for each part named pick1 through pick8. Each is
 * built the same way: a builder opened with length 0.25f adds one channel for its part, the
 * keyframes go from (0, 0, 0) at time 0.0 to an offset at time 0.25 with the same interpolation
 * constant, and then the builder is finished. The eight offsets point in eight directions in the
 * X-Y plane, and Z is always 0.
 */
package net.sq.lockpicking.entity.locks_ui.copper_lock.animations;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

public class copper_lock_mechanism_pick_anim {

    /**
     * This one moves straight up along +Y by 0.8. From pick1 to pick8 the direction angle,
     * measured from +X, drops by 45 degrees per step: 90, 45, 0, -45, -90, -135, 180, 135.
     */
    public static final class_7184 pick1 = class_7184.class_7185.method_41818(0.25f).method_41820("pick1", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(0.0f , 0.8f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    /**
     * The diagonal offsets use 0.5 on each axis, so their length is about 0.707, a little shorter
     * than the 0.8 used on the straight axes.
     */
    public static final class_7184 pick2 = class_7184.class_7185.method_41818(0.25f).method_41820("pick2", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(0.5f , 0.5f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    public static final class_7184 pick3 = class_7184.class_7185.method_41818(0.25f).method_41820("pick3", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(0.8f , 0.0f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    public static final class_7184 pick4 = class_7184.class_7185.method_41818(0.25f).method_41820("pick4", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(0.5f , -0.5f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    public static final class_7184 pick5 = class_7184.class_7185.method_41818(0.25f).method_41820("pick5", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(0.0f , -0.8f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    public static final class_7184 pick6 = class_7184.class_7185.method_41818(0.25f).method_41820("pick6", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(-0.5f , -0.5f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    public static final class_7184 pick7 = class_7184.class_7185.method_41818(0.25f).method_41820("pick7", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(-0.8f , 0.0f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

    /**
     * The string given to each channel matches the field name, so each animation drives only its
     * own pickN part. Changing one string alone would make that animation target a different part
     * name.
     */
    public static final class_7184 pick8 = class_7184.class_7185.method_41818(0.25f).method_41820("pick8", new class_7179(class_7179.class_7183.field_37886,
            new class_7186(0.0f, class_7187.method_41823(0.0f , 0.0f , 0.0f), class_7179.class_7181.field_37884),
            new class_7186(0.25f, class_7187.method_41823(-0.5f , 0.5f , 0.0f), class_7179.class_7181.field_37884)
    )).method_41821();

}
