/*
 * A record holding the stack list that ItemTooltipImageMixin returns for containers, which is the
 * list ContainerPreviewTooltip draws.
 */
package org.dx.show_my_maps.client.tooltip;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_5632;

@Environment(EnvType.CLIENT)
public record ContainerPreviewTooltipData(List<class_1799> items) implements class_5632 {
}
