// Stand-in for Minecraft's FluidState: water or none, with the block state it leaves.
package net.minecraft;

public record class_3610(class_2680 blockState) {
    public class_2680 method_15759() {
        return blockState;
    }
}
