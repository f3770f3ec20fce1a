// Stand-in for Minecraft's PlayerInventory: 36 slots, slot 0 selected.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
    public final class_1799[] stacks = Collections.nCopies(36, class_1799.field_8037).toArray(new class_1799[0]);
    public int field_7545;

    public int method_5439() {
        // The game's count adds armor and offhand.
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
