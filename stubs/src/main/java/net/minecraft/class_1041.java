// Stand-in for Minecraft's Window.
package net.minecraft;

public record class_1041(int framebufferWidth) {
    public int method_4489() {
        return framebufferWidth;
    }
}
