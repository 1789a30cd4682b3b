/*
 * Checks the lock UI's screen geometry. It covers orthographic unprojection against projection,
 * mid-screen centring in both view kinds, and projection against its chained steps. It also covers
 * the clamped point-to-segment distance, the convex pin hull used for hit tests, per-pin
 * animation, and how press progress and hover type follow the cursor's pixel distance from the
 * target pin's hull. Each test builds its own lock, view and model, so no state is shared between
 * tests.
 */
package net.sq.lockpicking.entity.locks_ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_630;
import net.sq.lockpicking.UI.Lock;
import net.sq.lockpicking.UI.LockType;
import net.sq.lockpicking.UI.LockpickType;
import net.sq.lockpicking.entity.locks_ui.copper_lock.copper_lock_mechanism_model;
import net.sq.lockpicking.entity.locks_ui.copper_lock.copper_lock_mechanism_model.PinScreenShape;
import net.sq.lockpicking.entity.locks_ui.space.LockUiOrthographicLens;
import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualCamera;

import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class MechanismGeometryTest {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    @Test
    void orthographicUnprojectionInvertsProjection() {
        LockUiOrthographicLens lens = new LockUiOrthographicLens(10, 0.1f, 20);
        LockUiVirtualCamera camera = new LockUiVirtualCamera(new Vector3f(), new Quaternionf(), lens);
        Vector3f point = LockUiProjectionHelper.unprojectScreenPointOnOrthographicPlane(600, 100, 800, 400, camera, lens, -5);
        // On the 800 by 400 screen, the pixel 600,100 lies 200 px right of and 100 px above the
        // centre 400,200. The expected 2.5 and 1.25 mean 80 px per unit on both axes, with
        // screen-up as +Y and the plane depth -5 kept as Z.
        assertTrue(point.equals(new Vector3f(2.5f, 1.25f, -5), 1e-5f), point.toString());
        Vector2f screen = LockUiProjectionHelper.projectCameraSpacePoint(point, lens, 800, 400);
        // Projecting back must land on the starting pixel, so the two helpers invert each other.
        assertTrue(screen.equals(new Vector2f(600, 100), 1e-3f), screen.toString());
    }

    @Test
    void bothViewsCentreTheMechanismOnScreen() {
        Lock lock = new Lock(LockType.CopperLock, 7);
        for (boolean orthographic : new boolean[]{true, false}) {
            // Both the orthographic and the perspective view must put the centre at 320,180, half
            // of the 640 by 360 screen.
            Vector2f center = lock.getModeledInteractionCenter(WIDTH, HEIGHT, lock.createModeledView(0.3f, orthographic));
            assertTrue(center.equals(new Vector2f(320, 180), 1e-2f), orthographic + " " + center);
        }
    }

    @Test
    void aScaledMechanismProjectsWhereItsCameraSpacePointDoes() {
        LockUiMechanismView view = new Lock(LockType.CopperLock, 7).createModeledView(0.3f, true);
        Vector3f local = new Vector3f(0.125f, -0.128f, 0);
        Vector3f cameraSpace = LockUiProjectionHelper.worldToCameraSpace(
                LockUiProjectionHelper.localToWorld(local, view), view.space().getCamera());
        Vector2f expected = LockUiProjectionHelper.projectCameraSpacePoint(cameraSpace, view.space().getCamera().getLens(), WIDTH, HEIGHT);
        // projectPoint must agree, within a hundredth of a pixel, with chaining localToWorld,
        // worldToCameraSpace and projectCameraSpacePoint by hand.
        Vector2f projected = LockUiProjectionHelper.projectPoint(local, view, WIDTH, HEIGHT);
        assertTrue(projected.equals(expected, 1e-2f), projected + " " + expected);
    }

    @Test
    void distanceToASegmentIsClampedToItsEnds() {
        Vector3f start = new Vector3f(), end = new Vector3f(2, 0, 0);
        // The foot of (1,1) falls inside the segment, so the distance is the perpendicular 1.
        // (3,1) lies past the end (2,0), so it is measured to that end, sqrt(1+1). With start
        // equal to end the segment is a point, and (3,4) is 5 from it.
        assertEquals(1f, LockUiProjectionHelper.distancePointToSegment(new Vector3f(1, 1, 0), start, end), 1e-6f);
        assertEquals((float) Math.sqrt(2), LockUiProjectionHelper.distancePointToSegment(new Vector3f(3, 1, 0), start, end), 1e-6f);
        assertEquals(5f, LockUiProjectionHelper.distancePointToSegment(new Vector3f(3, 4, 0), start, start), 1e-6f);
    }

    @Test
    void pinHullHoldsItsInsideAndMeasuresToItsEdges() {
        PinScreenShape square = PinScreenShape.fromProjectedPoints(List.of(new Vector2f(0, 0), new Vector2f(5, 0),
                new Vector2f(10, 0), new Vector2f(10, 10), new Vector2f(0, 10), new Vector2f(4, 6)));
        // Of the six points, (5,0) lies on the bottom edge and (4,6) inside, so only the four
        // corners stay in the hull.
        assertEquals(4, square.hull().length);
        assertEquals(0f, square.distanceTo(new Vector2f(3, 7)));
        // (13,5) is 3 right of the edge x=10. (13,14) is nearest the corner (10,10), 3 across and
        // 4 up, giving 5.
        assertEquals(3f, square.distanceTo(new Vector2f(13, 5)), 1e-6f);
        assertEquals(5f, square.distanceTo(new Vector2f(13, 14)), 1e-6f);
        assertTrue(square.centroid().equals(new Vector2f(5, 5), 1e-6f));
        // An empty point list is accepted: its distance is Float.MAX_VALUE and its centroid is
        // null.
        PinScreenShape empty = PinScreenShape.fromProjectedPoints(List.of());
        assertEquals(Float.MAX_VALUE, empty.distanceTo(new Vector2f()));
        assertNull(empty.centroid());
    }

    @Test
    void eachPinAnimationPushesItsOwnPinOutward() {
        Lock lock = new Lock(LockType.CopperLock, 7);
        LockUiMechanismView view = lock.createModeledView(0, true);
        Vector2f center = lock.getModeledInteractionCenter(WIDTH, HEIGHT, view);
        copper_lock_mechanism_model model = new copper_lock_mechanism_model(
                copper_lock_mechanism_model.getTexturedModelData().method_32109());
        for (int pin = 0; pin < 8; pin++) {
            // State -1 with 0 is the rest pose before each pin. The pressed pin's centroid must
            // move more than 1 px farther from the centre, while the next pin, wrapping 7 to 0,
            // stays put within 1e-4.
            model.setState(-1, 0);
            Vector2f rest = model.getPinScreenShape(pin, view, WIDTH, HEIGHT).centroid();
            Vector2f neighbour = model.getPinScreenShape((pin + 1) % 8, view, WIDTH, HEIGHT).centroid();
            model.setState(pin, 1);
            Vector2f pressed = model.getPinScreenShape(pin, view, WIDTH, HEIGHT).centroid();
            assertTrue(pressed.distance(center) > rest.distance(center) + 1, "pin " + pin);
            assertTrue(neighbour.equals(model.getPinScreenShape((pin + 1) % 8, view, WIDTH, HEIGHT).centroid(), 1e-4f));
        }

        // The ring model's first pin stands at angle pi/2, built along +Y, so it points along -X.
        LockUiMechanismModel ring = new LockUiMechanismModel(LockUiMechanismModel.getTexturedModelData().method_32109());
        ring.setState(0, 0, 1.5f);
        class_630 first = ring.method_32008().method_32086("pick1");
        // The third argument of setState, 1.5, shows up negated on the part's first offset and not
        // at all on the second.
        assertEquals(-1.5f, first.field_3657, 1e-5f);
        assertEquals(0f, first.field_3656, 1e-5f);
    }

    @Test
    void pressAndHoverFollowTheDistanceToThePinHull() {
        Lock lock = new Lock(LockType.CopperLock, 7);
        LockUiMechanismView view = lock.createModeledView(0, true);
        int target = lock.getCurrentTargetPinIndex();
        copper_lock_mechanism_model model = new copper_lock_mechanism_model(
                copper_lock_mechanism_model.getTexturedModelData().method_32109());
        PinScreenShape shape = model.getPinScreenShape(target, view, WIDTH, HEIGHT);
        Vector2f centroid = shape.centroid();
        // Stepping one whole pixel at a time along this unit vector leads the cursor out of the
        // target pin, and closestPinIndex must stay the target at every step.
        Vector2f outward = new Vector2f(centroid).sub(lock.getModeledInteractionCenter(WIDTH, HEIGHT, view)).normalize();
        boolean sawRamp = false, sawNearOnly = false;
        for (int step = 0; step < 40; step++) {
            int x = Math.round(centroid.x + outward.x * step), y = Math.round(centroid.y + outward.y * step);
            float distance = shape.distanceTo(new Vector2f(x, y));
            LockUiPinInteraction interaction = lock.getModeledPinInteraction(WIDTH, HEIGHT, x, y, view);
            assertEquals(target, interaction.closestPinIndex());
            assertEquals(distance == 0 ? target : -1, interaction.pressedPinIndex());
            // Press progress is 1 inside the hull, 0 past 4 px, and falls from 0.5 to 0 between
            // them; at distance 2 it is 0.5 * 2 / 4 = 0.25.
            float progress = distance == 0 ? 1 : distance > 4 ? 0 : 0.5f * (4 - distance) / 4;
            assertEquals(progress, interaction.pressProgress(), 1e-5f);
            LockpickType hover = distance == 0 ? LockpickType.OnSpot : distance <= 8 ? LockpickType.Near : LockpickType.Far;
            assertEquals(hover, interaction.hoverType());
            sawRamp |= distance > 0 && distance < 4;
            sawNearOnly |= distance > 4 && distance <= 8;
        }
        // Both bands must be hit by some step, so the ramp and Near checks really ran.
        assertTrue(sawRamp && sawNearOnly);
    }
}
