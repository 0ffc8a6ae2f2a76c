package net.syvenor.blockshaper.mixin;

import net.syvenor.blockshaper.BlockShaper;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps the stairs' current shape instead of recomputing it from neighbours. Only a placement made without
 * Alt held gets the vanilla shape calculation.
 */
@Mixin(class_2510.class)
public abstract class StairsBlockMixin {

    // 0 = not placing, 1 = placing without Alt, 2 = placing with Alt
    private static final ThreadLocal<Integer> MODE = ThreadLocal.withInitial(() -> 0);

    @Inject(method = "method_9605", at = @At("HEAD"))
    private void blockshaper$beginPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        class_1657 player = ctx.method_8036();
        // A null player counts as placing without Alt, so the vanilla shape calculation runs.
        MODE.set(player != null && BlockShaper.isAltDown(player) ? 2 : 1);
    }

    // Reset the mode so it doesn't leak past the placement
    @Inject(method = "method_9605", at = @At("RETURN"))
    private void blockshaper$endPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        // Back at 0, shape queries made outside a placement keep the current shape.
        MODE.set(0);
    }

    // Return the existing shape unless this is a placement without Alt
    @Inject(method = "method_10675", at = @At("HEAD"), cancellable = true)
    private static void blockshaper$keepShape(class_2680 currentShape, class_1922 level, class_2338 pos, CallbackInfoReturnable<class_2778> cir) {
        // Mode 0 covers every shape query outside a placement, so neighbour changes never reshape
        // existing stairs. Mode 2 keeps the shape too.
        if (MODE.get() == 1) return;
        cir.setReturnValue(currentShape.method_11654(class_2510.field_11565));
    }
}
