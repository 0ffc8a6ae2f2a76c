// Stand-in for Minecraft's StairsBlock: placed facing the player, shaped by the stairs behind and in front.
package net.minecraft;

import java.util.List;

public class class_2510 extends class_2248 {
    public static final class_2754<class_2350> field_11571 = new class_2754<>("facing",
            List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2754<class_2760> field_11572 = new class_2754<>("half", class_2760.class);
    public static final class_2754<class_2778> field_11565 = new class_2754<>("shape", class_2778.class);

    public class_2510(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, field_11571, field_11572, field_11565, class_2741.field_12508);
    }

    /**
     * Waterlogging stays at its default, where Minecraft sets it from the fluid at the spot.
     */
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 side = context.hit.method_17780();
        class_2338 pos = context.method_8037();
        boolean top = side == class_2350.field_11033
                || side != class_2350.field_11036 && context.hit.method_17784().field_1351 - pos.y() > 0.5;
        class_2680 state = method_9564().method_11657(field_11571, context.method_8036().facing)
                .method_11657(field_11572, top ? class_2760.field_12619 : class_2760.field_12617);
        return state.method_11657(field_11565, method_10675(state, context.method_8045(), pos));
    }

    /**
     * Lacks Minecraft's check of the side neighbour, so a corner shape forms even where a stair of
     * the same facing beside it would prevent one in Minecraft.
     */
    public static class_2778 method_10675(class_2680 state, class_1922 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11571);
        class_2350 behind = crossing(state, world.method_8320(pos.offset(facing)));
        if (behind != null) return behind == facing.method_10160() ? class_2778.field_12708 : class_2778.field_12709;
        class_2350 front = crossing(state, world.method_8320(pos.offset(facing.opposite())));
        if (front != null) return front == facing.method_10160() ? class_2778.field_12712 : class_2778.field_12713;
        return class_2778.field_12710;
    }

    /** The facing of other when it is a stair of the same half at a right angle to state, else null. */
    private static class_2350 crossing(class_2680 state, class_2680 other) {
        if (!(other.method_26204() instanceof class_2510)
                || other.method_11654(field_11572) != state.method_11654(field_11572)) return null;
        class_2350 facing = other.method_11654(field_11571);
        class_2350 own = state.method_11654(field_11571);
        return facing == own.method_10170() || facing == own.method_10160() ? facing : null;
    }

    @Override
    public class_2680 stateForNeighbor(class_2680 state, class_2350 towards, class_2680 neighbor, class_1937 world, class_2338 pos) {
        return towards.method_10164() != 0 ? state : state.method_11657(field_11565, method_10675(state, world, pos));
    }
}
