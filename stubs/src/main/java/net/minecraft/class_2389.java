// Stand-in for Minecraft's PaneBlock.
package net.minecraft;

public class class_2389 extends ConnectingBlock {
    public class_2389(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds);
    }
}
