// Stand-in for Minecraft's BlockTags: the mineable tags.
package net.minecraft;

/**
 * Only the four mineable tags; the game has many more.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_33715 = new class_6862<>(class_2960.method_60656("mineable/pickaxe"));
    public static final class_6862<class_2248> field_33713 = new class_6862<>(class_2960.method_60656("mineable/axe"));
    public static final class_6862<class_2248> field_33716 = new class_6862<>(class_2960.method_60656("mineable/shovel"));
    public static final class_6862<class_2248> field_33714 = new class_6862<>(class_2960.method_60656("mineable/hoe"));
}
