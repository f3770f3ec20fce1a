package org.dx.show_my_maps.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2480;
import net.minecraft.class_2561;

import org.dx.show_my_maps.client.ModCompat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When ModCompat.drawContainerTooltip() is true, this cancels the shulker box tooltip before it
 * adds any lines. The contents then appear only as the grid from ItemTooltipImageMixin.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_2480.class)
public class ContainerTooltipLinesMixin {

    @Inject(method = "method_9568", at = @At("HEAD"), cancellable = true)
    private void show_my_maps$dropTextLines(class_1799 stack, class_1792.class_9635 context, List<class_2561> lines, class_1836 flag, CallbackInfo ci) {
        if (ModCompat.drawContainerTooltip()) {
            ci.cancel();
        }
    }
}
