// Stand-in for Minecraft's WallBlock: low arms toward joining sides, the post up unless exactly two opposite arms.
package net.minecraft;

import java.util.Map;

public class class_2544 extends class_2248 {
    private static final Map<class_2350, class_2754<class_4778>> ARMS = Map.of(class_2350.field_11043, class_2741.field_22175,
            class_2350.field_11034, class_2741.field_22174, class_2350.field_11035, class_2741.field_22176,
            class_2350.field_11039, class_2741.field_22177);

    public class_2544(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, class_2741.field_12519, class_2741.field_22175, class_2741.field_22174,
                class_2741.field_22176, class_2741.field_22177, class_2741.field_12508);
        defaultState = defaultState.method_11657(class_2741.field_12519, true);
    }

    @Override
    public class_2680 stateForNeighbor(class_2680 state, class_2350 towards, class_2680 neighbor, class_1937 world, class_2338 pos) {
        class_2754<class_4778> arm = ARMS.get(towards);
        // Up and down leave the state as it is, and arms only get none or low; the game's wall
        // also reads the block above for its post and tall arms.
        if (arm == null) return state;
        state = state.method_11657(arm, joins(neighbor) ? class_4778.field_22179 : class_4778.field_22178);
        boolean north = state.method_11654(class_2741.field_22175) != class_4778.field_22178;
        boolean east = state.method_11654(class_2741.field_22174) != class_4778.field_22178;
        boolean south = state.method_11654(class_2741.field_22176) != class_4778.field_22178;
        boolean west = state.method_11654(class_2741.field_22177) != class_4778.field_22178;
        boolean straight = north && south && !east && !west || east && west && !north && !south;
        return state.method_11657(class_2741.field_12519, !straight);
    }
}
