// Stand-in for Minecraft's SlabBlock.
package net.minecraft;

/**
 * Places its default state; Minecraft's slab picks its type from the hit.
 */
public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = new class_2754<>("type", class_2771.class);

    public class_2482(float hardness, class_6862<class_2248> tag, class_2498 sounds) {
        super(hardness, tag, sounds, field_11501, class_2741.field_12508);
    }
}
