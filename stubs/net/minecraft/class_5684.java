// Stand-in for Minecraft's TooltipComponent, of() as Fabric API makes it.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public interface class_5684 {
    static class_5684 method_32663(class_5632 data) {
        // Gives null when no callback answers; Minecraft's version throws instead.
        return TooltipComponentCallback.EVENT.invoker().getComponent(data);
    }

    int method_32664(class_327 font);

    int method_32661();

    default void method_32666(class_327 font, int x, int y, class_332 graphics) {
    }
}
