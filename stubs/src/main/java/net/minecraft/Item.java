// Stand-in for Minecraft's Item: mining speed on the blocks of its tag.
package net.minecraft;

public class Item {
    private final class_6862<class_2248> tag;
    private final float speed;

    public Item(class_6862<class_2248> tag, float speed) {
        this.tag = tag;
        this.speed = speed;
    }

    public float miningSpeed(class_2680 state) {
        return tag != null && state.method_26164(tag) ? speed : 1.0F;
    }
}
