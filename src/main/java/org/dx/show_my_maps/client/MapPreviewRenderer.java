/*
 * Draws one map through the game's map renderer, refreshing the map texture only when the caller's
 * MapPreviewState holds another id or another change count than MapDataCache.
 */
package org.dx.show_my_maps.client;

import net.minecraft.class_22;
import net.minecraft.class_310;
import net.minecraft.class_330;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_9209;

/**
 * Draws a map into a square on screen with the game's map renderer.
 */
public final class MapPreviewRenderer {

    /**
     * Refreshes the map's texture first when the state last saw another id or older data. The
     * 128-unit map face is scaled to size.
     */
    public static void draw(class_332 graphics, MapPreviewState state, class_9209 mapId, class_22 data, int x, int y, int size) {
        class_330 renderer = class_310.method_1551().field_1773.method_3194();
        int changes = MapDataCache.changes(mapId);
        // A fresh state has a null id, so its first draw always refreshes; after markDirty raises
        // the count from 1 to 2, only the next draw refreshes.
        if (!mapId.equals(state.mapId) || state.changes != changes) {
            renderer.method_1769(mapId, data);
            state.mapId = mapId;
            state.changes = changes;
        }

        class_4587 matrices = graphics.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, 0.0F);
        // For size 32 the scale is 0.25, so the face spans 32 pixels from (x, y).
        matrices.method_22905(size / 128.0F, size / 128.0F, 1.0F);
        renderer.method_1773(matrices, graphics.method_51450(), mapId, data, false, 15728880);
        graphics.method_51452();
        matrices.method_22909();
    }
}
