// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(Item item) {
    public static final class_1799 EMPTY = new class_1799(null);

    public float method_7924(class_2680 state) {
        return item == null ? 1.0F : item.miningSpeed(state);
    }
}
