// Stand-in for Minecraft's DiffuseLighting (not served by any registry here): lighting is not rebuilt.
package net.minecraft;

public final class class_308 {
    private class_308() {
    }

    /** GUI depth lighting on */
    public static void method_34742() {
    }

    /** GUI flat lighting back */
    public static void method_24211() {
    }
}
