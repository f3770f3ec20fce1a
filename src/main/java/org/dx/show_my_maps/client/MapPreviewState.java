package org.dx.show_my_maps.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_9209;

import org.jetbrains.annotations.Nullable;

/**
 * What one preview site last sent to the game's map renderer: the map id and the change count it
 * saw.
 */
@Environment(EnvType.CLIENT)
public class MapPreviewState {

    @Nullable
    class_9209 mapId;
    int changes;
}
