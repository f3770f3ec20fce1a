/*
 * Replaces the item icon drawn by method_51424 with a map preview when slotPreview is on, the
 * stack is a map item with a map id, and its data is known. If any check fails the method returns
 * early and the original icon is drawn. On success the preview is drawn centred on the slot and
 * the original draw is cancelled. One static MapPreviewState serves every slot drawn through any
 * class_332 instance.
 */
package org.dx.show_my_maps.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1937;
import net.minecraft.class_22;
import net.minecraft.class_332;
import net.minecraft.class_9209;
import net.minecraft.class_9334;

import org.dx.show_my_maps.client.MapDataAccess;
import org.dx.show_my_maps.client.MapPreviewRenderer;
import org.dx.show_my_maps.client.MapPreviewState;
import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class SlotMapIconMixin {

    @Unique
    private static final MapPreviewState show_my_maps$preview = new MapPreviewState();

    @Inject(method = "method_51424(Lnet/minecraft/class_1309;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;III)V", at = @At("HEAD"), cancellable = true)
    private void show_my_maps$drawMapAsIcon(
            @Nullable class_1309 entity,
            @Nullable class_1937 level,
            class_1799 stack,
            int x,
            int y,
            int seed,
            CallbackInfo ci
    ) {
        if (!ShowMyMapsConfig.get().slotPreview) {
            return;
        }

        // Empty stacks and non-map items keep their normal icon.
        if (stack.method_7960() || !(stack.method_7909() instanceof class_1806)) {
            return;
        }

        class_9209 mapId = stack.method_57824(class_9334.field_49646);
        if (mapId == null) {
            return;
        }

        class_22 data = MapDataAccess.find(mapId);
        if (data == null) {
            return;
        }

        // Sizes over 16 make the offset negative, so the preview spills evenly past the slot: size
        // 24 gives (16 - 24) / 2 = -4 and size 12 gives 2. Odd differences round toward zero, so
        // size 13 gives 1.
        int size = ShowMyMapsConfig.get().slotPreviewSize;
        // Center the preview inside the 16px item slot
        int offset = (16 - size) / 2;
        // The cast through Object reaches the class_332 instance the mixin is applied to, so the
        // preview uses the same graphics object as the slot.
        MapPreviewRenderer.draw((class_332) (Object) this, show_my_maps$preview, mapId, data, x + offset, y + offset, size);
        // Cancelling at the head stops the original icon from being drawn under the preview.
        ci.cancel();
    }
}
