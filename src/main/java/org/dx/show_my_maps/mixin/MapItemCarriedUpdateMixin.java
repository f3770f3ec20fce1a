package org.dx.show_my_maps.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1937;
import net.minecraft.class_22;

import org.dx.show_my_maps.ShowMyMapsServerConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs after each inventory tick of a map item. It also paints carried maps that are not selected
 * and not the offhand stack.
 */
@Mixin(class_1806.class)
public abstract class MapItemCarriedUpdateMixin {

    @Shadow
    public abstract void method_7998(class_1937 level, class_1297 viewer, class_22 state);

    @Inject(method = "method_7888", at = @At("TAIL"))
    private void show_my_maps$paintCarried(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        // Only non-selected stacks on the server side go on.
        if (selected || level.method_8608()) {
            return;
        }

        // This is an identity check, so an equal but separate stack still gets painted.
        if (entity instanceof class_1657 player && player.method_6079() == stack) {
            return;
        }

        this.show_my_maps$paint(stack, level, entity);
    }

    @Unique
    private void show_my_maps$paint(class_1799 stack, class_1937 level, class_1297 entity) {
        ShowMyMapsServerConfig config = ShowMyMapsServerConfig.get();
        // Paints only on ticks divisible by the interval. Example: with 20, ticks 0, 20 and 40
        // paint. An interval of 0 throws ArithmeticException.
        if (!config.paintCarriedMaps || level.method_8510() % config.carriedPaintInterval != 0L) {
            return;
        }

        class_22 data = class_1806.method_8001(stack, level);
        // Skips a stack with no data or with locked data.
        if (data != null && !data.field_17403) {
            this.method_7998(level, entity, data);
        }
    }
}
