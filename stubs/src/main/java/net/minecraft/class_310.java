// Stand-in for Minecraft's MinecraftClient: its world and player, keys, crosshair, ticks, item use and frames.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    private final class_1041 window = new class_1041(1920);
    private final UUID uuid = UUID.randomUUID();
    public Object screen;
    public MinecraftServer server;
    public class_3222 serverPlayer;
    private class_2338 breakingPos;
    private float breakingProgress;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void join(MinecraftServer server) {
        this.server = server;
        field_1687 = new class_638(server.world);
        server.clientWorld = field_1687;
        field_1724 = new class_746(field_1687, uuid);
        serverPlayer = new class_3222(server.world, uuid);
    }

    public void disconnect() {
        server.disconnect(serverPlayer);
        server = null;
        serverPlayer = null;
        field_1724 = null;
        field_1687 = null;
    }

    /** A client tick, then the ordinary attack on the crosshair's block, then a server tick. */
    public void tick() {
        if (field_1724 != null) serverPlayer.copyFrom(field_1724);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1724 != null && field_1690.field_1886.method_1434() && field_1765 instanceof class_3965 hit
                && hit.method_17783() == class_239.class_240.field_1332) {
            attack(hit);
        } else {
            breakingPos = null;
        }
        if (server != null) server.tick();
    }

    private void attack(class_3965 hit) {
        class_2338 pos = hit.method_17777();
        if (AttackBlockCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.field_5808, pos,
                hit.method_17780()) != class_1269.field_5811) return;
        class_2680 state = field_1687.method_8320(pos);
        if (state.method_26215()) return;
        if (!pos.equals(breakingPos)) {
            breakingPos = pos;
            breakingProgress = 0.0F;
        }
        // Creative adds a full 1.0 and so breaks on the first tick; the game also waits a 5-tick
        // cooldown after each break, which this stub never applies.
        breakingProgress += field_1724.method_68878() ? 1.0F : state.method_26165(field_1724, field_1687, pos);
        if (breakingProgress < 1.0F) return;
        breakingPos = null;
        field_1687.method_8652(pos, state.method_26227().method_15759(), 11);
        server.breakBlock(serverPlayer, pos);
    }

    /** Uses the held block item on the crosshair's block: on the client's world, then on the server's. */
    public class_1269 useItem() {
        serverPlayer.copyFrom(field_1724);
        if (!(field_1724.method_6047().item() instanceof class_1747 item)) return class_1269.field_5811;
        // Places straight into each world; the game routes this through its interaction manager
        // and a packet to the server.
        class_1269 result = item.method_7712(new class_1750(field_1724, (class_3965) field_1765));
        item.method_7712(new class_1750(serverPlayer, (class_3965) field_1765));
        return result;
    }

    /** A frame: with a block under the crosshair, the outline event and, when it allows, the game's own outline. */
    public RenderCommandQueue frame() {
        RenderCommandQueue queue = new RenderCommandQueue();
        if (field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            WorldRenderContext context = new WorldRenderContext(new class_4587(), queue, new WorldRenderState(field_1724.pos));
            // Only records whether the game's outline would be drawn; nothing is rendered.
            queue.gameOutline = WorldRenderEvents.BEFORE_BLOCK_OUTLINE.invoker().beforeBlockOutline(context, hit);
        }
        return queue;
    }
}
