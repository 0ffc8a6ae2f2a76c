/*
 * Client-to-server request naming a block position and an octant index to cut. The codec writes
 * the position, then the octant, and does not bound the octant, so the server's receiver rejects
 * values outside 0..7.
 */
package net.syvenor.blockshaper;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CutPayload(class_2338 pos, int octant) implements class_8710 {
    public static final class_8710.class_9154<CutPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(BlockShaper.MOD_ID, "cut"));
    public static final class_9139<class_9129, CutPayload> CODEC =
            class_9139.method_56435(class_2338.field_48404, CutPayload::pos, class_9135.field_49675, CutPayload::octant, CutPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
