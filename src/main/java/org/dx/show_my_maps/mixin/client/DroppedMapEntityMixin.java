/*
 * Takes over the rendering of a dropped item entity when its stack is a map item with a map id,
 * slotPreview is on and the map data is known. In that case the map is drawn as a flat,
 * double-sided square that bobs and spins, and the original render is cancelled. In every other
 * case the method returns early and the original rendering runs unchanged.
 */
package org.dx.show_my_maps.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_22;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_916;
import net.minecraft.class_9209;
import net.minecraft.class_9334;

import org.dx.show_my_maps.client.MapDataAccess;
import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_916.class)
public class DroppedMapEntityMixin {

    @Unique
    private static final float show_my_maps$SCALE = 1.0F / 256.0F;
    @Unique
    private static final float show_my_maps$HALF_HEIGHT = 0.25F;

    @Inject(method = "method_3996(Lnet/minecraft/class_1542;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V", at = @At("HEAD"), cancellable = true)
    private void show_my_maps$drawMap(
            class_1542 entity,
            float entityYaw,
            float partialTick,
            class_4587 poseStack,
            class_4597 buffers,
            int light,
            CallbackInfo ci
    ) {
        class_9209 mapId = show_my_maps$mapId(entity.method_6983());
        if (mapId == null) {
            return;
        }

        class_22 data = MapDataAccess.find(mapId);
        if (data == null) {
            return;
        }

        // The age counts ticks plus the partial tick, so the bob moves smoothly between ticks.
        float age = entity.method_6985() + partialTick;
        // Bob stays between 0 and 0.2. The entity's own offset shifts the phase, so drops do not
        // bob in step.
        float bob = class_3532.method_15374(age / 10.0F + entity.field_7203) * 0.1F + 0.1F;

        poseStack.method_22903();
        // Order matters: lift to the bob height, rotate by the entity's spin angle, scale down,
        // then shift by -64 so the 128-unit map is centred on the pivot. With a different order,
        // the offsets would be scaled or rotated differently.
        poseStack.method_46416(0.0F, bob + show_my_maps$HALF_HEIGHT, 0.0F);
        poseStack.method_22907(class_7833.field_40716.rotation(entity.method_27314(partialTick)));
        poseStack.method_22905(show_my_maps$SCALE, show_my_maps$SCALE, show_my_maps$SCALE);
        poseStack.method_46416(-64.0F, -64.0F, 0.0F);

        // Drawn at full brightness, front side
        class_310.method_1551().field_1773.method_3194()
                .method_1773(poseStack, buffers, mapId, data, false, 15728880);

        // Undo the centring shift, turn 180 degrees about the same axis, then centre again, so the
        // second draw shows the map facing the other way at the same spot.
        poseStack.method_46416(64.0F, 64.0F, 0.0F);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
        poseStack.method_46416(-64.0F, -64.0F, 0.0F);

        class_310.method_1551().field_1773.method_3194()
                .method_1773(poseStack, buffers, mapId, data, false, 15728880);

        // The pop matches the push above. Cancelling then skips the original item render, so the
        // item model is not drawn as well.
        poseStack.method_22909();
        ci.cancel();
    }

    @Unique
    @Nullable
    private static class_9209 show_my_maps$mapId(class_1799 stack) {
        // Uses the same slotPreview switch as the slot icons. A non-map item yields null, so the
        // original rendering is kept.
        return ShowMyMapsConfig.get().slotPreview && stack.method_7909() instanceof class_1806
                ? stack.method_57824(class_9334.field_49646)
                : null;
    }
}
