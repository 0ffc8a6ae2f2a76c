// Stand-in for Minecraft's KeyBinding: pressed while its key or mouse button is down.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    public final class_11900 category;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    /** The keyboard or mouse: presses or releases every key bound to that input. */
    public static void set(class_3675.class_307 type, int code, boolean pressed) {
        for (class_304 key : ALL) if (key.type == type && key.code == code) key.pressed = pressed;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
