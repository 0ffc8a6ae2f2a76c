// Stand-in for Minecraft's RenderLayer: lines, or crumbling with a texture.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {}
