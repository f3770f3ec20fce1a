// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9209> field_49646 = new class_9331<>();
    public static final class_9331<class_9288> field_49622 = new class_9331<>();
}
