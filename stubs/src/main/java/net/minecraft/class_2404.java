// Stand-in for Minecraft's FluidBlock: water.
package net.minecraft;

public class class_2404 extends class_2248 {
    public class_2404() {
        super(100.0F, null, new class_2498("water"));
    }
}
