// Stand-in for Minecraft's BlockItem: the block's placement state, set with flags 11, then its after-placement step.
package net.minecraft;

public class class_1747 extends Item {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        super(null, 1.0F);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    /**
     * Places without Minecraft's checks, placement sound or shrinking of the stack.
     */
    public class_1269 method_7712(class_1750 context) {
        class_2680 state = block.method_9605(context);
        if (state == null || !method_7708(context, state)) return class_1269.field_5814;
        block.onPlaced(context.method_8045(), context.method_8037(), state, context);
        return class_1269.SUCCESS;
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }
}
