/*
 * Runs the client side of slicing: holding the slice key while attacking a shapable block mines
 * one octant of it, then sends a CutPayload. On each client tick, sliceTarget and piece pick the
 * block and octant under the crosshair, and progress builds until it reaches 1.0; a cooldown and a
 * hold lock follow each cut. The same tick publishes the slice-key state to BlockShaper and, on
 * change, to the server through AltPayload. Rendering reads the shared mining fields to draw the
 * hovered octant's outline and crack stage in place of the normal block outline.
 */
package net.syvenor.blockshaper;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_12249;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class BlockShaperClient implements ClientModInitializer {
    /**
     * Multiplies the state's per-tick value; at 1.0 it leaves that value unchanged.
     */
    private static final float CUT_SPEED = 1.0F;
    /**
     * Set after each cut and lowered at the start of every tick. From 5 it reaches 0 on the fifth
     * tick after the cut, which is the first tick where progress can grow again.
     */
    private static final int CUT_COOLDOWN = 5;

    private static class_304 sliceKey;

    /**
     * The block and octant being mined. progress runs from 0 toward 1.0 and, together with
     * mineTicks, restarts whenever either target field changes.
     */
    private static class_2338 curPos = null;
    private static int curOctant = -1;
    private static float progress = 0.0F;
    private static int cooldown = 0;
    private static int mineTicks = 0;
    /**
     * Set when a cut is sent, and cleared only once the key read through
     * client.field_1690.field_1886 is released.
     */
    private static boolean holdLock = false;
    /**
     * The value last sent in AltPayload, so that a packet goes out only on a change.
     */
    private static boolean lastSentAlt = false;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655(BlockShaper.MOD_ID, "main"));
        // sliceKey stays null until this runs, which is why every reader checks it for null.
        sliceKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.blockshaper.slice", class_3675.class_307.field_1668, 342, category));

        AttackBlockCallback.EVENT.register((player, level, hand, pos, direction) -> {
            if (level.method_8608()) {
                // While a slice target exists, the attack is answered with field_5814 instead of
                // the field_5811 returned in every other case.
                if (sliceTarget(class_310.method_1551()) != null) {
                    return class_1269.field_5814;
                }

                // After a cut, the octant can be gone and sliceTarget can return null. The lock
                // keeps the still-held click from falling through to an ordinary attack until the
                // attack key is let go or the player sneaks.
                if (holdLock && sliceKey != null && sliceKey.method_1434() && !player.method_5715()) {
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // The cooldown is lowered before any early return, so it runs down even on ticks with
            // no target.
            if (cooldown > 0) cooldown--;

            boolean alt = client.field_1724 != null && sliceKey != null && sliceKey.method_1434();
            BlockShaper.clientAlt = alt;
            class_2338 silent = null;
            if (alt && client.field_1765 instanceof class_3965 bh
                    && bh.method_17783() == class_239.class_240.field_1332) {
                silent = bh.method_17777().method_10062();
            }
            BlockShaper.clientSilentPos = silent;
            // Without a player nothing is sent, and lastSentAlt is reset. The server drops
            // ALT_DOWN entries on disconnect, so after rejoining, a still-held key is sent again.
            if (client.field_1724 == null) {
                lastSentAlt = false;
            } else if (alt != lastSentAlt) {
                ClientPlayNetworking.send(new AltPayload(alt));
                lastSentAlt = alt;
            }

            if (!client.field_1690.field_1886.method_1434()) {
                holdLock = false;
            }

            class_3965 hit = sliceTarget(client);
            if (hit == null || !client.field_1690.field_1886.method_1434()) {
                resetMining();
                return;
            }

            class_2338 pos = hit.method_17777();
            class_2680 state = client.field_1687.method_8320(pos);
            int mask = ShapeUtil.mask(state);
            int octant = piece(hit, state);
            // A negative mask means the state is not shapable; a clear bit means this octant is
            // already cut away. For example, mask 0b11111110 with octant 0 resets.
            if (mask < 0 || octant < 0 || (mask >> octant & 1) == 0) {
                resetMining();
                return;
            }
            if (!ShapeUtil.canCut(state, octant)) {
                resetMining();
                return;
            }

            // A new block or octant restarts progress from zero, so partial work is never carried
            // over to another piece.
            if (!pos.equals(curPos) || octant != curOctant) {
                curPos = pos.method_10062();
                curOctant = octant;
                progress = 0.0F;
                mineTicks = 0;
            }
            // Target tracking above still runs during the cooldown; only the gain in progress
            // waits.
            if (cooldown > 0) return;

            // For example, a per-tick value of 0.25 reaches 1.0 on the fourth counted tick; under
            // the player flag each tick adds 1.0, so one tick is enough.
            float tickSpeed = client.field_1724.method_68878() ? 1.0F
                    : state.method_26165(client.field_1724, client.field_1687, pos) * CUT_SPEED;
            progress += tickSpeed;
            mineTicks++;
            client.field_1724.method_6104(class_1268.field_5808);
            // Sound and particles come on mineTicks 1, 5, 9 and so on, once every four counted
            // ticks.
            if (mineTicks % 4 == 1) {
                var type = state.method_26231();
                client.field_1687.method_8396(client.field_1724, pos, type.method_10596(),
                        class_3419.field_15245,
                        (type.method_10597() + 1.0F) / 8.0F, type.method_10599() * 0.5F);
                class_243 loc = hit.method_17784();
                client.field_1687.method_8406(new class_2388(class_2398.field_11217, state),
                        loc.field_1352, loc.field_1351, loc.field_1350, 0.0D, 0.0D, 0.0D);
            }

            if (progress >= 1.0F) {
                ClientPlayNetworking.send(new CutPayload(pos, octant));
                // The lock is set and the target cleared before the cooldown starts, so the next
                // cut needs a fresh run from progress 0.
                holdLock = true;
                resetMining();
                cooldown = CUT_COOLDOWN;
            }
        });

        WorldRenderEvents.BEFORE_BLOCK_OUTLINE.register((ctx, hit) -> drawSlicePieces(ctx));
    }

    /**
     * Returns true, keeping the normal outline, when there is no slice target or the mask is
     * negative. Otherwise it returns false, which suppresses that outline even when the hovered
     * piece is invalid and nothing is drawn.
     */
    private static boolean drawSlicePieces(WorldRenderContext ctx) {
        class_310 mc = class_310.method_1551();
        class_3965 hit = sliceTarget(mc);
        if (hit == null) return true;
        class_2338 pos = hit.method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        int mask = ShapeUtil.mask(state);
        if (mask < 0) return true;

        int hover = piece(hit, state);
        if (hover < 0) return false;
        if (!ShapeUtil.canCut(state, hover)) return false;

        // Cracks show only while progress is under way on this same block and the octant being
        // mined is still set in the mask.
        int crack = progress > 0.0F && curOctant >= 0 && pos.equals(curPos)
                && (mask >> curOctant & 1) == 1 ? curOctant : -1;
        // For example, progress 0.37 gives stage 3; the min keeps the texture index at 9 or below.
        int stage = Math.min(9, (int) (progress * 10.0F));
        // The value from method_22683().method_4489() is divided by 1920 with a floor of 2.5. For
        // example, 3840 gives 2.0, so the width is 2.5.
        float lineWidth = Math.max(mc.method_22683().method_4489() / 1920.0F, 2.5F);

        float[] box = ShapeUtil.outlineBox(state, hover);
        boolean cross = ShapeUtil.isCross(state);
        List<float[]> crackBoxes = crack >= 0 && cross ? ShapeUtil.crackBoxes(state, crack) : List.of();

        class_4587 ms = ctx.matrices();
        class_243 cam = ctx.worldState().field_63082.field_63078;
        // The matrix is translated by pos minus the camera position, so boxes are drawn in
        // block-local 0..1 coordinates; it is popped again before the return.
        ms.method_22903();
        ms.method_22904(pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351,
                pos.method_10260() - cam.field_1350);

        ctx.commandQueue().method_73483(ms, class_12249.method_76015(),
                (pose, vc) -> outline(pose, vc, box, lineWidth));
        if (crack >= 0) {
            class_1921 crumbling = class_12249.method_76020(class_2960.method_60656(
                    "textures/block/destroy_stage_" + stage + ".png"));
            ctx.commandQueue().method_73483(ms, crumbling, (pose, vc) -> {
                // Cross states get all six faces of every box from crackBoxes; other states use
                // crackPiece, which hides faces shared with solid octants.
                if (cross) {
                    for (float[] cb : crackBoxes) {
                        crackFaces(pose, vc, cb[0], cb[1], cb[2], cb[3], cb[4], cb[5], true, true, true, true, true, true);
                    }
                } else {
                    crackPiece(pose, vc, mask, crack);
                }
            });
        }
        ms.method_22909();
        return false;
    }

    private static void resetMining() {
        curPos = null;
        curOctant = -1;
        progress = 0.0F;
        mineTicks = 0;
    }

    private static class_3965 sliceTarget(class_310 mc) {
        // Shared by the attack callback, the tick and the renderer. Any failed condition yields
        // null, which those callers treat as no slicing.
        if (mc.field_1724 == null || mc.field_1687 == null || !mc.field_1729.method_1613()) return null;
        if (sliceKey == null || !sliceKey.method_1434()) return null;
        if (mc.field_1724.method_7325()) return null;
        if (mc.field_1724.method_5715()) return null;
        if (!(mc.field_1765 instanceof class_3965 hit)
                || hit.method_17783() != class_239.class_240.field_1332) return null;
        class_2680 state = mc.field_1687.method_8320(hit.method_17777());
        if (!ShapeUtil.isShapable(state)) return null;
        if (!ShapeUtil.toolWorks(mc.field_1724.method_6047(), state)) return null;
        if (!ShapeUtil.canCutAny(state)) return null;
        return hit;
    }

    private static int piece(class_3965 hit, class_2680 state) {
        class_2338 bp = hit.method_17777();
        // Subtracts the block origin from the hit point. For example, hit (10.75, 64.2, -3.5) on
        // block (10, 64, -4) gives local (0.75, 0.2, 0.5).
        class_243 local = hit.method_17784().method_1023(bp.method_10263(), bp.method_10264(), bp.method_10260());
        return ShapeUtil.pieceAt(state, local, hit.method_17780());
    }

    /**
     * Draws the twelve box edges: the first four run along x, the next four along y and the last
     * four along z.
     */
    private static void outline(class_4587.class_4665 pose, class_4588 vc, float[] box, float width) {
        float x1 = box[0], y1 = box[1], z1 = box[2];
        float x2 = box[3], y2 = box[4], z2 = box[5];
        line(pose, vc, x1, y1, z1, x2, y1, z1, width);
        line(pose, vc, x1, y2, z1, x2, y2, z1, width);
        line(pose, vc, x1, y1, z2, x2, y1, z2, width);
        line(pose, vc, x1, y2, z2, x2, y2, z2, width);
        line(pose, vc, x1, y1, z1, x1, y2, z1, width);
        line(pose, vc, x2, y1, z1, x2, y2, z1, width);
        line(pose, vc, x1, y1, z2, x1, y2, z2, width);
        line(pose, vc, x2, y1, z2, x2, y2, z2, width);
        line(pose, vc, x1, y1, z1, x1, y1, z2, width);
        line(pose, vc, x2, y1, z1, x2, y1, z2, width);
        line(pose, vc, x1, y2, z1, x1, y2, z2, width);
        line(pose, vc, x2, y2, z1, x2, y2, z2, width);
    }

    /**
     * Both endpoints share the unit direction of the segment as their normal and a black colour at
     * alpha 0.4.
     */
    private static void line(class_4587.class_4665 pose, class_4588 vc,
                             float x1, float y1, float z1, float x2, float y2, float z2, float w) {
        float nx = x2 - x1;
        float ny = y2 - y1;
        float nz = z2 - z1;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        nx /= len;
        ny /= len;
        nz /= len;
        vc.method_56824(pose, x1, y1, z1).method_22915(0.0F, 0.0F, 0.0F, 0.4F).method_60831(pose, nx, ny, nz).method_75298(w);
        vc.method_56824(pose, x2, y2, z2).method_22915(0.0F, 0.0F, 0.0F, 0.4F).method_60831(pose, nx, ny, nz).method_75298(w);
    }

    /**
     * For example, octant 5 (binary 101) gives ox=1, oy=0, oz=1, so the box spans x 0.5..1, y
     * 0..0.5 and z 0.5..1.
     */
    private static void crackPiece(class_4587.class_4665 pose, class_4588 vc, int mask, int octant) {
        // octant bits: x = bit 0, y = bit 1, z = bit 2
        int ox = octant & 1;
        int oy = octant >> 1 & 1;
        int oz = octant >> 2 & 1;
        float x1 = ox * 0.5F;
        float y1 = oy * 0.5F;
        float z1 = oz * 0.5F;
        float x2 = x1 + 0.5F;
        float y2 = y1 + 0.5F;
        float z2 = z1 + 0.5F;
        // A face is drawn only where the neighbouring octant is not solid, and solid is false
        // outside the block. For example, with a full mask, octant 0 shows only its west, down and
        // north faces.
        crackFaces(pose, vc, x1, y1, z1, x2, y2, z2,
                !solid(mask, ox + 1, oy, oz), !solid(mask, ox - 1, oy, oz),
                !solid(mask, ox, oy + 1, oz), !solid(mask, ox, oy - 1, oz),
                !solid(mask, ox, oy, oz + 1), !solid(mask, ox, oy, oz - 1));
    }

    /**
     * Each enabled face adds four vertices whose UVs are the block-local coordinates, with v as 1
     * minus y on side faces. This makes the destroy texture line up across octants as it would on
     * a whole block.
     */
    private static void crackFaces(class_4587.class_4665 pose, class_4588 vc,
                                   float x1, float y1, float z1, float x2, float y2, float z2,
                                   boolean east, boolean west, boolean up, boolean down, boolean south, boolean north) {
        if (east) {
            crackVertex(pose, vc, x2, y1, z2, z2, 1 - y1, 1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x2, y1, z1, z1, 1 - y1, 1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x2, y2, z1, z1, 1 - y2, 1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x2, y2, z2, z2, 1 - y2, 1.0F, 0.0F, 0.0F);
        }
        if (west) {
            crackVertex(pose, vc, x1, y1, z1, z1, 1 - y1, -1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x1, y1, z2, z2, 1 - y1, -1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x1, y2, z2, z2, 1 - y2, -1.0F, 0.0F, 0.0F);
            crackVertex(pose, vc, x1, y2, z1, z1, 1 - y2, -1.0F, 0.0F, 0.0F);
        }
        if (up) {
            crackVertex(pose, vc, x1, y2, z2, x1, z2, 0.0F, 1.0F, 0.0F);
            crackVertex(pose, vc, x2, y2, z2, x2, z2, 0.0F, 1.0F, 0.0F);
            crackVertex(pose, vc, x2, y2, z1, x2, z1, 0.0F, 1.0F, 0.0F);
            crackVertex(pose, vc, x1, y2, z1, x1, z1, 0.0F, 1.0F, 0.0F);
        }
        if (down) {
            crackVertex(pose, vc, x1, y1, z1, x1, z1, 0.0F, -1.0F, 0.0F);
            crackVertex(pose, vc, x2, y1, z1, x2, z1, 0.0F, -1.0F, 0.0F);
            crackVertex(pose, vc, x2, y1, z2, x2, z2, 0.0F, -1.0F, 0.0F);
            crackVertex(pose, vc, x1, y1, z2, x1, z2, 0.0F, -1.0F, 0.0F);
        }
        if (south) {
            crackVertex(pose, vc, x1, y1, z2, x1, 1 - y1, 0.0F, 0.0F, 1.0F);
            crackVertex(pose, vc, x2, y1, z2, x2, 1 - y1, 0.0F, 0.0F, 1.0F);
            crackVertex(pose, vc, x2, y2, z2, x2, 1 - y2, 0.0F, 0.0F, 1.0F);
            crackVertex(pose, vc, x1, y2, z2, x1, 1 - y2, 0.0F, 0.0F, 1.0F);
        }
        if (north) {
            crackVertex(pose, vc, x2, y1, z1, x2, 1 - y1, 0.0F, 0.0F, -1.0F);
            crackVertex(pose, vc, x1, y1, z1, x1, 1 - y1, 0.0F, 0.0F, -1.0F);
            crackVertex(pose, vc, x1, y2, z1, x1, 1 - y2, 0.0F, 0.0F, -1.0F);
            crackVertex(pose, vc, x2, y2, z1, x2, 1 - y2, 0.0F, 0.0F, -1.0F);
        }
    }

    /**
     * The bit index x + 2y + 4z matches the octant numbering that crackPiece unpacks.
     */
    private static boolean solid(int mask, int x, int y, int z) {
        if (x < 0 || x > 1 || y < 0 || y > 1 || z < 0 || z > 1) return false;
        return (mask >> (x + 2 * y + 4 * z) & 1) == 1;
    }

    /**
     * Every vertex gets full white colour and the same fixed light value, 15728880.
     */
    private static void crackVertex(class_4587.class_4665 pose, class_4588 vc,
                                    float x, float y, float z, float u, float v,
                                    float nx, float ny, float nz) {
        vc.method_56824(pose, x, y, z).method_22915(1.0F, 1.0F, 1.0F, 1.0F)
                .method_22913(u, v).method_60803(15728880).method_60831(pose, nx, ny, nz);
    }
}
