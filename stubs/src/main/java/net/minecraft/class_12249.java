// Stand-in for Minecraft's RenderLayers.
package net.minecraft;

public final class class_12249 {
    public static class_1921 method_76015() {
        return new class_1921("lines", null);
    }

    public static class_1921 method_76020(class_2960 texture) {
        return new class_1921("crumbling", texture);
    }
}
