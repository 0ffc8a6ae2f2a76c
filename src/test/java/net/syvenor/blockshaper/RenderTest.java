package net.syvenor.blockshaper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Blocks;
import net.minecraft.RenderCommandQueue;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import org.junit.jupiter.api.Test;

/**
 * Renders frames with the slice key held and checks what replaces the game's block outline: a line
 * box around the hovered piece, then a crack over that piece's exposed faces while attacking, and
 * nothing on a miss; without the key, or on a block of no family, the game's outline stays.
 */
class RenderTest extends GameTest {
    @Test
    void hoveredOctantIsOutlinedThenCracked() {
        set(POS, Blocks.STONE.method_9564());
        keys(true, false);
        aimOctant(0);
        RenderCommandQueue frame = client.frame();
        assertFalse(frame.gameOutline);
        assertEquals(1, frame.draws.size());
        RenderCommandQueue.Draw lines = frame.draws.get(0);
        assertEquals("lines", lines.layer().name());
        // 12 box edges, two vertices each.
        assertEquals(24, lines.vertices().size());
        RenderCommandQueue.Vertex corner = lines.vertices().get(0);
        // The corner (0, 64, 0) less the player position (0.5, 64, -1.5) set in startGame.
        assertEquals(-0.5F, corner.x);
        assertEquals(0.0F, corner.y);
        assertEquals(1.5F, corner.z);
        assertEquals(2.5F, corner.width);

        keys(true, true);
        ticks(4);
        // The crack is the second draw, after the outline box.
        RenderCommandQueue.Draw crack = client.frame().draws.get(1);
        assertEquals("minecraft:textures/block/destroy_stage_5.png", crack.layer().texture().toString());
        assertEquals(3 * 4, crack.vertices().size(), "only the west, bottom and north faces are exposed");
    }

    @Test
    void fenceArmCracksAsTwoRailsAndMissesDrawNothing() {
        set(POS, Blocks.OAK_FENCE.method_9564().method_11657(class_2741.field_12487, true));
        hold(Blocks.AXE);
        keys(true, true);
        aim(POS, class_2350.field_11034, 1, 0.5, 0.5);
        ticks(3);
        // Two rails, each 6 faces of 4 vertices.
        assertEquals(2 * 6 * 4, client.frame().draws.get(1).vertices().size());
        // A top point with no piece beneath it.
        aim(POS, class_2350.field_11036, 0.5, 1, 0.9);
        RenderCommandQueue miss = client.frame();
        assertTrue(miss.draws.isEmpty());
        assertFalse(miss.gameOutline);
    }

    @Test
    void gameOutlineWithoutSliceKeyOrFamily() {
        set(POS, Blocks.STONE.method_9564());
        aimOctant(0);
        RenderCommandQueue plain = client.frame();
        assertTrue(plain.gameOutline && plain.draws.isEmpty());
        set(POS, Blocks.DIRT.method_9564());
        keys(true, false);
        RenderCommandQueue dirt = client.frame();
        assertTrue(dirt.gameOutline && dirt.draws.isEmpty());
    }
}
