// Stand-in for Minecraft's Properties.
package net.minecraft;

/**
 * Holds only these few properties; the game's class declares many more.
 */
public final class class_2741 {
    public static final class_2746 field_12508 = new class_2746("waterlogged");
    public static final class_2746 field_12519 = new class_2746("up");
    public static final class_2746 field_12489 = new class_2746("north");
    public static final class_2746 field_12487 = new class_2746("east");
    public static final class_2746 field_12540 = new class_2746("south");
    public static final class_2746 field_12527 = new class_2746("west");
    public static final class_2754<class_4778> field_22175 = new class_2754<>("north", class_4778.class);
    public static final class_2754<class_4778> field_22174 = new class_2754<>("east", class_4778.class);
    public static final class_2754<class_4778> field_22176 = new class_2754<>("south", class_4778.class);
    public static final class_2754<class_4778> field_22177 = new class_2754<>("west", class_4778.class);
    public static final class_2754<class_2323.Half> field_12533 = new class_2754<>("half", class_2323.Half.class);
    public static final class_2754<class_2244.Part> field_12483 = new class_2754<>("part", class_2244.Part.class);
}
