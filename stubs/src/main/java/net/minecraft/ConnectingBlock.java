// Stand-in for Minecraft's horizontal connecting block: fences and panes, an arm toward each joining side.
package net.minecraft;

import java.util.Map;

public class ConnectingBlock extends class_2248 {
    public static final Map<class_2350, class_2746> ARMS = Map.of(class_2350.field_11043, class_2741.field_12489,
            class_2350.field_11034, class_2741.field_12487, class_2350.field_11035, class_2741.field_12540,
            class_2350.field_11039, class_2741.field_12527);

    public ConnectingBlock(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, class_2741.field_12489, class_2741.field_12487, class_2741.field_12540,
                class_2741.field_12527, class_2741.field_12508);
    }

    /**
     * An arm joins any neighbour but air and fluids, unlike Minecraft, where fences and panes join
     * only some blocks and sturdy faces.
     */
    @Override
    public class_2680 stateForNeighbor(class_2680 state, class_2350 towards, class_2680 neighbor, class_1937 world, class_2338 pos) {
        class_2746 arm = ARMS.get(towards);
        return arm == null ? state : state.method_11657(arm, joins(neighbor));
    }
}
