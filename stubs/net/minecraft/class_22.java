// Stand-in for Minecraft's MapState.
package net.minecraft;

public class class_22 {
    public boolean field_17403;
}
