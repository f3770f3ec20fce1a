// Stand-in for Minecraft's FilledMapItem: records painting instead of doing it.
package net.minecraft;

public class class_1806 extends class_1792 {

    public class_1806() {
        super("filled_map");
    }

    /**
     * Empty here; the game's paints the map while held.
     */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7998(class_1937 world, class_1297 entity, class_22 state) {
        class_310.DRAWN.add("paint");
    }

    public static class_22 method_8001(class_1799 stack, class_1937 world) {
        class_9209 id = stack.method_57824(class_9334.field_49646);
        return id == null ? null : world.method_17891(id);
    }
}
