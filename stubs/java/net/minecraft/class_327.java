// Stand-in for Minecraft's TextRenderer (not served by any registry here): every character is 6 px wide.
package net.minecraft;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    /** getWidth */
    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** trimToWidth: the longest start of the text that fits the width */
    public String method_27523(String text, int width) {
        return text.substring(0, Math.max(0, Math.min(text.length(), width / CHAR_WIDTH)));
    }
}
