// Stand-in for Minecraft's DrawContext on a 480-wide screen: records each draw call.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public int method_51421() {
        return 480;
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        class_310.DRAWN.add("sprite " + sprite.id() + " " + x + "," + y);
    }

    public void method_51428(class_1799 stack, int x, int y, int seed) {
        method_51424(null, null, stack, x, y, seed);
    }

    private void method_51424(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed) {
        class_310.DRAWN.add("item " + stack.method_7909() + " " + x + "," + y);
    }

    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        class_310.DRAWN.add("decorations " + stack.method_7909() + " " + x + "," + y);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        class_310.DRAWN.add("text " + text + " " + x + "," + y);
        return x + font.method_27525(text);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return new class_4597.class_4598();
    }

    /**
     * Empty here, where the game's draws everything buffered so far.
     */
    public void method_51452() {
    }
}
