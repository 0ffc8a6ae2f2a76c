// Stand-in for Minecraft's integrated server: its world, the payloads it received, ticks, breaking and disconnects.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.Agent;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_638;
import net.minecraft.class_8710;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final List<class_8710> received = new ArrayList<>();
    public class_638 clientWorld;

    /** Starts the game: the mods' entrypoints once per JVM, then a new server that the client joins. */
    public static MinecraftServer start() throws ReflectiveOperationException {
        class_310 client = class_310.method_1551();
        Agent.runEntrypoints();
        MinecraftServer server = new MinecraftServer();
        client.join(server);
        return server;
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** The server's interaction manager breaking a block for a player. */
    public void breakBlock(class_3222 player, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        Object blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(world, player, pos, state, blockEntity);
            return;
        }
        world.method_8652(pos, state.method_26227().method_15759(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
    }

    public void disconnect(class_3222 player) {
        clientWorld = null;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
    }
}
