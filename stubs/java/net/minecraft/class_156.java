// Stand-in for Minecraft's Util (not served by any registry here). Opening a file starts no program of
// the OS: it prints "open PATH".
package net.minecraft;

import java.io.File;

public final class class_156 {
    private class_156() {
    }

    /** getOperatingSystem */
    public static class_158 method_668() {
        return class_158.LINUX;
    }

    /** OperatingSystem */
    public enum class_158 {
        LINUX;

        /** open */
        public void method_672(File file) {
            class_310.method_1551().out.println("open " + file.getAbsolutePath());
        }
    }
}
