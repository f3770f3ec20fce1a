// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
    public void method_11088(class_2683 packet) {
        // Only makes empty map state; Minecraft also applies the packet's update.
        class_310.method_1551().field_1687.maps.computeIfAbsent(packet.comp_2270(), id -> new class_22());
    }
}
