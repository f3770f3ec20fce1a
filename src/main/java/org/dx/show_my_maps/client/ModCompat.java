/*
 * Tells whether this mod should draw container contents: true unless a mod with the id
 * shulkerboxtooltip is loaded.
 */
package org.dx.show_my_maps.client;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Leaves a part to another loaded mod that already does it.
 */
public final class ModCompat {

    /**
     * False when another mod draws container contents in tooltips.
     */
    public static boolean drawContainerTooltip() {
        return !FabricLoader.getInstance().isModLoaded("shulkerboxtooltip");
    }
}
