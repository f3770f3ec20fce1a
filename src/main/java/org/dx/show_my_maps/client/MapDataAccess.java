package org.dx.show_my_maps.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_22;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_9209;

import org.jetbrains.annotations.Nullable;

/**
 * Looks map data up in the client's level.
 */
@Environment(EnvType.CLIENT)
public final class MapDataAccess {

    /**
     * The data the level holds for the id, or null when there is no level or no data.
     */
    @Nullable
    public static class_22 find(class_9209 mapId) {
        class_638 level = class_310.method_1551().field_1687;
        return level == null ? null : level.method_17891(mapId);
    }
}
