/*
 * Describes the copper lock's 3D mechanism on the lock-picking screen. It builds a camera view of
 * the model for either the orthographic or the perspective UI, projects the eight pin positions to
 * screen pixels for hover, press and hit tests, and draws the frame, the pins and optional debug
 * outlines. createView produces the LockUiMechanismView that every projection and hit-test method
 * takes, so callers get a view first and pass it along. All methods share one model instance whose
 * pin animation state is set through setState. The hit-test methods reset that state to index -1
 * and progress 0 before measuring, and renderModel sets it from its own arguments before drawing.
 */
package net.sq.lockpicking.entity.locks_ui.copper_lock;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4588;
import net.sq.lockpicking.UI.Lock;
import net.sq.lockpicking.UI.LockRingDefinition;
import net.sq.lockpicking.UI.LockType;
import net.sq.lockpicking.UI.LockpickType;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanism;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismTransform;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismView;
import net.sq.lockpicking.entity.locks_ui.LockUiPinInteraction;
import net.sq.lockpicking.entity.locks_ui.LockUiProjectionHelper;
import net.sq.lockpicking.entity.locks_ui.LockUiRenderContext;
import net.sq.lockpicking.entity.locks_ui.LockUiTransformOrientation;
import net.sq.lockpicking.entity.locks_ui.LockUiTransformOrientations;
import net.sq.lockpicking.entity.locks_ui.space.LockUiBlenderSpaceHelper;
import net.sq.lockpicking.entity.locks_ui.space.LockUiOrthographicLens;
import net.sq.lockpicking.entity.locks_ui.space.LockUiPerspectiveLens;
import net.sq.lockpicking.entity.locks_ui.space.LockUiPointLightSource;
import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualCamera;
import net.sq.lockpicking.entity.locks_ui.space.LockUiVirtualSpace;

import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

public final class CopperLockUiMechanism implements LockUiMechanism {
	/**
	 * Converts model units to the scale the projection works in, so a pin at (2.0, -2.05, 0)
	 * becomes (0.125, -0.128125, 0).
	 */
	private static final float MODEL_UNIT_SCALE = 1.0f / 16.0f;
	private static final Vector3f BLENDER_MODEL_POSITION = new Vector3f(1.27150f, -1.75080f, 0.72746f);
	/**
	 * The literal components are rounded and their squares sum to about 0.9992 rather than 1, so
	 * normalize is needed to keep the quaternion a pure rotation.
	 */
	private static final Quaternionf BLENDER_MODEL_ROTATION = new Quaternionf(0.213f, -0.077f, 0.204f, 0.952f)
		.normalize();
	private static final Vector3f BLENDER_MODEL_SCALE = new Vector3f(2.14200f, 2.14200f, 2.14200f);
	private static final Vector3f BLENDER_CAMERA_POSITION = new Vector3f(9.88770f, -8.13920f, 4.13330f);
	/**
	 * The camera angles are given in degrees and converted to radians before the Euler X-Y-Z
	 * rotation is built.
	 */
	private static final Quaternionf BLENDER_CAMERA_ROTATION = LockUiBlenderSpaceHelper.fromBlenderEulerXYZ(
		(float) Math.toRadians(73.15899658203125),
		(float) Math.toRadians(0.00008099999831756577),
		(float) Math.toRadians(51.75899887084961)
	);
	/**
	 * A unit quaternion with x = w = sqrt(0.5) is a quarter turn about X. Its conjugate is applied
	 * below to take that quarter turn back out of the source camera rotation.
	 */
	private static final Quaternionf BLENDER_CAMERA_CORRECTION = new Quaternionf((float) Math.sqrt(0.5), 0.0f, 0.0f, (float) Math.sqrt(0.5));
	private static final class_2960 COPPER_MECHANISM_TEXTURE = class_2960.method_60655("lockpicking", "textures/ui/lock_mechanisms/copper_lock_mechanism.png");
	private static final class_2960 DEBUG_OUTLINE_TEXTURE = class_2960.method_60656("textures/misc/white.png");
	private static final Vector3f MODEL_CENTER = new Vector3f(0.0f, 0.0f, 0.0f);
	private static final Vector3f ORTHOGRAPHIC_UI_CAMERA_OFFSET = new Vector3f(0.0f, 0.0f, 0.0f);
	private static final Vector3f BLENDER_LOCAL_ROTATION_AXIS = new Vector3f(0.0f, 1.0f, 0.0f);
	private static final Vector3f LOCAL_ROTATION_AXIS = LockUiBlenderSpaceHelper.convertDirection(BLENDER_LOCAL_ROTATION_AXIS).normalize();
	private static final LockUiTransformOrientation MODEL_TRANSFORM_ORIENTATION = LockUiTransformOrientation.LOCAL;
	private static final LockUiTransformOrientation PLUG_ROTATION_ORIENTATION = LockUiTransformOrientation.LOCAL;
	private static final Quaternionf PERSPECTIVE_MODEL_ROTATION = new Quaternionf();
	private static final Vector3f PERSPECTIVE_BASE_MODEL_TRANSLATION = new Vector3f(0.0f, 0.0f, 0.0f);
	private static final float PERSPECTIVE_MODEL_SCALE = 0.2f;
	private static final Vector3f ORTHOGRAPHIC_BASE_MODEL_TRANSLATION = LockUiBlenderSpaceHelper.convertPosition(BLENDER_MODEL_POSITION);
	private static final Quaternionf ORTHOGRAPHIC_MODEL_ROTATION = LockUiBlenderSpaceHelper.convertRotation(BLENDER_MODEL_ROTATION);
	/**
	 * The orthographic scale uses only the x component of the converted scale, since all three
	 * source components are equal, and reduces it to 80%.
	 */
	private static final float ORTHOGRAPHIC_MODEL_SCALE = LockUiBlenderSpaceHelper.convertScale(BLENDER_MODEL_SCALE).x * 0.80f;
	private static final Quaternionf ORTHOGRAPHIC_CAMERA_ROTATION = LockUiBlenderSpaceHelper.convertRotation(
		new Quaternionf(BLENDER_CAMERA_ROTATION).mul(new Quaternionf(BLENDER_CAMERA_CORRECTION).conjugate())
	);
	private static final float PICK_RING_RADIUS = 58.0f;
	private static final float FIRST_PIN_SCREEN_ANGLE = 0.0f;
	private static final int FRAME_COLOR = 0xFFD8D0C8;
	private static final int PIN_COLOR = 0xFFD8D0C8;
	private static final int ACTIVE_PIN_COLOR = 0xFFF0E6DA;
	private static final int DEBUG_TARGET_PIN_OUTLINE_COLOR = 0xFF44FF88;
	private static final int DEBUG_SELECTED_PIN_OUTLINE_COLOR = 0xFFFFFF00;
	private static final float PIN_PRESS_MARGIN_PIXELS = 0.0f;
	private static final float PIN_ANIMATION_MARGIN_PIXELS = 4.0f;
	private static final float PIN_NEAR_MARGIN_PIXELS = 8.0f;
	/**
	 * Eight pins in model units, listed in ring order. The list starts below the centre and walks
	 * through the right column, the top row and the left column, on a grid with a spacing of 2.
	 * Index order must match the ring's pin indices, because targets, selections and animations
	 * refer to pins by position in this list.
	 */
	private static final List<Vector3f> PIN_CENTERS = List.of(
		new Vector3f(0.0f, -2.05f, 0.0f),
		new Vector3f(2.0f, -2.05f, 0.0f),
		new Vector3f(2.0f, -0.05f, 0.0f),
		new Vector3f(2.0f, 1.95f, 0.0f),
		new Vector3f(0.0f, 1.95f, 0.0f),
		new Vector3f(-2.0f, 1.95f, 0.0f),
		new Vector3f(-2.0f, -0.05f, 0.0f),
		new Vector3f(-2.0f, -2.05f, 0.0f)
	);
	private static final LockUiVirtualSpace PERSPECTIVE_SPACE = new LockUiVirtualSpace(
		LockUiVirtualSpace.DEFAULT_SIZE,
		new LockUiVirtualCamera(
			new Vector3f(0.0f, 0.0f, 4.60f),
			new Quaternionf(),
			new LockUiPerspectiveLens(45.0f, 0.1f, 20.0f)
		),
		List.of(new LockUiPointLightSource(new Vector3f(2.50f, 3.00f, 4.50f), 1.00f))
	);
	private static final LockUiVirtualSpace ORTHOGRAPHIC_SPACE = new LockUiVirtualSpace(
		LockUiVirtualSpace.DEFAULT_SIZE,
		new LockUiVirtualCamera(
			LockUiBlenderSpaceHelper.convertPosition(BLENDER_CAMERA_POSITION),
			ORTHOGRAPHIC_CAMERA_ROTATION,
			new LockUiOrthographicLens(7.314f, 0.1f, 20.0f)
		),
		List.of(new LockUiPointLightSource(new Vector3f(2.50f, 3.00f, 4.50f), 1.00f))
	);
	/**
	 * A single ring of 8 pins, matching PIN_CENTERS, whose width comes from the copper lock type's
	 * area width.
	 */
	private static final List<LockRingDefinition> RINGS = List.of(
		new LockRingDefinition(PICK_RING_RADIUS, LockType.CopperLock.getAreaWidth(), 8, FIRST_PIN_SCREEN_ANGLE)
	);

	/**
	 * A per-instance, stateful model. Every method that measures or draws it calls setState first,
	 * because an earlier call may have left a different pin animated.
	 */
	private final copper_lock_mechanism_model model = new copper_lock_mechanism_model(
		copper_lock_mechanism_model.getTexturedModelData().method_32109()
	);

	@Override
	public List<LockRingDefinition> getRingDefinitions() {
		return RINGS;
	}

	@Override
	public LockUiMechanismView createView(float plugRotation, boolean orthographicUi) {
		// The perspective path adds a half turn, so a plugRotation of 0 gives π there and 0 in the
		// orthographic path. The sign is flipped in both paths.
		float basePlugRotation = orthographicUi ? -plugRotation : (float) Math.PI - plugRotation;
		Quaternionf sourceRotation = orthographicUi ? ORTHOGRAPHIC_MODEL_ROTATION : PERSPECTIVE_MODEL_ROTATION;
		float scale = orthographicUi ? ORTHOGRAPHIC_MODEL_SCALE : PERSPECTIVE_MODEL_SCALE;
		LockUiVirtualSpace space = orthographicUi ? ORTHOGRAPHIC_SPACE : PERSPECTIVE_SPACE;
		Vector3f baseOriginTranslation = orthographicUi ? ORTHOGRAPHIC_BASE_MODEL_TRANSLATION : PERSPECTIVE_BASE_MODEL_TRANSLATION;
		Quaternionf baseRotation = LockUiTransformOrientations.resolveOrientationRotation(MODEL_TRANSFORM_ORIENTATION, sourceRotation, space.getCamera());
		// MODEL_CENTER is the origin, so scaling and rotating it leaves zero and the pivot equals
		// the base translation.
		Vector3f basePivotWorldPosition = new Vector3f(MODEL_CENTER).mul(scale).rotate(baseRotation).add(baseOriginTranslation);
		Quaternionf rotation;
		// With PLUG_ROTATION_ORIENTATION set to LOCAL, the orthographic UI rotates the model about
		// its source-space Y axis before conversion. The perspective UI falls through to the last
		// branch, which turns the converted local axis.
		if (orthographicUi && PLUG_ROTATION_ORIENTATION == LockUiTransformOrientation.LOCAL) {
			rotation = LockUiBlenderSpaceHelper.convertRotation(
				LockUiBlenderSpaceHelper.rotateAroundLocalAxis(BLENDER_MODEL_ROTATION, BLENDER_LOCAL_ROTATION_AXIS, basePlugRotation)
			);
		}
		else if (PLUG_ROTATION_ORIENTATION == LockUiTransformOrientation.VIEW) {
			rotation = new Quaternionf(baseRotation);
		}
		else {
			rotation = LockUiTransformOrientations.rotateAroundOrientedAxis(
				PLUG_ROTATION_ORIENTATION,
				baseRotation,
				space.getCamera(),
				LOCAL_ROTATION_AXIS,
				basePlugRotation
			);
		}
		// A screen-space spin is passed on only for VIEW orientation. Otherwise the plug turn is
		// already part of the 3D rotation.
		float screenSpaceRotation = PLUG_ROTATION_ORIENTATION == LockUiTransformOrientation.VIEW ? basePlugRotation : 0.0f;
		// Moves the model so that its pivot projects to the screen centre for the chosen camera.
		Vector3f translation = LockUiProjectionHelper.centerWorldPointOnScreen(basePivotWorldPosition, space.getCamera());
		if (orthographicUi) {
			// The offset is turned into camera orientation so that it shifts the model along the
			// view's own axes. The current zero offset adds nothing.
			translation.add(new Vector3f(ORTHOGRAPHIC_UI_CAMERA_OFFSET).rotate(space.getCamera().getRotation()));
		}
		return new LockUiMechanismView(space, new LockUiMechanismTransform(
			translation,
			rotation,
			scale,
			MODEL_CENTER,
			screenSpaceRotation
		));
	}

	@Override
	public double getInteractionRadius(Lock lock, int screenWidth, int screenHeight, LockUiMechanismView view) {
		Vector2f interactionCenter = getInteractionCenter(lock, screenWidth, screenHeight, view);
		float totalRadius = 0.0f;
		for (Vector3f pinCenter : PIN_CENTERS) {
			totalRadius += projectModelPoint(pinCenter, view, screenWidth, screenHeight).distance(interactionCenter);
		}
		return totalRadius / PIN_CENTERS.size();
	}

	@Override
	public Vector2f getInteractionCenter(Lock lock, int screenWidth, int screenHeight, LockUiMechanismView view) {
		// Projects MODEL_CENTER without MODEL_UNIT_SCALE. Because the centre is the origin, this
		// gives the same point that projectModelPoint would.
		return LockUiProjectionHelper.projectPoint(MODEL_CENTER, view, screenWidth, screenHeight);
	}

	@Override
	public LockpickType getHoverType(Lock lock, int screenWidth, int screenHeight, int mouseX, int mouseY, LockUiMechanismView view) {
		int targetPin = lock.getCurrentTargetPinIndex();
		// Only the current target pin counts, and an index outside 0..7 is always reported as Far.
		if (targetPin >= 0 && targetPin < PIN_CENTERS.size()) {
			Vector2f projectedPin = projectModelPoint(PIN_CENTERS.get(targetPin), view, screenWidth, screenHeight);
			float distance = projectedPin.distance(mouseX, mouseY);
			// An area width of 10 gives an on-pin radius of 18 and a near radius of 32.4. A width
			// of 25 gives 25 and 45.
			float onPinThreshold = Math.max(18.0f, lock.getCurrentAreaWidth());
			float nearThreshold = onPinThreshold * 1.8f;
			if (distance <= onPinThreshold) {
				return LockpickType.OnSpot;
			}
			if (distance <= nearThreshold) {
				return LockpickType.Near;
			}
			return LockpickType.Far;
		}
		return LockpickType.Far;
	}

	@Override
	public LockUiPinInteraction getPinInteraction(Lock lock, int screenWidth, int screenHeight, int mouseX, int mouseY, LockUiMechanismView view) {
		// Resets the animation so that the hit shapes are measured with no pin pressed in, rather
		// than in whatever pose the last render left behind.
		model.setState(-1, 0.0f);
		Vector2f cursorPosition = new Vector2f(mouseX, mouseY);
		float closestHitboxDistance = Float.MAX_VALUE;
		int closestPinIndex = -1;
		for (int i = 0; i < PIN_CENTERS.size(); i++) {
			copper_lock_mechanism_model.PinScreenShape pinShape = model.getPinScreenShape(i, view, screenWidth, screenHeight);
			float hitboxDistance = pinShape.distanceTo(cursorPosition);
			// The strict comparison keeps the lower index when two pins are at the same distance.
			if (hitboxDistance < closestHitboxDistance) {
				closestHitboxDistance = hitboxDistance;
				closestPinIndex = i;
			}
		}
		// A pin counts as pressed only when the cursor distance to its hitbox is at most zero.
		int pressedPinIndex = closestHitboxDistance <= PIN_PRESS_MARGIN_PIXELS ? closestPinIndex : -1;
		float pressProgress = getAnimatedPressProgress(closestHitboxDistance);
		int targetPinIndex = lock.getCurrentTargetPinIndex();
		// Hover is judged against the target pin's hitbox, not the closest pin's. A cursor 5
		// pixels from it gives Near, and one 9 pixels away gives Far.
		float targetHitboxDistance = targetPinIndex >= 0 && targetPinIndex < PIN_CENTERS.size()
			? model.getPinScreenShape(targetPinIndex, view, screenWidth, screenHeight).distanceTo(cursorPosition)
			: Float.MAX_VALUE;
		LockpickType hoverType = targetHitboxDistance <= PIN_PRESS_MARGIN_PIXELS
			? LockpickType.OnSpot
			: targetHitboxDistance <= PIN_NEAR_MARGIN_PIXELS
			? LockpickType.Near
			: LockpickType.Far;
		return new LockUiPinInteraction(closestPinIndex, pressedPinIndex, pressProgress, hoverType);
	}

	@Override
	public Vector2f getDebugPinScreenPosition(Lock lock, int pinIndex, int screenWidth, int screenHeight, LockUiMechanismView view) {
		if (pinIndex < 0 || pinIndex >= PIN_CENTERS.size()) {
			// An out-of-range index gives null instead of a position.
			return null;
		}
		model.setState(-1, 0.0f);
		return model.getPinScreenShape(pinIndex, view, screenWidth, screenHeight).centroid();
	}

	private static Vector2f projectModelPoint(Vector3f modelPoint, LockUiMechanismView view, int screenWidth, int screenHeight) {
		return LockUiProjectionHelper.projectPoint(new Vector3f(modelPoint).mul(MODEL_UNIT_SCALE), view, screenWidth, screenHeight);
	}

	/**
	 * A distance of 0 or less returns 1. Distances up to 4 pixels ease from 0.5 down to 0, so 2
	 * pixels gives 0.5 × (4 - 2) / 4 = 0.25. Anything beyond 4 pixels gives 0.
	 */
	private static float getAnimatedPressProgress(float closestHitboxDistance) {
		if (closestHitboxDistance > PIN_PRESS_MARGIN_PIXELS + PIN_ANIMATION_MARGIN_PIXELS) {
			return 0.0f;
		}
		if (closestHitboxDistance <= PIN_PRESS_MARGIN_PIXELS) {
			return 1.0f;
		}
		// This guard avoids dividing by a zero or near-zero margin.
		if (PIN_ANIMATION_MARGIN_PIXELS <= 1.0e-5f) {
			return 0.0f;
		}
		float t = (PIN_PRESS_MARGIN_PIXELS + PIN_ANIMATION_MARGIN_PIXELS - closestHitboxDistance) / PIN_ANIMATION_MARGIN_PIXELS;
		return Math.max(0.0f, Math.min(0.5f, 0.5f * t));
	}

	@Override
	public void renderModel(
		LockUiRenderContext renderContext,
		Lock lock,
		boolean highlightTargetPin,
		int selectedPinIndex,
		boolean lockpickLatched,
		int animatedPinIndex,
		float animatedPinProgress
	) {
		int targetPinIndex = lock.getCurrentTargetPinIndex();
		model.setState(animatedPinIndex, animatedPinProgress);
		// Debug outlines are drawn only while a pin is selected. The target pin's outline is drawn
		// before the selected pin's, so both show when they are different pins.
		if (selectedPinIndex >= 0) {
			if (targetPinIndex >= 0) {
				class_4588 targetOutlineVertices = renderContext.vertexConsumers().getBuffer(class_1921.method_42600(DEBUG_OUTLINE_TEXTURE));
				model.renderDebugSelectionOutline(
					renderContext.matrices(),
					targetOutlineVertices,
					renderContext.light(),
					targetPinIndex,
					DEBUG_TARGET_PIN_OUTLINE_COLOR
				);
			}
			class_4588 outlineVertices = renderContext.vertexConsumers().getBuffer(class_1921.method_42600(DEBUG_OUTLINE_TEXTURE));
			model.renderDebugSelectionOutline(
				renderContext.matrices(),
				outlineVertices,
				renderContext.light(),
				selectedPinIndex,
				DEBUG_SELECTED_PIN_OUTLINE_COLOR
			);
		}
		class_4588 vertices = renderContext.vertexConsumers().getBuffer(class_1921.method_23578(COPPER_MECHANISM_TEXTURE));
		// The frame and the resting pins share one colour, and one highlighted pin switches to the
		// brighter active colour.
		int selectedPinColor = highlightTargetPin || lockpickLatched || animatedPinProgress > 0.0f ? ACTIVE_PIN_COLOR : PIN_COLOR;
		// A running press animation takes precedence over the target highlight. With no animation
		// and neither highlight flag set, the index is -1.
		int highlightedPinIndex = animatedPinProgress > 0.0f ? animatedPinIndex : (highlightTargetPin || lockpickLatched ? targetPinIndex : -1);
		// The frame is drawn before the pins into the same textured vertex buffer.
		model.renderFrame(renderContext.matrices(), vertices, renderContext.light(), FRAME_COLOR);
		model.renderPins(renderContext.matrices(), vertices, renderContext.light(), PIN_COLOR, highlightedPinIndex, selectedPinColor);
	}
}
