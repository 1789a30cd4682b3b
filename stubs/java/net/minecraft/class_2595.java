// Stand-in for Minecraft's ChestBlockEntity (not served by any registry here).
package net.minecraft;

public class class_2595 {
    public class_2595(class_2338 pos, class_2680 state) {
    }
}
