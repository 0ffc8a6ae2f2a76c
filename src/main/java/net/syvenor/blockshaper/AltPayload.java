/*
 * Carries one boolean from client to server saying whether the slice key is held; the client sends
 * it only when that state changes, and the server's receiver adds or removes the sender's UUID
 * from its set.
 */
package net.syvenor.blockshaper;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AltPayload(boolean down) implements class_8710 {
    public static final class_8710.class_9154<AltPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(BlockShaper.MOD_ID, "alt"));
    public static final class_9139<class_9129, AltPayload> CODEC =
            class_9139.method_56434(class_9135.field_48547, AltPayload::down, AltPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
