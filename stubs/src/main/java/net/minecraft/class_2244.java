// Stand-in for Minecraft's BedBlock: the foot where placed, the head ahead of the player.
package net.minecraft;

public class class_2244 extends class_2248 {
    public enum Part { FOOT, HEAD }

    public class_2244(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, class_2741.field_12483);
    }

    @Override
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1750 context) {
        world.method_8652(pos.offset(context.method_8036().facing), state.method_11657(class_2741.field_12483, Part.HEAD), 3);
        world.method_8452(pos, Blocks.AIR);
        state.method_30101(world, pos, 3, 512);
    }
}
