// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2960 field_11217 = class_2960.method_60656("block");
}
