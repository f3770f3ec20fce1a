// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    public float field_7203;

    public class_1542(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public int method_6985() {
        // Always 0, unlike the game's ticking age.
        return 0;
    }

    public float method_27314(float tickDelta) {
        return tickDelta / 20.0F + field_7203;
    }
}
