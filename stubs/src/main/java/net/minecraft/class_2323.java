// Stand-in for Minecraft's DoorBlock: two halves, each gone without the other.
package net.minecraft;

public class class_2323 extends class_2248 {
    public enum Half { LOWER, UPPER }

    public class_2323(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, class_2741.field_12533);
    }

    @Override
    public class_2680 stateForNeighbor(class_2680 state, class_2350 towards, class_2680 neighbor, class_1937 world, class_2338 pos) {
        boolean lower = state.method_11654(class_2741.field_12533) == Half.LOWER;
        // Minecraft also drops an unsupported lower half and copies the joined half's state; this
        // keeps its own.
        if (towards != (lower ? class_2350.field_11036 : class_2350.field_11033)) return state;
        boolean joined = neighbor.method_26204() == this
                && neighbor.method_11654(class_2741.field_12533) == (lower ? Half.UPPER : Half.LOWER);
        return joined ? state : Blocks.AIR.method_9564();
    }

    @Override
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1750 context) {
        world.method_8652(pos.offset(class_2350.field_11036), state.method_11657(class_2741.field_12533, Half.UPPER), 3);
    }
}
