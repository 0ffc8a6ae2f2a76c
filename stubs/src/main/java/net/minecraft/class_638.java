// Stand-in for Minecraft's ClientWorld: a copy of the server's blocks.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_1937 server) {
        blocks.putAll(server.blocks);
    }

    @Override
    public boolean method_8608() {
        return true;
    }
}
