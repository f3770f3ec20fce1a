package org.dx.show_my_maps.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2683;
import net.minecraft.class_634;

import org.dx.show_my_maps.client.MapDataCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After a map update packet is handled, marks the packet's map id dirty in MapDataCache.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class MapDataReceivedMixin {

    @Inject(method = "method_11088", at = @At("TAIL"))
    private void show_my_maps$markDirty(class_2683 packet, CallbackInfo ci) {
        MapDataCache.markDirty(packet.comp_2270());
    }
}
