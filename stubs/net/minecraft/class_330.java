// Stand-in for Minecraft's MapRenderer: records where the 128-unit map face lands.
package net.minecraft;

import org.joml.Vector3f;

public class class_330 {

    public void method_1773(class_4587 matrices, class_4597 buffers, class_9209 id, class_22 state, boolean hidePlayerIcons, int light) {
        Vector3f from = matrices.stack.peek().transformPosition(new Vector3f());
        Vector3f to = matrices.stack.peek().transformPosition(new Vector3f(128, 128, 0));
        class_310.DRAWN.add(String.format("map %d (%.1f,%.1f) to (%.1f,%.1f)", id.id(), from.x, from.y, to.x, to.y));
    }

    /**
     * Only logs; the game's rebuilds the map texture.
     */
    public void method_1769(class_9209 id, class_22 state) {
        class_310.DRAWN.add("texture " + id.id());
    }
}
