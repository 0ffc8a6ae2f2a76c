// Stand-in for Minecraft's EnumProperty.
package net.minecraft;

import java.util.List;

public class class_2754<E extends Enum<E>> extends class_2769<E> {
    public class_2754(String name, List<E> values) {
        super(name, values);
    }

    public class_2754(String name, Class<E> type) {
        this(name, List.of(type.getEnumConstants()));
    }
}
