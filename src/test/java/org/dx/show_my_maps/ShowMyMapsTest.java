package org.dx.show_my_maps;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.*;

import org.dx.show_my_maps.client.ShowMyMapsConfig;
import org.dx.show_my_maps.client.tooltip.ContainerPreviewTooltipData;
import org.junit.jupiter.api.*;

/**
 * Each job as the game starts it, then its rules. Map 7 has data, map 9 none.
 */
class ShowMyMapsTest {

    private static final List<String> DRAWN = class_310.DRAWN;
    private final class_332 graphics = new class_332();
    /**
     * Read once for the whole run; JUnit calls the static settingsFiles before building any test
     * instance, so hudSize is already 32.
     */
    private final ShowMyMapsConfig config = ShowMyMapsConfig.get();
    private final class_310 client = class_310.method_1551();
    private final class_327 font = client.field_1772;
    private final class_746 player = new class_746();

    @BeforeAll
    static void settingsFiles() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/show_my_maps.json"), "{\"hudSize\": 32}");
        // Without this file ShowMyMapsServerConfig.get writes the defaults, which the last test
        // reads back.
        Files.deleteIfExists(Path.of("config/show_my_maps_server.json"));
    }

    @BeforeEach
    void scene() {
        client.field_1687 = new class_638();
        client.field_1724 = player;
        new class_634().method_11088(new class_2683(new class_9209(7)));
        DRAWN.clear();
        config.hudEnabled = config.tooltipEnabled = true;
    }

    private static class_1799 map(int id) {
        class_1799 stack = new class_1799(new class_1806());
        stack.method_57379(class_9334.field_49646, new class_9209(id));
        return stack;
    }

    private List<String> hud() {
        DRAWN.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, null);
        return DRAWN;
    }

    private static Optional<class_5632> tooltipData(class_1799 stack) {
        return stack.method_7909().method_32346(stack);
    }

    @Test
    void loadingRegistersATooltipFactoryForTheModsDataOnly() {
        TooltipComponentCallback factory = TooltipComponentCallback.EVENT.invoker();
        // Container data gives a component even when empty; data of another kind gives null.
        assertNotNull(factory.getComponent(new ContainerPreviewTooltipData(List.of())));
        assertNull(factory.getComponent(new class_5632() { }));
    }

    @Test
    void hudDrawsACarriedMapAtTheTopRightUnlessARuleSaysNo() {
        // Slot 0 is the selected slot, so a map held only there is not drawn; the one in slot 5
        // is.
        player.method_31548().stacks[0] = map(7);
        assertEquals(List.of(), hud());
        player.method_31548().stacks[5] = map(7);
        // Left edge 480 - hudOffsetX 4 - hudSize 32 = 444; the square ends 32 pixels further, at
        // 476 and 36.
        assertEquals(List.of("texture 7", "map 7 (444.0,4.0) to (476.0,36.0)"), hud());

        player.offHand = map(9);
        // The offhand map wins, and it has no data
        assertEquals(List.of(), hud());
        player.offHand = class_1799.field_8037;
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), hud());
        client.field_1690.field_1842 = false;
        config.hudEnabled = false;
        assertEquals(List.of(), hud());
    }

    @Test
    void mapTooltipShowsTheMapOrANoDataLine() {
        class_5684 tooltip = class_5684.method_32663(tooltipData(map(7)).orElseThrow());
        class_5684 noData = class_5684.method_32663(tooltipData(map(9)).orElseThrow());
        // The map tooltip is a tooltipSize 128 square; the no-data one is a single 9-pixel text
        // line.
        assertEquals(List.of(128, 128, 9), List.of(tooltip.method_32664(font), tooltip.method_32661(), noData.method_32661()));
        tooltip.method_32666(font, 10, 20, graphics);
        noData.method_32666(font, 10, 20, graphics);
        assertEquals(List.of("texture 7", "map 7 (10.0,20.0) to (138.0,148.0)", "text class_5250[key=tooltip.show_my_maps.no_data, formatting=field_1063] 10,20"), DRAWN);
        config.tooltipEnabled = false;
        assertEquals(Optional.empty(), tooltipData(map(7)));
    }

    @Test
    void containerContentsBecomeAGridInPlaceOfTextLines() {
        // Ten stones with slot 4 emptied leave nine items over two rows of nine slots.
        List<class_1799> items = new ArrayList<>(Collections.nCopies(10, new class_1799(new class_1792("stone"))));
        items.set(4, class_1799.field_8037);
        class_1799 box = new class_1799(new class_1792("shulker_box"));
        box.method_57379(class_9334.field_49622, new class_9288(items));
        class_5684 grid = class_5684.method_32663(tooltipData(box).orElseThrow());
        // At 18 pixels a slot, 9 columns give 162 and 2 rows give 36.
        assertEquals(List.of(162, 36), List.of(grid.method_32664(font), grid.method_32661()));
        grid.method_32666(font, 0, 0, graphics);
        // 10 slot backgrounds, 9 items and 9 decorations; the last in the second row
        assertEquals(28, DRAWN.size());
        // The tenth slot is column 0 of row 1, so its decorations land at (0 + 1, 18 + 1).
        assertEquals("decorations stone 1,19", DRAWN.get(27));

        List<class_2561> lines = new ArrayList<>();
        new class_2480().method_9568(box, null, lines, null);
        // The stub adds a line per stone, so this empty list shows that the grid took their place.
        assertEquals(List.of(), lines);
        box.method_57379(class_9334.field_49622, new class_9288(List.of()));
        assertEquals(Optional.empty(), tooltipData(box));
    }

    @Test
    void slotIconOfAMapIsItsPreview() {
        graphics.method_51428(map(7), 20, 30, 0);
        graphics.method_51428(map(9), 20, 30, 0);
        graphics.method_51428(new class_1799(new class_1792("stone")), 40, 30, 0);
        // Entry 0 is texture 7; map 9 has no data, so it falls back to the normal item icon, as
        // stone does.
        assertEquals(List.of("map 7 (20.0,30.0) to (36.0,46.0)", "item filled_map 20,30", "item stone 40,30"), DRAWN.subList(1, 4));
    }

    @Test
    void droppedMapIsDrawnOnBothSidesInPlaceOfTheItem() {
        new class_916().method_3996(new class_1542(map(7)), 0, 0, new class_4587(), null, 0);
        new class_916().method_3996(new class_1542(map(9)), 0, 0, new class_4587(), null, 0);
        // Coordinates are cut off: map 7 is drawn twice, once per side, and map 9, with no data,
        // as the plain entity.
        assertEquals(List.of("map 7", "map 7", "entity filled_map"), DRAWN.stream().map(line -> line.replaceAll(" \\(.*", "")).toList());
    }

    @Test
    void mapPacketRefreshesTheTextureOnce() {
        graphics.method_51428(map(7), 0, 0, 0);
        new class_634().method_11088(new class_2683(new class_9209(7)));
        DRAWN.clear();
        // The packet raised map 7's count, so only the first of these two draws refreshes the
        // texture.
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
        // Each tick after the first changes one condition: selected, offhand, time 41 (not a
        // multiple of the default interval 20), then time 60 with field_17403 set; exactly one
        // paint must result.
        item.method_7888(stack, server, holder, 3, false);
        item.method_7888(stack, server, holder, 3, true);
        holder.offHand = stack;
        item.method_7888(stack, server, holder, 3, false);
        holder.offHand = class_1799.field_8037;
        server.time = 41;
        item.method_7888(stack, server, holder, 3, false);
        server.time = 60;
        data.field_17403 = true;
        item.method_7888(stack, server, holder, 3, false);
        assertEquals(List.of("paint"), DRAWN);
    }

    @Test
    void settingsComeFromTheConfigFolder() throws Exception {
        // hudSize comes from the file; hudOffsetX, absent there, keeps its initializer 4.
        assertEquals(List.of(32, 4), List.of(config.hudSize, config.hudOffsetX));
        ShowMyMapsServerConfig.get();
        // Gson writes compact JSON, hence no space after the colon.
        assertTrue(Files.readString(Path.of("config/show_my_maps_server.json")).contains("\"carriedPaintInterval\":20"));
    }
}
