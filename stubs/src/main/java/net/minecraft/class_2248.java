// Stand-in for Minecraft's Block: hardness, mineable tag, sounds, states and a block item.
package net.minecraft;

public class class_2248 extends class_4970 {
    public final float hardness;
    public final class_6862<class_2248> tag;
    public final class_2498 sounds;
    public final class_1747 item = new class_1747(this);
    private final class_2689 stateManager;
    protected class_2680 defaultState;

    public class_2248(float hardness, class_6862<class_2248> tag, class_2498 sounds, class_2769<?>... properties) {
        this.hardness = hardness;
        this.tag = tag;
        this.sounds = sounds;
        stateManager = new class_2689(this, properties);
        defaultState = stateManager.method_11662().get(0);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_2689 method_9595() {
        return stateManager;
    }

    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    /** This block's state at pos after its neighbour toward the given side became neighbor. */
    public class_2680 stateForNeighbor(class_2680 state, class_2350 towards, class_2680 neighbor, class_1937 world, class_2338 pos) {
        return state;
    }

    /** The step after this block's item placed it. */
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1750 context) {
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, Object blockEntity, class_1657 entity, class_1799 tool) {
        world.drops.add(new class_1799(state.method_26204().item));
    }

    /** Fences, panes and walls join toward anything but air and fluids. */
    protected static boolean joins(class_2680 neighbor) {
        return !neighbor.method_26215() && !(neighbor.method_26204() instanceof class_2404);
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(this).toString();
    }
}
