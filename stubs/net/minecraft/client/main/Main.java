// Stand-in for the game's start: one frame with a carried map, printed.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_2683;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9209;
import net.minecraft.class_9334;

public class Main {
    /**
     * Builds one scripted frame and prints what was drawn; Minecraft's main parses arguments and
     * starts the client.
     */
    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        new class_634().method_11088(new class_2683(new class_9209(1)));
        class_1799 map = new class_1799(new class_1806());
        map.method_57379(class_9334.field_49646, new class_9209(1));
        client.field_1724 = new class_746();
        client.field_1724.method_31548().stacks[3] = map;

        class_332 graphics = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, null);
        graphics.method_51428(map, 62, 200, 0);
        class_5684.method_32663(map.method_7909().method_32346(map).orElseThrow()).method_32666(client.field_1772, 70, 210, graphics);
        class_310.DRAWN.forEach(System.out::println);
    }
}
