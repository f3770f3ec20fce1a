/*
 * Holds the server settings in one static instance, loaded on first use; each field's initializer
 * is its default, written to show_my_maps_server.json when that file is absent.
 */
package org.dx.show_my_maps;

/**
 * The server settings, read from show_my_maps_server.json in the config folder.
 */
public class ShowMyMapsServerConfig {

    private static ShowMyMapsServerConfig instance;

    public boolean paintCarriedMaps = true;
    public int carriedPaintInterval = 20;

    /**
     * The one instance, read on first use.
     */
    public static ShowMyMapsServerConfig get() {
        if (instance == null) {
            instance = ConfigFile.load("show_my_maps_server.json", ShowMyMapsServerConfig.class);
        }
        return instance;
    }
}
