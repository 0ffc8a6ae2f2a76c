// Stand-in for Minecraft's StateManager: one state for every combination of the block's property values.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689 {
    private final Map<Map<class_2769<?>, Object>, class_2680> states = new LinkedHashMap<>();

    public class_2689(class_2248 block, class_2769<?>... properties) {
        List<Map<class_2769<?>, Object>> combinations = List.of(Map.of());
        // Combines properties in the given order, last varying fastest; Minecraft sorts them by
        // name, so the first state can differ.
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Object>> next = new ArrayList<>();
            for (Map<class_2769<?>, Object> combination : combinations) {
                for (Object value : property.values) {
                    Map<class_2769<?>, Object> values = new HashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<class_2769<?>, Object> values : combinations) states.put(values, new class_2680(block, values, this));
    }

    public List<class_2680> method_11662() {
        return List.copyOf(states.values());
    }

    class_2680 get(Map<class_2769<?>, Object> values) {
        return states.get(values);
    }
}
