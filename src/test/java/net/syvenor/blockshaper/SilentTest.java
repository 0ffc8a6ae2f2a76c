package net.syvenor.blockshaper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Blocks;
import net.minecraft.class_1657.GameMode;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2778;
import org.junit.jupiter.api.Test;

/**
 * Checks that breaking or placing with the slice key held changes only the target: the fence at
 * POS keeps its class_2741.field_12487 value and neither world records a notification, while the
 * same action without the key changes the fence and records notifications. Doors and beds still
 * place or lose both parts, and stairs keep their shape.
 */
class SilentTest extends GameTest {
    static final class_2338 EAST = POS.offset(class_2350.field_11034);

    /**
     * Goes through at, so it also asserts that client and server agree.
     */
    boolean joinedEast() {
        return at(POS).method_11654(class_2741.field_12487);
    }

    boolean anyNotified() {
        return !server.world.notified.isEmpty() || !client.field_1687.notified.isEmpty();
    }

    /**
     * Creative plus sneaking, which turns slicing off, so one tick of attack removes the whole
     * block.
     */
    void breakWith(boolean alt, class_2338 pos) {
        mode(GameMode.CREATIVE);
        client.field_1724.sneaking = true;
        keys(alt, true);
        aim(pos, class_2350.field_11036, 0.5, 1, 0.5);
        ticks(1);
    }

    /**
     * Releases attack and ticks once first so the new key state reaches the server before the item
     * is used.
     */
    void place(boolean alt, class_2338 pos, net.minecraft.class_2248 block) {
        keys(alt, false);
        ticks(1);
        hold(block.item);
        aim(pos, class_2350.field_11036, 0.5, 0, 0.5);
        client.useItem();
    }

    @Test
    void breakingWithSliceKeyLeavesNeighboursAlone() {
        set(POS, Blocks.OAK_FENCE.method_9564().method_11657(class_2741.field_12487, true));
        set(EAST, Blocks.DIRT.method_9564());
        // set uses flag 18, so the setup leaves the notified lists empty and only the break can
        // fill them.
        breakWith(true, EAST);
        assertTrue(at(EAST).method_26215());
        assertTrue(joinedEast());
        assertFalse(anyNotified());
        set(EAST, Blocks.DIRT.method_9564());
        breakWith(false, EAST);
        assertFalse(joinedEast());
        assertTrue(anyNotified());
    }

    @Test
    void doorIsNeverBrokenSilently() {
        class_2680 door = Blocks.OAK_DOOR.method_9564();
        set(POS, door);
        set(POS.offset(class_2350.field_11036), door.method_11657(class_2741.field_12533, class_2323.Half.UPPER));
        breakWith(true, POS);
        // Breaking the lower half with the key must still remove the upper half.
        assertTrue(at(POS.offset(class_2350.field_11036)).method_26215());
    }

    @Test
    void placingWithSliceKeyLeavesNeighboursAlone() {
        set(POS, Blocks.OAK_FENCE.method_9564());
        place(true, EAST, Blocks.DIRT);
        assertEquals(Blocks.DIRT, at(EAST).method_26204());
        assertFalse(joinedEast());
        assertFalse(anyNotified());
        set(EAST, Blocks.AIR.method_9564());
        place(false, EAST, Blocks.DIRT);
        assertTrue(joinedEast());
    }

    @Test
    void twoPartBlocksPlaceBothPartsSilently() {
        class_2680 fence = Blocks.OAK_FENCE.method_9564();
        class_2338 west = POS.offset(class_2350.field_11039);
        set(POS, fence);
        place(true, EAST, Blocks.OAK_DOOR);
        // With this facing the bed's second part lands one more step along class_2350.field_11039,
        // away from the fence at POS.
        client.field_1724.facing = class_2350.field_11039;
        place(true, west, Blocks.RED_BED);
        assertEquals(Blocks.OAK_DOOR, at(EAST.offset(class_2350.field_11036)).method_26204());
        assertEquals(Blocks.RED_BED, at(west.offset(class_2350.field_11039)).method_26204());
        assertEquals(fence, at(POS));
        assertFalse(anyNotified());
        set(EAST.offset(class_2350.field_11036), Blocks.AIR.method_9564());
        set(EAST, Blocks.AIR.method_9564());
        place(false, EAST, Blocks.OAK_DOOR);
        assertTrue(joinedEast());
    }

    @Test
    void stairsKeepTheirShape() {
        class_2680 straight = Blocks.STONE_STAIRS.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034);
        set(POS, straight);
        place(false, EAST, Blocks.STONE_STAIRS);
        assertEquals(straight, at(POS), "a stair placed behind it doesn't reshape it");
        class_2338 south = POS.offset(class_2350.field_11035);
        place(false, south, Blocks.STONE_STAIRS);
        // Normal placement south gives shape class_2778.field_12709; the keyed placement north,
        // facing class_2350.field_11035, gives field_12710.
        assertEquals(class_2778.field_12709, at(south).method_11654(class_2510.field_11565));
        class_2338 north = POS.offset(class_2350.field_11043);
        client.field_1724.facing = class_2350.field_11035;
        place(true, north, Blocks.STONE_STAIRS);
        assertEquals(class_2778.field_12710, at(north).method_11654(class_2510.field_11565));
        // A break without the key, which notifies neighbours, must still leave the south stair's
        // shape.
        breakWith(false, POS);
        assertEquals(class_2778.field_12709, at(south).method_11654(class_2510.field_11565));
    }
}
