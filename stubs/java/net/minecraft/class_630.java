// Stand-in for Minecraft's ModelPart (not served by any registry here): named children, cuboids, a pivot
// (in pixels, 1/16 of a block) and a rotation, and the pose it was built with.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Quaternionf;

public final class class_630 {
    /** pivotX, pivotY, pivotZ */
    public float field_3657, field_3656, field_3655;
    /** pitch, yaw, roll */
    public float field_3654, field_3675, field_3674;
    private final List<class_628> cuboids;
    final Map<String, class_630> children;
    class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /** getChild */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** resetTransform: back to the pose it was built with */
    public void method_41923() {
        field_3657 = defaultTransform.pivotX;
        field_3656 = defaultTransform.pivotY;
        field_3655 = defaultTransform.pivotZ;
        field_3654 = defaultTransform.pitch;
        field_3675 = defaultTransform.yaw;
        field_3674 = defaultTransform.roll;
    }

    /** traverse: this part and every part below it */
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    /** render */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        matrices.method_22903();
        rotate(matrices);
        for (class_628 cuboid : cuboids) {
            cuboid.emitCorners(matrices.method_23760().method_23761(), vertices);
        }
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay, color);
        }
        matrices.method_22909();
    }

    /** forEachCuboid: each cuboid with its part's transform, and the transforms of the parts above */
    public void method_35745(class_4587 matrices, class_6229 consumer) {
        forEachCuboid(matrices, consumer, "");
    }

    private void forEachCuboid(class_4587 matrices, class_6229 consumer, String path) {
        matrices.method_22903();
        rotate(matrices);
        for (int i = 0; i < cuboids.size(); i++) {
            consumer.method_35746(matrices.method_23760(), path, i, cuboids.get(i));
        }
        children.forEach((name, child) -> child.forEachCuboid(matrices, consumer, path + name + "/"));
        matrices.method_22909();
    }

    private void rotate(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    /** CuboidConsumer */
    @FunctionalInterface
    public interface class_6229 {
        void method_35746(class_4587.class_4665 entry, String path, int index, class_628 cuboid);
    }
}
