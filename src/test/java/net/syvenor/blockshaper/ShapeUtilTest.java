package net.syvenor.blockshaper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Blocks;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_4778;
import org.junit.jupiter.api.Test;

/**
 * Tests ShapeUtil on bare block states, without a running game. mask gives eight octant bits,
 * where octant n's bits 1, 2 and 4 select the upper x half, upper y half and south half as in
 * GameTest.aimOctant, 255 meaning whole and -1 no family; cut gives the state left after one piece
 * goes, or null; pieceAt turns a hit point and face into a piece number, or -1.
 */
class ShapeUtilTest {
    @Test
    void familiesFindTheirFullBlockByCandidateOrder() {
        // Cutting octant 0 from a full block must give the stairs of its family, even where the
        // block's name differs from the stairs', as BRICKS and OAK_PLANKS do.
        assertEquals(Blocks.STONE_STAIRS, ShapeUtil.cut(Blocks.STONE.method_9564(), 0).method_26204());
        assertEquals(Blocks.BRICK_STAIRS, ShapeUtil.cut(Blocks.BRICKS.method_9564(), 0).method_26204());
        assertEquals(Blocks.OAK_STAIRS, ShapeUtil.cut(Blocks.OAK_PLANKS.method_9564(), 0).method_26204());
        // A slab with class_2771.field_12682 covers all eight octants.
        assertEquals(255, ShapeUtil.mask(Blocks.BRICK_SLAB.method_9564().method_11657(class_2482.field_11501, class_2771.field_12682)));
        assertEquals(-1, ShapeUtil.mask(Blocks.DIRT.method_9564()));
        assertEquals(Blocks.BAMBOO_STAIRS, ShapeUtil.cut(Blocks.BAMBOO_PLANKS.method_9564(), 0).method_26204());
        assertEquals(-1, ShapeUtil.mask(Blocks.BAMBOO.method_9564()), "a plant named like the stair's base is no full block");
    }

    @Test
    void stairAndSlabMasksAndCuts() {
        class_2680 stairs = Blocks.STONE_STAIRS.method_9564();
        // 63 sets octants 0 to 5, leaving out 6 and 7, the upper south quarter; 55 = 63 - 8 also
        // lacks octant 3, and 191 = 255 - 64 lacks only 6.
        assertEquals(63, ShapeUtil.mask(stairs));
        assertEquals(55, ShapeUtil.mask(stairs.method_11657(class_2510.field_11565, class_2778.field_12708)));
        assertEquals(191, ShapeUtil.mask(stairs.method_11657(class_2510.field_11565, class_2778.field_12713)));
        class_2680 slab = Blocks.STONE_SLAB.method_9564();
        assertNull(ShapeUtil.cut(slab, 0), "a bottom slab can't lose one octant");
        // 63 less octants 2 and 3 is 51, octants 0, 1, 4 and 5, the lower half.
        assertEquals(slab, ShapeUtil.cut(ShapeUtil.cut(stairs, 2), 3));
        class_2680 wet = ShapeUtil.cut(Blocks.STONE_SLAB.method_9564().method_11657(class_2482.field_11501, class_2771.field_12682)
                .method_11657(class_2741.field_12508, true), 7);
        assertEquals(Blocks.STONE_STAIRS, wet.method_26204());
        assertTrue(wet.method_11654(class_2741.field_12508), "waterlogging carried over");
    }

    @Test
    void wallArmRules() {
        class_2680 wall = Blocks.COBBLESTONE_WALL.method_9564();
        class_2680 tall = wall.method_11657(class_2741.field_22175, class_4778.field_22180)
                .method_11657(class_2741.field_22176, class_4778.field_22180).method_11657(class_2741.field_22174, class_4778.field_22179);
        assertFalse(ShapeUtil.cut(tall, 2).method_11654(class_2741.field_12519), "a tall pair lowers the post");
        class_2680 low = tall.method_11657(class_2741.field_22175, class_4778.field_22179).method_11657(class_2741.field_22176, class_4778.field_22179);
        assertTrue(ShapeUtil.cut(low, 2).method_11654(class_2741.field_12519), "a low pair keeps the post");
        assertFalse(ShapeUtil.cut(low.method_11657(class_2741.field_12519, false), 2).method_11654(class_2741.field_12519));
        assertTrue(ShapeUtil.cut(low.method_11657(class_2741.field_12519, false), 1).method_11654(class_2741.field_12519),
                "unpaired arms raise it");
        assertNull(ShapeUtil.cut(low, 4), "an absent arm");
    }

    @Test
    void pieceAtBoundariesAndMissesBesideAFence() {
        class_2680 stone = Blocks.STONE.method_9564();
        // x = 0.5 falls in the upper x half on the up face, giving octant 1 + 2 = 3, but in the
        // lower half on face class_2350.field_11034, so a point on the face itself is placed
        // inside the block from that face.
        assertEquals(3, ShapeUtil.pieceAt(stone, new class_243(0.5, 1, 0.25), class_2350.field_11036));
        assertEquals(0, ShapeUtil.pieceAt(stone, new class_243(0.5, 0.25, 0.25), class_2350.field_11034));
        class_2680 fence = Blocks.OAK_FENCE.method_9564().method_11657(class_2741.field_12489, true);
        // Piece 0 is the post, 1 the arm set by class_2741.field_12489.
        assertEquals(1, ShapeUtil.pieceAt(fence, new class_243(0.5, 0.5, 0), class_2350.field_11043));
        assertEquals(0, ShapeUtil.pieceAt(fence, new class_243(0.5, 1, 0.5), class_2350.field_11036));
        assertEquals(-1, ShapeUtil.pieceAt(fence, new class_243(0.9, 1, 0.5), class_2350.field_11036));
    }

    @Test
    void canCutAny() {
        assertTrue(ShapeUtil.canCutAny(Blocks.STONE.method_9564()));
        assertFalse(ShapeUtil.canCutAny(Blocks.STONE_SLAB.method_9564()));
        assertFalse(ShapeUtil.canCutAny(Blocks.GLASS_PANE.method_9564()), "a pane post stays");
        assertTrue(ShapeUtil.canCutAny(Blocks.COBBLESTONE_WALL.method_9564()), "a raised wall post goes");
    }
}
