// Stand-in for Minecraft's RenderSystem (not served by any registry here): keeps the projection and
// model-view matrices that the stand-in vertex consumers project with; draws nothing itself.
package com.mojang.blaze3d.systems;

import net.minecraft.class_8251;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Vector3f;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static Matrix4f savedProjectionMatrix = new Matrix4f();

    private RenderSystem() {
    }

    public static void runAsFancy(Runnable runnable) {
        runnable.run();
    }

    public static void setProjectionMatrix(Matrix4f matrix, class_8251 vertexSorter) {
        projectionMatrix = new Matrix4f(matrix);
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void backupProjectionMatrix() {
        savedProjectionMatrix = projectionMatrix;
    }

    public static void restoreProjectionMatrix() {
        projectionMatrix = savedProjectionMatrix;
    }

    public static Matrix4fStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    public static void applyModelViewMatrix() {
    }

    public static void setupGui3DDiffuseLighting(Vector3f light0, Vector3f light1) {
    }
}
