// Stand-in for Minecraft's FenceBlock.
package net.minecraft;

public class class_2354 extends ConnectingBlock {
    public class_2354(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds);
    }
}
