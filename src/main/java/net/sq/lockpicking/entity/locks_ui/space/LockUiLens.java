/*
 * Supplies the projection matrix for an aspect ratio and a vertex sorter for a camera position.
 */
package net.sq.lockpicking.entity.locks_ui.space;

import net.minecraft.class_8251;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface LockUiLens {
    Matrix4f createProjectionMatrix(float aspectRatio);

    class_8251 getVertexSorter(Vector3f cameraPosition);
}
