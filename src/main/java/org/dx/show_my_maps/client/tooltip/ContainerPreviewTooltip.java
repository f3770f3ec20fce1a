/*
 * Draws a tooltip grid of item slots for a list of stacks, with nine cells per row and 18 pixels
 * per cell. The width and height come only from the item count. The draw loop places entries in
 * row-major order, paints a slot background for every entry and draws the item and its decorations
 * only for non-empty stacks.
 */
package org.dx.show_my_maps.client.tooltip;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

@Environment(EnvType.CLIENT)
public class ContainerPreviewTooltip implements class_5684 {

    private static final class_2960 SLOT_SPRITE = class_2960.method_60656("container/bundle/slot_background");
    /**
     * The cell size in both axes. Items are drawn 1 pixel inside it, at 16 by 16.
     */
    private static final int SLOT = 18;
    private static final int COLUMNS = 9;

    private final List<class_1799> items;

    public ContainerPreviewTooltip(List<class_1799> items) {
        this.items = items;
    }

    @Override
    public int method_32664(class_327 font) {
        // The width caps at nine columns: 4 items give 72 pixels, 20 items give 162, and an empty
        // list gives 0.
        return Math.min(items.size(), COLUMNS) * SLOT;
    }

    @Override
    public int method_32661() {
        return rows() * SLOT;
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        draw(x, y, graphics);
    }

    private void draw(int x, int y, class_332 graphics) {
        class_310 minecraft = class_310.method_1551();

        for (int index = 0; index < items.size(); index++) {
            // Row-major placement: index 10 gives column 10 % 9 = 1 and row 10 / 9 = 1, so the
            // cell sits at x + 18, y + 18.
            int slotX = x + index % COLUMNS * SLOT;
            int slotY = y + index / COLUMNS * SLOT;

            graphics.method_52706(SLOT_SPRITE, slotX, slotY, SLOT, SLOT);

            class_1799 stack = items.get(index);
            // An empty stack keeps its slot background, so gaps in the container stay visible.
            if (stack.method_7960()) {
                continue;
            }

            graphics.method_51428(stack, slotX + 1, slotY + 1, index);
            graphics.method_51431(minecraft.field_1772, stack, slotX + 1, slotY + 1);
        }
    }

    private int rows() {
        // Ceiling division with a floor of one row. 10 items give (10 + 8) / 9 = 2 rows, and an
        // empty list still reports 1 row, which is 18 pixels high.
        return Math.max(1, (items.size() + COLUMNS - 1) / COLUMNS);
    }
}
