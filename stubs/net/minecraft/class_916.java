// Stand-in for Minecraft's ItemEntityRenderer: records the normal render.
package net.minecraft;

public class class_916 {
    public void method_3996(class_1542 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 buffers, int light) {
        // Records a line instead of drawing and ignores the other arguments.
        class_310.DRAWN.add("entity " + entity.method_6983().method_7909());
    }
}
