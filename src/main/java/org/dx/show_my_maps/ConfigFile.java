/*
 * Reads a settings class from a JSON file in the loader's config folder with Gson. Fields the file
 * leaves out keep the class's own initial values, and both settings classes call load once and
 * keep what it returns.
 */
package org.dx.show_my_maps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings from a JSON file in the config folder, for the client and the server.
 */
public final class ConfigFile {

    private static final Gson GSON = new Gson();

    /**
     * Keys missing from the file keep their defaults. A missing file is written with the defaults;
     * one that does not parse leaves them in force and is not overwritten.
     */
    public static <T> T load(String fileName, Class<T> type) {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(fileName);
        // Parsing an empty object builds the type through its no-argument constructor, so the
        // defaults are exactly its field initializers.
        T defaults = GSON.fromJson("{}", type);
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(defaults));
                return defaults;
            }
            T read = GSON.fromJson(Files.readString(path), type);
            // Gson gives null for an empty file, which then counts as the defaults.
            return read == null ? defaults : read;
        } catch (IOException | JsonParseException e) {
            return defaults;
        }
    }
}
