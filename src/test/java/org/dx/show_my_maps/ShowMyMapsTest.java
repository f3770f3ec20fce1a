package org.dx.show_my_maps;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.*;

import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.dx.show_my_maps.client.tooltip.ContainerPreviewTooltip;
import org.dx.show_my_maps.client.tooltip.MapPreviewTooltip;
import org.dx.show_my_maps.client.tooltip.MapPreviewTooltipData;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/**
 * Each job started as the game starts it, then the rules it rests on. Map 7 has data, map 9 none.
 */
class ShowMyMapsTest {

    private static final List<String> DRAWN = class_310.DRAWN;
    private final class_332 graphics = new class_332();
    private final ShowMyMapsConfig config = ShowMyMapsConfig.get();
    private final class_310 client = class_310.method_1551();
    private final class_327 font = client.field_1772;
    private final class_746 player = new class_746();

    /** Before any setting is read: the client file sets one value, the server file is missing. */
    @BeforeAll
    static void settingsFiles() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/show_my_maps.json"), "{\"hudSize\": 32}");
        Files.deleteIfExists(Path.of("config/show_my_maps_server.json"));
    }

    @BeforeEach
    void scene() {
        client.field_1687 = new class_638();
        client.field_1724 = player;
        new class_634().method_11088(new class_2683(new class_9209(7)));
        DRAWN.clear();
    }

    @AfterEach
    void settingsBack() {
        config.hudEnabled = config.tooltipEnabled = ShowMyMapsServerConfig.get().paintCarriedMaps = true;
        client.field_1690.field_1842 = false;
    }

    private static class_1799 map(int id) {
        class_1799 stack = new class_1799(new class_1806());
        stack.method_57379(class_9334.field_49646, new class_9209(id));
        return stack;
    }

    private static String face(int id, int x, int y, int size) {
        return String.format("map %d (%d.0,%d.0,0.0) to (%d.0,%d.0,0.0)", id, x, y, x + size, y + size);
    }

    private List<String> hud() {
        DRAWN.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, null);
        return DRAWN.stream().filter(line -> line.startsWith("map")).toList();
    }

    private static Optional<class_5632> tooltipData(class_1799 stack) {
        return stack.method_7909().method_32346(stack);
    }

    @Test
    void loadingRegistersTheClientPartsAndAppliesEveryMixin() {
        TooltipComponentCallback factory = TooltipComponentCallback.EVENT.invoker();
        assertInstanceOf(MapPreviewTooltip.class, factory.getComponent(new MapPreviewTooltipData(new class_9209(7))));
        assertNull(factory.getComponent(new class_5632() { }));
        assertEquals(6, Stream.of(class_1806.class, class_2480.class, class_916.class, class_1792.class, class_634.class, class_332.class)
                .flatMap(target -> Arrays.stream(target.getDeclaredMethods()))
                .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                .map(MixinMerged::mixin).distinct().count());
    }

    @Test
    void hudDrawsACarriedMapAtTheTopRight() {
        player.method_31548().stacks[5] = map(7);
        assertEquals(List.of(face(7, 480 - config.hudSize - config.hudOffsetX, config.hudOffsetY, config.hudSize)), hud());
    }

    @Test
    void hudRules() {
        player.method_31548().stacks[0] = map(7);
        assertEquals(List.of(), hud(), "selected slot");
        player.method_31548().stacks[9] = map(7);
        new class_634().method_11088(new class_2683(new class_9209(8)));
        player.offHand = map(8);
        assertTrue(hud().get(0).startsWith("map 8 "), "offhand first");
        player.offHand = map(9);
        assertEquals(List.of(), hud(), "no data");
        player.offHand = class_1799.field_8037;
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), hud(), "HUD hidden");
        client.field_1690.field_1842 = false;
        config.hudEnabled = false;
        assertEquals(List.of(), hud(), "HUD off");
    }

    @Test
    void mapTooltipShowsTheMapOrANoDataLine() {
        class_5684 tooltip = class_5684.method_32663(tooltipData(map(7)).orElseThrow());
        class_5684 noData = class_5684.method_32663(tooltipData(map(9)).orElseThrow());
        assertEquals(List.of(128, 128, 9), List.of(tooltip.method_32664(font), tooltip.method_32661(), noData.method_32661()));
        tooltip.method_32666(font, 10, 20, graphics);
        noData.method_32666(font, 10, 20, graphics);
        assertEquals(List.of(face(7, 10, 20, 128), "text tooltip.show_my_maps.no_data field_1063 10,20"), DRAWN.subList(1, 3));
        config.tooltipEnabled = false;
        assertEquals(Optional.empty(), tooltipData(map(7)));
    }

    @Test
    void containerContentsBecomeAGridInPlaceOfTextLines() {
        List<class_1799> items = new ArrayList<>(Collections.nCopies(10, new class_1799(new class_1792("stone"))));
        items.set(4, class_1799.field_8037);
        class_1799 box = new class_1799(new class_1792("shulker_box"));
        box.method_57379(class_9334.field_49622, new class_9288(items));
        class_5684 grid = class_5684.method_32663(tooltipData(box).orElseThrow());
        assertInstanceOf(ContainerPreviewTooltip.class, grid);
        assertEquals(List.of(162, 36), List.of(grid.method_32664(font), grid.method_32661()));
        grid.method_32666(font, 0, 0, graphics);
        assertEquals(10, DRAWN.stream().filter(line -> line.startsWith("sprite")).count());
        assertEquals(10 + 9 + 9, DRAWN.size());
        assertEquals("decorations stone 1,19", DRAWN.get(27));

        List<class_2561> lines = new ArrayList<>();
        new class_2480().method_9568(box, null, lines, null);
        assertEquals(List.of(), lines);
        box.method_57379(class_9334.field_49622, new class_9288(List.of()));
        assertEquals(Optional.empty(), tooltipData(box));
    }

    @Test
    void slotIconOfAMapIsItsPreview() {
        graphics.method_51428(map(7), 20, 30, 0);
        graphics.method_51428(map(9), 20, 30, 0);
        graphics.method_51428(new class_1799(new class_1792("stone")), 40, 30, 0);
        assertEquals(List.of(face(7, 20, 30, 16), "item filled_map 20,30", "item stone 40,30"), DRAWN.subList(1, 4));
    }

    @Test
    void droppedMapIsDrawnOnBothSidesInPlaceOfTheItem() {
        new class_916().method_3996(new class_1542(map(7)), 0, 0, new class_4587(), null, 0);
        new class_916().method_3996(new class_1542(map(9)), 0, 0, new class_4587(), null, 0);
        assertEquals(List.of("map 7", "map 7", "entity filled_map"), DRAWN.stream().map(line -> line.replaceAll(" \\(.*", "")).toList());
    }

    @Test
    void mapPacketRefreshesTheTextureOnce() {
        graphics.method_51428(map(7), 0, 0, 0);
        graphics.method_51428(map(7), 0, 0, 0);
        assertEquals(1, DRAWN.stream().filter("texture 7"::equals).count());
    }

    @Test
    void carriedMapsArePaintedOnTheServerOutsideTheRules() {
        class_1937 server = new class_1937();
        class_22 data = new class_22();
        server.maps.put(new class_9209(7), data);
        class_1799 stack = map(7);
        class_1806 item = (class_1806) stack.method_7909();
        class_1657 holder = new class_1657();
        item.method_7888(stack, server, holder, 3, false);
        item.method_7888(stack, server, holder, 3, true);
        item.method_7888(stack, client.field_1687, holder, 3, false);
        holder.offHand = stack;
        item.method_7888(stack, server, holder, 3, false);
        holder.offHand = class_1799.field_8037;
        server.time = 41;
        item.method_7888(stack, server, holder, 3, false);
        server.time = 60;
        data.field_17403 = true;
        item.method_7888(stack, server, holder, 3, false);
        data.field_17403 = false;
        ShowMyMapsServerConfig.get().paintCarriedMaps = false;
        item.method_7888(stack, server, holder, 3, false);
        assertEquals(List.of("paint"), DRAWN);
    }

    @Test
    void settingsComeFromTheConfigFolder() throws Exception {
        assertEquals(List.of(32, 4), List.of(config.hudSize, config.hudOffsetX));
        ShowMyMapsServerConfig.get();
        assertTrue(Files.readString(Path.of("config/show_my_maps_server.json")).contains("\"carriedPaintInterval\": 20"));
    }
}
