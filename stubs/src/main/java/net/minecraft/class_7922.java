// Stand-in for Minecraft's DefaultedRegistry: values in registration order with their ids.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements Iterable<T> {
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public <V extends T> V register(String path, V value) {
        ids.put(value, class_2960.method_60656(path));
        return value;
    }

    public class_2960 method_10221(T value) {
        // Unregistered values give null; the game gives the default id.
        return ids.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return ids.keySet().iterator();
    }
}
