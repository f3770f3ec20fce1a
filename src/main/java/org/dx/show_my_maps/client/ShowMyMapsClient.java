/*
 * Registers, when the client starts, a HUD listener for the carried map and one tooltip factory.
 * The factory turns the mod's two tooltip data records into components: map previews and container
 * grids.
 */
package org.dx.show_my_maps.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

import org.dx.show_my_maps.client.hud.MapHudElement;
import org.dx.show_my_maps.client.tooltip.ContainerPreviewTooltip;
import org.dx.show_my_maps.client.tooltip.ContainerPreviewTooltipData;
import org.dx.show_my_maps.client.tooltip.MapPreviewTooltip;
import org.dx.show_my_maps.client.tooltip.MapPreviewTooltipData;

/**
 * The client entrypoint: registers the HUD map and the mod's tooltip components.
 */
public class ShowMyMapsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new MapHudElement());
        // Data of any other kind gets null, so Fabric asks the next registered factory; the test
        // checks this with an anonymous class_5632.
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof MapPreviewTooltipData map) {
                return new MapPreviewTooltip(map.mapId());
            }
            if (data instanceof ContainerPreviewTooltipData container) {
                return new ContainerPreviewTooltip(container.items());
            }
            return null;
        });
    }
}
