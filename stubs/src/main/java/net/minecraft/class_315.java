// Stand-in for Minecraft's GameOptions: the attack key (left mouse button) and every key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.MOUSE, 0,
            class_304.class_11900.method_74698(class_2960.method_60656("gameplay")));
    public final List<class_304> keys = new ArrayList<>(List.of(field_1886));
}
