/*
 * Client settings, loaded once through ConfigFile; the field initializers are the defaults.
 */
package org.dx.show_my_maps.client;

import org.dx.show_my_maps.ConfigFile;

/**
 * The client settings, read from show_my_maps.json in the config folder.
 */
public class ShowMyMapsConfig {

    private static ShowMyMapsConfig instance;

    public boolean hudEnabled = true;
    public int hudSize = 64;
    /**
     * The HUD offsets count from the top right: with hudSize 32 on a 480-wide screen the map
     * starts at x 480 - 4 - 32 = 444, y 4.
     */
    public int hudOffsetX = 4;
    public int hudOffsetY = 4;
    public boolean tooltipEnabled = true;
    public int tooltipSize = 128;
    public boolean slotPreview = true;
    public int slotPreviewSize = 16;

    /**
     * The one instance, read on first use.
     */
    public static ShowMyMapsConfig get() {
        if (instance == null) {
            instance = ConfigFile.load("show_my_maps.json", ShowMyMapsConfig.class);
        }
        return instance;
    }
}
