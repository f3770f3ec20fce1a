/*
 * Draws a map preview on the HUD each time the HUD render callback fires. draw stops early when
 * hudEnabled is off, when there is no player or level, when field_1842 of field_1690 is set, or
 * when no map or map data is found. Otherwise it takes a map id from findMapId, looks up its data
 * through MapDataAccess, and hands both to MapPreviewRenderer at a position built from the config.
 * The one preview state field goes with every draw call.
 */
package org.dx.show_my_maps.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_22;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9209;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.dx.show_my_maps.client.MapDataAccess;
import org.dx.show_my_maps.client.MapPreviewRenderer;
import org.dx.show_my_maps.client.MapPreviewState;
import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MapHudElement implements HudRenderCallback {

    /**
     * One state object per HUD element, reused on every frame, so whatever MapPreviewRenderer
     * keeps in it persists between renders.
     */
    private final MapPreviewState preview = new MapPreviewState();

    @Override
    public void onHudRender(class_332 graphics, class_9779 deltaTracker) {
        draw(graphics);
    }

    private void draw(class_332 graphics) {
        // The config is read again on every frame rather than held in a field.
        ShowMyMapsConfig config = ShowMyMapsConfig.get();
        if (!config.hudEnabled) {
            return;
        }

        class_310 minecraft = class_310.method_1551();
        class_746 player = minecraft.field_1724;
        class_638 level = minecraft.field_1687;
        // Also skipped while the HUD is hidden.
        if (player == null || level == null || minecraft.field_1690.field_1842) {
            return;
        }

        // Null means neither the offhand stack nor any non-selected slot carries a map id
        // component, so nothing is drawn.
        class_9209 mapId = findMapId(player);
        if (mapId == null) {
            return;
        }

        // A map id whose data MapDataAccess cannot find draws nothing, not an empty frame.
        class_22 data = MapDataAccess.find(mapId);
        if (data == null) {
            return;
        }

        int size = config.hudSize;
        // The preview is anchored from the right. With method_51421() at 320, a size of 64 and
        // hudOffsetX of 4, x is 320 - 64 - 4 = 252, while y is simply hudOffsetY.
        int x = graphics.method_51421() - size - config.hudOffsetX;
        int y = config.hudOffsetY;

        MapPreviewRenderer.draw(graphics, preview, mapId, data, x, y, size);
    }

    /**
     * The offhand stack is checked first, then slots in index order. The first map found wins,
     * and null means no map anywhere.
     */
    @Nullable
    private static class_9209 findMapId(class_746 player) {
        class_9209 offhandMap = mapId(player.method_6079());
        if (offhandMap != null) {
            return offhandMap;
        }

        class_1661 inventory = player.method_31548();
        // The loop covers every index below method_5439(), from 0 upward, so lower slots win over
        // higher ones.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            // The selected slot is never used as a source.
            if (slot == inventory.field_7545) {
                continue;
            }
            class_9209 mapId = mapId(inventory.method_5438(slot));
            if (mapId != null) {
                return mapId;
            }
        }

        return null;
    }

    @Nullable
    private static class_9209 mapId(class_1799 stack) {
        // The item type is not checked, so any non-empty stack that carries the field_49646
        // component counts as a map here.
        return stack.method_7960() ? null : stack.method_57824(class_9334.field_49646);
    }
}
