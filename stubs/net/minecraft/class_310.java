// Stand-in for Minecraft's MinecraftClient: created once, it calls the client entrypoints.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {

    public static final List<String> DRAWN = new ArrayList<>();

    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();

    /**
     * Builds the client on first call, unlike Minecraft, which returns the instance made at game
     * start.
     */
    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient);
        }
        return instance;
    }
}
