// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<Mod> mods = new ArrayList<>();

    public record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                mods.add(new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public List<Mod> mods() {
        return mods;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.id().equals(id));
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (Mod mod : mods) {
                for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                    // Entries are taken only as class names built with a no-argument constructor;
                    // Fabric's default adapter also accepts Class::member references.
                    entrypoints.add(type.cast(ClassLoader.getSystemClassLoader().loadClass(name).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }
}
