// Stand-in for Minecraft's ContainerComponent.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_9288(List<class_1799> stacks) {
    public Stream<class_1799> method_57489() {
        return stacks.stream();
    }
}
