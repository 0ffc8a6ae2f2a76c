// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;
    private final class_2689 manager;

    class_2680(class_2248 block, Map<class_2769<?>, Object> values, class_2689 manager) {
        this.block = block;
        this.values = values;
        this.manager = manager;
    }

    public class_2248 method_26204() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) {
        if (!method_28498(property)) throw new IllegalArgumentException(this + " has no property " + property.name);
        return (T) values.get(property);
    }

    public <T, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Object> next = new HashMap<>(values);
        next.put(property, value);
        // A value outside the property's list gives null here, while the game throws.
        return manager.get(next);
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    public boolean method_26215() {
        return block == Blocks.AIR;
    }

    public class_3610 method_26227() {
        boolean water = block instanceof class_2404
                || method_28498(class_2741.field_12508) && method_11654(class_2741.field_12508);
        return new class_3610((water ? Blocks.WATER : Blocks.AIR).method_9564());
    }

    public class_2498 method_26231() {
        return block.sounds;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.equals(block.tag);
    }

    /** Mining progress per tick: the held stack's speed on this state, over hardness, over 30. */
    public float method_26165(class_1657 player, class_1922 world, class_2338 pos) {
        // Always over 30 and by the held stack alone; the game uses 100 without the right tool and
        // counts effects.
        return block.hardness < 0 ? 0.0F : player.method_6047().method_7924(this) / block.hardness / 30.0F;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(block.toString());
        values.forEach((property, value) -> text.append(' ').append(property.name).append('=').append(value));
        return text.toString();
    }
}
