// Stand-in for Minecraft's ServerWorld: changes with flag 2 go to the client's world with flags 18.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    protected void changed(class_2338 pos, class_2680 state, int flags) {
        if ((flags & 2) != 0 && server.clientWorld != null) server.clientWorld.method_8652(pos, state, 18);
    }
}
