// Stand-in for Minecraft's AbstractBlock and its AbstractBlockState.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        /** Neighbour shape updates: each neighbour's block gives its state after this change; changed ones are set. */
        public void method_30101(class_1937 world, class_2338 pos, int flags, int maxUpdateDepth) {
            class_2680 self = (class_2680) this;
            for (class_2350 direction : class_2350.values()) {
                class_2338 at = pos.offset(direction);
                class_2680 neighbor = world.method_8320(at);
                class_2680 next = neighbor.method_26204().stateForNeighbor(neighbor, direction.opposite(), self, world, at);
                if (next != neighbor) world.method_30092(at, next, flags, maxUpdateDepth - 1);
            }
        }
    }
}
