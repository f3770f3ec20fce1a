// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.Optional;

public class class_1792 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    public Optional<class_5632> method_32346(class_1799 stack) {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return name;
    }

    public interface class_9635 {
    }
}
