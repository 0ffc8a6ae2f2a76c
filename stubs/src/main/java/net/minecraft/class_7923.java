// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = Blocks.REGISTRY;
}
