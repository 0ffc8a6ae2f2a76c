package net.syvenor.blockshaper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.Blocks;
import net.minecraft.class_1657.GameMode;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_4778;
import org.junit.jupiter.api.Test;

/**
 * Drives cutting through the client: with the slice key and attack held, the aimed piece comes off
 * after some ticks, sent as a CutPayload and applied by the server. Covers timing, tools, fence
 * and wall arm rules, the server's checks on each payload, the lock after a cut and how the key
 * state is sent.
 */
class SlicingTest extends GameTest {
    static final class_2680 STONE = Blocks.STONE.method_9564();

    @Test
    void pickaxeChipsOctantsOffStoneDownItsFamily() {
        set(POS, STONE);
        keys(true, true);
        aimOctant(0);
        // Survival with a pickaxe needs 8 ticks per octant: nothing after 7, the cut on the 8th.
        ticks(7);
        assertEquals(STONE, at(POS));
        ticks(1);
        assertEquals(Blocks.STONE_STAIRS, at(POS).method_26204());
        assertEquals(255 - 1, ShapeUtil.mask(at(POS)));
        mode(GameMode.CREATIVE);
        // In creative 5 ticks each are enough; octants 0, 1, 4 and 5 gone leaves 255 - 1 - 2 - 16
        // - 32 = 204, the upper half.
        for (int octant : new int[]{1, 4, 5}) {
            aimOctant(octant);
            ticks(5);
        }
        assertEquals(Blocks.STONE_SLAB, at(POS).method_26204());
        assertEquals(204, ShapeUtil.mask(at(POS)));
    }

    @Test
    void bareHandDoesNotCutStone() {
        set(POS, STONE);
        hold(null);
        keys(true, true);
        aimOctant(0);
        ticks(60);
        assertFalse(server.received.stream().anyMatch(CutPayload.class::isInstance));
    }

    @Test
    void armsGoAndWallPostsFollowTheirRules() {
        class_2680 fence = Blocks.OAK_FENCE.method_9564().method_11657(class_2741.field_12489, true)
                .method_11657(class_2741.field_12487, true);
        set(POS, fence);
        hold(Blocks.AXE);
        mode(GameMode.CREATIVE);
        keys(true, true);
        aim(POS, class_2350.field_11036, 0.5, 1, 0.5);
        ticks(3);
        assertEquals(fence, at(POS), "a fence post can't be taken");
        // The hit on face class_2350.field_11034 at x = 1 takes the arm set by field_12487.
        aim(POS, class_2350.field_11034, 1, 0.5, 0.5);
        ticks(1);
        assertEquals(fence.method_11657(class_2741.field_12487, false), at(POS));

        class_2680 wall = Blocks.COBBLESTONE_WALL.method_9564().method_11657(class_2741.field_12519, false)
                .method_11657(class_2741.field_22175, class_4778.field_22179).method_11657(class_2741.field_22176, class_4778.field_22179)
                .method_11657(class_2741.field_12508, true);
        set(POS, wall);
        hold(Blocks.PICKAXE);
        aim(POS, class_2350.field_11043, 0.5, 0.5, 0);
        ticks(5);
        // Removing an arm from the field_22179 pair turns field_22175 to field_22178 and raises
        // the post, with waterlogging kept.
        assertEquals(wall.method_11657(class_2741.field_22175, class_4778.field_22178).method_11657(class_2741.field_12519, true), at(POS));
        mode(GameMode.SURVIVAL);
        aim(POS, class_2350.field_11036, 0.5, 1, 0.5);
        ticks(16);
        // In survival the post takes 16 ticks, and the waterlogged block ends as water with one
        // wall item dropped.
        assertEquals(Blocks.WATER.method_9564(), at(POS));
        assertEquals(1, server.world.drops.size());
        assertEquals(Blocks.COBBLESTONE_WALL.item, server.world.drops.get(0).item());
    }

    @Test
    void serverRefusesBadCuts() {
        class_2680 stairs = ShapeUtil.cut(STONE, 0);
        class_3222 player = client.serverPlayer;
        Runnable[] refusals = {
                () -> player.gameMode = GameMode.SPECTATOR,
                () -> player.gameMode = GameMode.ADVENTURE,
                () -> player.pos = new class_243(0.5, 64, -8),
                () -> server.world.border = 0,
                () -> player.mainHand = class_1799.EMPTY,
        };
        for (Runnable refusal : refusals) {
            set(POS, STONE);
            // Each round resets the block, the server player from the client's and the border to
            // 100, so only one refusal differs from an accepted cut.
            player.copyFrom(client.field_1724);
            server.world.border = 100;
            refusal.run();
            // send reaches the server receiver before returning, so the check right after sees the
            // outcome.
            ClientPlayNetworking.send(new CutPayload(POS, 0));
            assertEquals(STONE, at(POS));
        }
        player.copyFrom(client.field_1724);
        for (int octant : new int[]{-1, 8}) {
            ClientPlayNetworking.send(new CutPayload(POS, octant));
            assertEquals(STONE, at(POS));
        }
        set(POS, stairs);
        // Octant 0 is already gone from these stairs, so only octant 1 can change them.
        ClientPlayNetworking.send(new CutPayload(POS, 0));
        assertEquals(stairs, at(POS), "a piece already gone");
        ClientPlayNetworking.send(new CutPayload(POS, 1));
        assertEquals(ShapeUtil.cut(stairs, 1), at(POS));
    }

    @Test
    void slicingNeverFallsThroughToBreaking() {
        set(POS, ShapeUtil.cut(ShapeUtil.cut(ShapeUtil.cut(STONE, 2), 3), 6));
        mode(GameMode.CREATIVE);
        keys(true, true);
        aimOctant(7);
        ticks(20);
        // Stone less octants 2, 3 and 6 is mask 179; cutting 7 leaves 51, a slab with no single
        // octant to lose, and the held attack must not then break it.
        assertEquals(Blocks.STONE_SLAB.method_9564(), at(POS), "the held attack stays locked after the cut");
        keys(true, false);
        ticks(1);
        keys(true, true);
        // A fresh press after release is no longer locked, so the slab breaks.
        ticks(1);
        assertTrue(at(POS).method_26215());
        set(POS, STONE);
        client.field_1724.sneaking = true;
        ticks(1);
        assertTrue(at(POS).method_26215(), "sneaking turns slicing off");
    }

    @Test
    void sliceKeyStateReachesTheServerOnChangesOnly() {
        class_304 key = client.field_1690.keys.stream().filter(k -> k.translationKey.equals("key.blockshaper.slice")).findFirst().orElseThrow();
        assertEquals(class_3675.class_307.field_1668, key.type);
        assertEquals(342, key.code);
        assertEquals("blockshaper:main", key.category.id().toString());
        keys(true, false);
        ticks(3);
        keys(false, false);
        ticks(3);
        // Three ticks pressed and three released send just two AltPayloads, one per change.
        assertEquals(2, server.received.stream().filter(AltPayload.class::isInstance).count());
        keys(true, false);
        ticks(1);
        class_3222 before = client.serverPlayer;
        assertTrue(BlockShaper.isAltDown(before));
        client.disconnect();
        // Disconnect clears the state kept for that server player.
        assertFalse(BlockShaper.isAltDown(before));
        ticks(1);
        client.join(server);
        ticks(1);
        // The still-held key is reported again for the new player.
        assertTrue(BlockShaper.isAltDown(client.serverPlayer));
    }
}
