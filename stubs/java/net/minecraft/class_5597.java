// Stand-in for Minecraft's SinglePartEntityModel (not served by any registry here): a model on one root part.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    /** getPart */
    public abstract class_630 method_32008();
}
