/*
 * Holds the mod's shared client and server state and registers its server-side handlers. The
 * server learns each player's slice-key state from AltPayload, and while that key is held it marks
 * positions the player breaks as silent until the break ends or the tick ends. isSilentBreak
 * answers from that set on the server and from clientSilentPos on the client. CutPayload requests
 * pass checks on the player, distance, permission, octant range and tool before ShapeUtil.cut
 * replaces the block state. onInitialize registers both payload types first, ahead of the
 * receivers that use them.
 */
package net.syvenor.blockshaper;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class BlockShaper implements ModInitializer {
    public static final String MOD_ID = "blockshaper";

    /**
     * UUIDs of players whose last AltPayload said down. It is a concurrent set, so receivers and
     * events can change it from different threads without locks. An entry is dropped when its
     * player disconnects.
     */
    private static final Set<UUID> ALT_DOWN = ConcurrentHashMap.newKeySet();

    /**
     * Written from the slice key on every client tick. It is volatile so readers on other threads
     * see the newest value.
     */
    public static volatile boolean clientAlt = false;

    /**
     * Positions whose break began while the breaker held the slice key. Each one is removed when
     * its break finishes or is canceled, and the whole set is emptied at the end of every server
     * tick, so no entry outlives its tick.
     */
    private static final Set<class_2338> SERVER_SILENT = ConcurrentHashMap.newKeySet();

    /**
     * Set every client tick to the block under the crosshair while the slice key is held, and null
     * otherwise.
     */
    public static volatile class_2338 clientSilentPos = null;

    /**
     * Per-thread flag that starts false on every thread; a value set on one thread is not seen by
     * any other.
     */
    private static final ThreadLocal<Boolean> SILENT_PLACE = ThreadLocal.withInitial(() -> Boolean.FALSE);

    /**
     * Two-part states are never silent. On the client the position is compared with the single
     * clientSilentPos; on the server it is looked up in the set filled by the BEFORE break
     * handler.
     */
    public static boolean isSilentBreak(class_1937 level, class_2338 pos) {
        if (isTwoPart(level.method_8320(pos))) return false;
        if (level.method_8608()) {
            class_2338 p = clientSilentPos;
            return p != null && p.equals(pos);
        }
        return SERVER_SILENT.contains(pos);
    }

    public static boolean isSilentPlacing() {
        return SILENT_PLACE.get();
    }

    public static void setSilentPlacing(boolean value) {
        SILENT_PLACE.set(value);
    }

    /**
     * True when the state's block is a class_2323 or a class_2244, or when the state has either of
     * the two listed properties.
     */
    public static boolean isTwoPart(class_2680 state) {
        return state.method_26204() instanceof class_2323
                || state.method_26204() instanceof class_2244
                || state.method_28498(class_2741.field_12533)
                || state.method_28498(class_2741.field_12483);
    }

    /**
     * On the client every player gets the same clientAlt, because only the local key is known
     * there.
     */
    public static boolean isAltDown(class_1657 player) {
        if (player.method_73183().method_8608()) return clientAlt;
        return ALT_DOWN.contains(player.method_5667());
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(CutPayload.TYPE, CutPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AltPayload.TYPE, AltPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(AltPayload.TYPE, (payload, context) -> {
            UUID id = context.player().method_5667();
            if (payload.down()) ALT_DOWN.add(id);
            else ALT_DOWN.remove(id);
        });

        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            if (player instanceof class_3222 sp && isAltDown(sp)) {
                SERVER_SILENT.add(pos.method_10062());
            }
            return true;
        });
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> SERVER_SILENT.remove(pos));
        PlayerBlockBreakEvents.CANCELED.register((level, player, pos, state, blockEntity) -> SERVER_SILENT.remove(pos));
        ServerTickEvents.END_SERVER_TICK.register(server -> SERVER_SILENT.clear());
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> ALT_DOWN.remove(handler.method_32311().method_5667()));

        ServerPlayNetworking.registerGlobalReceiver(CutPayload.TYPE, (payload, context) -> {
            var player = context.player();
            class_3218 level = player.method_51469();
            class_2338 pos = payload.pos();
            // Every check returns without any reply, so a request that fails one simply does
            // nothing.
            if (player.method_7325() || !player.method_7294()) return;
            if (player.method_5707(class_243.method_24953(pos)) > 64.0) return;
            if (!level.method_8505(player, pos)) return;
            // The codec does not bound the octant, so values outside 0..7 sent by a client are
            // dropped here before they reach ShapeUtil.
            if (payload.octant() < 0 || payload.octant() > 7) return;

            class_2680 old = level.method_8320(pos);
            // The tool and the cut are checked again against the server's own state, which can
            // differ from what the client saw; a null from cut means this octant cannot be
            // removed.
            if (!ShapeUtil.toolWorks(player.method_6047(), old)) return;
            class_2680 result = ShapeUtil.cut(old, payload.octant());
            if (result == null) return;

            // method_9511 runs while the old state is still in place, so it gets the block entity
            // at pos. It is skipped under the same player flag that makes client progress 1.0 per
            // tick.
            if (ShapeUtil.breaksWhole(old, payload.octant())
                    && !player.method_68878()) {
                class_2248.method_9511(old, level, pos, level.method_8321(pos), player,
                        player.method_6047());
            }
            level.method_8652(pos, result, 18);
            // The sound comes from the old state because result may belong to a different state.
            level.method_8396(null, pos, old.method_26231().method_10595(),
                    class_3419.field_15245, 0.8F, 1.1F);
        });
    }
}
