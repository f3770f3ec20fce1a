// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * A plain settable field here, unlike Minecraft, which reads the off-hand equipment slot.
     */
    public class_1799 offHand = class_1799.field_8037;

    public class_1799 method_6079() {
        return offHand;
    }
}
