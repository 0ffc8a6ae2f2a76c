// Stand-in for Minecraft's Mouse: locked unless a screen is open.
package net.minecraft;

public class class_312 {
    public boolean method_1613() {
        return class_310.method_1551().screen == null;
    }
}
