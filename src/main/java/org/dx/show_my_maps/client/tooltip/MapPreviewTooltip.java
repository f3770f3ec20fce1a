/*
 * A tooltip component that shows one map's preview, or a single no-data text line when
 * MapDataAccess has nothing for the id. The width, the height and the draw each repeat that lookup
 * on their own. The preview size is read from tooltipSize in the config on every call.
 */
package org.dx.show_my_maps.client.tooltip;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_22;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_9209;

import org.dx.show_my_maps.client.MapDataAccess;
import org.dx.show_my_maps.client.MapPreviewRenderer;
import org.dx.show_my_maps.client.MapPreviewState;
import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MapPreviewTooltip implements class_5684 {

    /**
     * A translatable text with formatting applied, built once and shared by every instance.
     */
    private static final class_2561 NO_DATA = class_2561.method_43471("tooltip.show_my_maps.no_data")
            .method_27692(class_124.field_1063);

    private final class_9209 mapId;
    /**
     * Each tooltip instance keeps its own preview state for MapPreviewRenderer.
     */
    private final MapPreviewState preview = new MapPreviewState();

    public MapPreviewTooltip(class_9209 mapId) {
        this.mapId = mapId;
    }

    @Override
    public int method_32664(class_327 font) {
        return mapData() == null ? font.method_27525(NO_DATA) : size();
    }

    @Override
    public int method_32661() {
        // When there is no data, 9 is the height reserved for the one no-data text line, and the
        // width is that text's measured width.
        return mapData() == null ? 9 : size();
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        draw(font, x, y, graphics);
    }

    private void draw(class_327 font, int x, int y, class_332 graphics) {
        class_22 data = mapData();
        if (data == null) {
            graphics.method_27535(font, NO_DATA, x, y, -1);
            return;
        }

        // The preview is drawn square, with size() used for both sides, at the tooltip's origin.
        MapPreviewRenderer.draw(graphics, preview, mapId, data, x, y, size());
    }

    @Nullable
    private class_22 mapData() {
        return MapDataAccess.find(mapId);
    }

    private static int size() {
        return ShowMyMapsConfig.get().tooltipSize;
    }
}
