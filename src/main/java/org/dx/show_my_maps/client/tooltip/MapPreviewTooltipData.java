/*
 * A record holding the map id that ItemTooltipImageMixin returns as the tooltip data for a map
 * stack.
 */
package org.dx.show_my_maps.client.tooltip;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5632;
import net.minecraft.class_9209;

@Environment(EnvType.CLIENT)
public record MapPreviewTooltipData(class_9209 mapId) implements class_5632 {
}
