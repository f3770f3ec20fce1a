/*
 * Keeps a running count per map id: markDirty raises it when data arrives, and MapPreviewRenderer
 * compares it with a MapPreviewState to tell when a texture is stale.
 */
package org.dx.show_my_maps.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_9209;

/**
 * Counts per map id how often new data arrived, for previews to compare with.
 */
public final class MapDataCache {

    private static final Map<class_9209, Integer> CHANGES = new HashMap<>();

    public static void markDirty(class_9209 mapId) {
        CHANGES.merge(mapId, 1, Integer::sum);
    }

    static int changes(class_9209 mapId) {
        return CHANGES.getOrDefault(mapId, 0);
    }
}
