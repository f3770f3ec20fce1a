/*
 * Supplies tooltip image data at the head of method_32346 for any item, ahead of the original
 * result. When ModCompat allows container tooltips, a stack with a non-empty field_49622 component
 * gets a ContainerPreviewTooltipData. Otherwise a map item with a map id gets a
 * MapPreviewTooltipData while tooltipEnabled is on. Every other case falls through to the original
 * method.
 */
package org.dx.show_my_maps.mixin.client;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_5632;
import net.minecraft.class_9209;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.dx.show_my_maps.client.ModCompat;
import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.dx.show_my_maps.client.tooltip.ContainerPreviewTooltipData;
import org.dx.show_my_maps.client.tooltip.MapPreviewTooltipData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1792.class)
public class ItemTooltipImageMixin {

    @Inject(method = "method_32346", at = @At("HEAD"), cancellable = true)
    private void show_my_maps$addPreview(class_1799 stack, CallbackInfoReturnable<Optional<class_5632>> cir) {
        ShowMyMapsConfig config = ShowMyMapsConfig.get();

        // Checked first and for any item type, so a stack with non-empty contents never reaches
        // the map branch.
        if (ModCompat.drawContainerTooltip()) {
            class_9288 contents = stack.method_57824(class_9334.field_49622);
            if (contents != null) {
                // The contents are collected into a list. An empty container returns nothing from
                // this branch and falls through, so it keeps the original result.
                List<class_1799> items = contents.method_57489().toList();
                if (!items.isEmpty()) {
                    cir.setReturnValue(Optional.of(new ContainerPreviewTooltipData(items)));
                    return;
                }
            }
        }

        // The cast through Object lets the mixin test the item instance it is applied to. Only map
        // items go on.
        if (!((Object)this instanceof class_1806) || !config.tooltipEnabled) {
            return;
        }

        class_9209 mapId = stack.method_57824(class_9334.field_49646);
        if (mapId == null) {
            return;
        }

        // Setting a return value on this cancellable callback ends the original method with this
        // value.
        cir.setReturnValue(Optional.of(new MapPreviewTooltipData(mapId)));
    }
}
