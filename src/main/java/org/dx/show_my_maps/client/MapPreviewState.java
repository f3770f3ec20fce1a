package org.dx.show_my_maps.client;

import net.minecraft.class_9209;

/**
 * What one preview site last sent to the game's map renderer: the map id and the change count it
 * saw.
 */
public class MapPreviewState {

    class_9209 mapId;
    int changes;
}
