// Stand-in for Minecraft's ShulkerBoxBlock: one tooltip line per contained stack.
package net.minecraft;

import java.util.List;

public class class_2480 {
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> lines, class_1836 type) {
        class_9288 contents = stack.method_57824(class_9334.field_49622);
        if (contents != null) {
            // Lists every stack, unlike Minecraft, which stops after five.
            contents.method_57489().filter(s -> !s.method_7960())
                    .forEach(s -> lines.add(class_2561.method_43471(s.method_7909().toString())));
        }
    }
}
