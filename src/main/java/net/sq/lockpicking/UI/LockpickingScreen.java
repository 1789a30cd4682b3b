package net.sq.lockpicking.UI;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.sq.lockpicking.Lockpicking;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismRenderer;
import net.sq.lockpicking.entity.locks_ui.LockUiMechanismView;
import net.sq.lockpicking.entity.locks_ui.LockUiPinInteraction;

/**
 * Picks one lock. In modeled mode the mechanism is drawn through its orthographic view and the
 * target pin is pressed ring by ring; in legacy mode the lock texture fills a 128 x 128 square at
 * the centre and its point is clicked. A lock that is in neither mode closes the screen at once.
 */
public class LockpickingScreen extends class_437 {
    private static final int LEGACY_SIZE = 128;

    private final Lock lock;
    private final Lockpick lockpick = new Lockpick();
    private final LockUiMechanismRenderer renderer = new LockUiMechanismRenderer();
    /** The orthographic view, whose scale spreads the pins over the screen; null outside modeled mode. */
    private final LockUiMechanismView view;

    public LockpickingScreen(LockType type, long seed) {
        super(class_2561.method_43470("Lockpicking"));
        lock = new Lock(type, seed);
        view = lock.createModeledView(0, true);
    }

    @Override
    protected void method_25426() {
        if (!lock.isAvailable()) {
            Lockpicking.LOGGER.info("{} lock cannot be picked", lock.getType().label);
            method_25419();
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        if (lock.usesModeledMechanism()) {
            LockUiPinInteraction interaction = lock.getModeledPinInteraction(field_22789, field_22790, mouseX, mouseY, view);
            renderer.render(context, field_22789, field_22790, lock, view, false, -1, false,
                    interaction.closestPinIndex(), interaction.pressProgress());
            lockpick.render(context, mouseX, mouseY, interaction.hoverType());
        } else {
            int centerX = field_22789 / 2, centerY = field_22790 / 2;
            context.method_25290(lock.getLegacyTexture(), centerX - LEGACY_SIZE / 2, centerY - LEGACY_SIZE / 2,
                    0.0F, 0.0F, LEGACY_SIZE, LEGACY_SIZE, LEGACY_SIZE, LEGACY_SIZE);
            lock.getLegacyLockPoint().render(context, centerX, centerY);
            lockpick.render(context, mouseX, mouseY, getLegacyHoverType(mouseX, mouseY));
        }
    }

    /**
     * On the spot within half the area width of the point, near within the whole width.
     */
    private LockpickType getLegacyHoverType(double mouseX, double mouseY) {
        LockPoint point = lock.getLegacyLockPoint();
        double distance = Math.hypot(mouseX - (field_22789 / 2 + point.X - LEGACY_SIZE / 2),
                mouseY - (field_22790 / 2 + point.Y - LEGACY_SIZE / 2));
        float areaWidth = lock.getCurrentAreaWidth();
        return distance <= areaWidth / 2 ? LockpickType.OnSpot : distance <= areaWidth ? LockpickType.Near : LockpickType.Far;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return super.method_25402(mouseX, mouseY, button);
        }
        boolean picked;
        if (lock.usesModeledMechanism()) {
            LockUiPinInteraction interaction = lock.getModeledPinInteraction(field_22789, field_22790, (int) mouseX, (int) mouseY, view);
            picked = interaction.pressedPinIndex() == lock.getCurrentTargetPinIndex() && lock.completeCurrentRing();
        } else {
            picked = getLegacyHoverType(mouseX, mouseY) == LockpickType.OnSpot;
        }
        if (picked) {
            Lockpicking.LOGGER.info("Picked {} lock", lock.getType().label);
            method_25419();
        }
        return true;
    }
}
