// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
    private final class_330 mapRenderer = new class_330();

    public class_330 method_3194() {
        return mapRenderer;
    }
}
