/*
 * Updated by MapPreviewRenderer.draw; a new instance forces a refresh on its first draw.
 */
package org.dx.show_my_maps.client;

import net.minecraft.class_9209;

/**
 * The map id and change count one preview site last sent to the game's map renderer.
 */
public class MapPreviewState {

    class_9209 mapId;
    int changes;
}
