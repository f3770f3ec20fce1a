// Stand-in for Minecraft's World: holds map states by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<class_9209, class_22> maps = new HashMap<>();
    public long time;

    public boolean method_8608() {
        return this instanceof class_638;
    }

    public long method_8510() {
        return time;
    }

    public class_22 method_17891(class_9209 id) {
        return maps.get(id);
    }
}
