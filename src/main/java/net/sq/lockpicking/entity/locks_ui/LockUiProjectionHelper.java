/*
 * Converts points between the mechanism's local space, world space, camera space and screen pixels
 * for one virtual camera and lens. Local to world applies pivot, scale, rotation and translation
 * from LockUiMechanismTransform; world to camera subtracts the camera position and applies the
 * inverse camera rotation; camera to screen runs the lens projection, divides by w and maps NDC to
 * pixels with Y pointing down. applyTransform does the local step on a matrix stack for drawing,
 * and the other helpers move points onto camera planes, invert the pixel mapping for orthographic
 * lenses or measure distance to a segment.
 */
package net.sq.lockpicking.entity.locks_ui;

import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.sq.lockpicking.entity.locks_ui.space.LockUiLens;
import net.sq.lockpicking.entity.locks_ui.space.LockUiOrthographicLens;
import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualCamera;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class LockUiProjectionHelper {
    private LockUiProjectionHelper() {
    }

    /**
     * Drops the point's camera-space x and y and keeps its depth, so the result lies on the
     * camera's view axis at the same distance.
     */
    public static Vector3f centerWorldPointOnScreen(Vector3f worldPoint, LockUiVirtualCamera camera) {
        Vector3f cameraSpacePoint = new Vector3f(worldPoint)
                .sub(camera.getPosition())
                .rotate(camera.getInverseRotation());
        cameraSpacePoint.x = 0.0F;
        cameraSpacePoint.y = 0.0F;
        return cameraSpacePoint.rotate(camera.getRotation()).add(camera.getPosition());
    }

    /**
     * Same model step as localToWorld, then camera space, then the optional screen-space rotation
     * about camera-space Z before projecting.
     */
    public static Vector2f projectPoint(Vector3f localPoint, LockUiMechanismView view, int screenWidth, int screenHeight) {
        float aspectRatio = (float) screenWidth / screenHeight;
        LockUiMechanismTransform transform = view.transform();
        LockUiVirtualCamera camera = view.space().getCamera();
        Matrix4f projectionMatrix = camera.getLens().createProjectionMatrix(aspectRatio);
        Vector4f point = new Vector4f(localPoint, 1.0F);

        Vector3f pivot = transform.getPivot();
        point.sub(pivot.x, pivot.y, pivot.z, 0.0F);
        // Only x, y and z are scaled: w stays 1 for the divide after projection.
        point.mul(transform.getScale(), transform.getScale(), transform.getScale(), 1.0F);
        new Matrix4f().rotate(transform.getRotation()).transform(point);
        point.add(transform.getTranslation().x, transform.getTranslation().y, transform.getTranslation().z, 0.0F);
        point.sub(camera.getPosition().x, camera.getPosition().y, camera.getPosition().z, 0.0F);
        new Matrix4f().rotate(camera.getInverseRotation()).transform(point);
        // Skipped when the angle is within 1e-5 of zero; here the rotation turns about the camera
        // origin, after the camera transform.
        if (Math.abs(transform.getScreenSpaceRotation()) > 1.0e-5F) {
            new Matrix4f().rotate(new Quaternionf().rotateZ(transform.getScreenSpaceRotation())).transform(point);
        }
        projectionMatrix.transform(point);

        // A w near zero can't be divided by, so the screen centre is returned.
        if (Math.abs(point.w) < 1.0e-5F) {
            return new Vector2f(screenWidth * 0.5F, screenHeight * 0.5F);
        }

        float inverseW = 1.0F / point.w;
        float ndcX = point.x * inverseW;
        float ndcY = point.y * inverseW;

        // NDC Y is flipped because pixel rows grow downward. Example on 800x600: NDC (0.5, 0.5)
        // gives x = 1.5 · 0.5 · 800 = 600 and y = 0.5 · 0.5 · 600 = 150.
        float screenX = (ndcX + 1.0F) * 0.5F * screenWidth;
        float screenY = (1.0F - ndcY) * 0.5F * screenHeight;
        return new Vector2f(screenX, screenY);
    }

    /**
     * Same projection and pixel mapping as projectPoint for a point already in camera space, with
     * no transform or screen-space rotation.
     */
    public static Vector2f projectCameraSpacePoint(Vector3f cameraSpacePoint, LockUiLens lens, int screenWidth, int screenHeight) {
        float aspectRatio = (float) screenWidth / screenHeight;
        Matrix4f projectionMatrix = lens.createProjectionMatrix(aspectRatio);
        Vector4f point = new Vector4f(cameraSpacePoint, 1.0F);
        projectionMatrix.transform(point);

        if (Math.abs(point.w) < 1.0e-5F) {
            return new Vector2f(screenWidth * 0.5F, screenHeight * 0.5F);
        }

        float inverseW = 1.0F / point.w;
        float ndcX = point.x * inverseW;
        float ndcY = point.y * inverseW;

        float screenX = (ndcX + 1.0F) * 0.5F * screenWidth;
        float screenY = (1.0F - ndcY) * 0.5F * screenHeight;
        return new Vector2f(screenX, screenY);
    }

    /**
     * Stack multiplications act on vertices in reverse: the pivot is subtracted first, then scale,
     * rotation, the optional screen-space Z rotation and finally translation.
     */
    public static void applyTransform(class_4587 matrices, LockUiMechanismTransform transform) {
        Vector3f translation = transform.getTranslation();
        matrices.method_46416(translation.x, translation.y, translation.z);
        if (Math.abs(transform.getScreenSpaceRotation()) > 1.0e-5F) {
            matrices.method_22907(class_7833.field_40718.rotation(transform.getScreenSpaceRotation()));
        }
        matrices.method_22907(transform.getRotation());
        float scale = transform.getScale();
        matrices.method_22905(scale, scale, scale);
        Vector3f pivot = transform.getPivot();
        matrices.method_46416(-pivot.x, -pivot.y, -pivot.z);
    }

    /**
     * Same mapping as LockUiMechanismTransform.createModelMatrix, without the screen-space
     * rotation.
     */
    public static Vector3f localToWorld(Vector3f localPoint, LockUiMechanismView view) {
        LockUiMechanismTransform transform = view.transform();
        Vector3f pivot = transform.getPivot();
        return new Vector3f(localPoint)
                .sub(pivot)
                .mul(transform.getScale())
                .rotate(transform.getRotation())
                .add(transform.getTranslation());
    }

    public static Vector3f worldToCameraSpace(Vector3f worldPoint, LockUiVirtualCamera camera) {
        return new Vector3f(worldPoint)
                .sub(camera.getPosition())
                .rotate(camera.getInverseRotation());
    }

    /**
     * Keeps the point's camera-space x and y, moves it to depth planeCameraSpaceZ and returns it
     * in world space.
     */
    public static Vector3f projectWorldPointToCameraPlane(Vector3f worldPoint, LockUiVirtualCamera camera, float planeCameraSpaceZ) {
        Vector3f cameraSpacePoint = worldToCameraSpace(worldPoint, camera);
        cameraSpacePoint.z = planeCameraSpaceZ;
        return cameraSpacePoint.rotate(camera.getRotation()).add(camera.getPosition());
    }

    public static Vector3f unprojectScreenPointOnOrthographicPlane(
            float screenX,
            float screenY,
            int screenWidth,
            int screenHeight,
            LockUiVirtualCamera camera,
            LockUiOrthographicLens lens,
            float cameraSpaceZ
    ) {
        // Inverts the NDC-to-pixel mapping, then scales by half the ortho width across and by that
        // over the aspect ratio vertically. Example: orthoScale 4 on 800x400 gives half extents 2
        // and 1, so pixel (600, 100) becomes camera-space (1, 0.5, cameraSpaceZ) before the move
        // back to world space.
        float aspectRatio = (float) screenWidth / screenHeight;
        float ndcX = (screenX / screenWidth) * 2.0F - 1.0F;
        float ndcY = 1.0F - (screenY / screenHeight) * 2.0F;
        float halfWidth = lens.getOrthoScale() * 0.5F;
        float halfHeight = halfWidth / aspectRatio;
        return new Vector3f(ndcX * halfWidth, ndcY * halfHeight, cameraSpaceZ)
                .rotate(camera.getRotation())
                .add(camera.getPosition());
    }

    public static float distancePointToSegment(Vector3f point, Vector3f segmentStart, Vector3f segmentEnd) {
        Vector3f segment = new Vector3f(segmentEnd).sub(segmentStart);
        float segmentLengthSquared = segment.lengthSquared();
        // A segment shorter than about 0.003 units counts as its start point.
        if (segmentLengthSquared < 1.0e-5F) {
            return point.distance(segmentStart);
        }

        // t is where the perpendicular foot falls along the segment, clamped to its ends. Example:
        // segment (0,0,0) to (2,0,0) and point (3,1,0) give t = 6/4 = 1.5, clamped to 1, so the
        // distance is to (2,0,0), about 1.414.
        float t = new Vector3f(point).sub(segmentStart).dot(segment) / segmentLengthSquared;
        t = Math.max(0.0F, Math.min(1.0F, t));
        Vector3f closestPoint = new Vector3f(segment).mul(t).add(segmentStart);
        return point.distance(closestPoint);
    }
}
