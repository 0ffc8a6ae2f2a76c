package net.syvenor.blockshaper.mixin;

import net.syvenor.blockshaper.BlockShaper;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With Alt held, single-part blocks are set directly with flags 26, which leaves out neighbour updates and
 * skips neighbour shape updates.
 *
 * Two-part blocks (e.g. doors) still go through the vanilla placement path; for them the silent-placing
 * state is switched on for the duration of the placement instead.
 */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

    @Inject(method = "method_7708", at = @At("HEAD"), cancellable = true)
    private void blockshaper$placeWithoutUpdates(class_1750 context, class_2680 state,
                                                 CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = context.method_8036();
        // Without a player there is no Alt state to read, so vanilla placement runs. Two-part
        // blocks also fall through, so the vanilla path places them.
        if (player == null || !BlockShaper.isAltDown(player) || BlockShaper.isTwoPart(state)) return;
        // Setting the return value cancels the vanilla body. The caller gets whatever the direct
        // block set reports.
        cir.setReturnValue(context.method_8045().method_8652(context.method_8037(), state, 26));
    }

    @Inject(method = "method_7712", at = @At("HEAD"))
    private void blockshaper$beginTwoPart(class_1750 context, CallbackInfoReturnable<?> cir) {
        // Two-part blocks placed with Alt held: mark the whole vanilla placement as silent
        class_1657 player = context.method_8036();
        // This is written on every placement, so a flag left on by an earlier one is overwritten.
        // It tests the item's default block state, not the state being placed.
        BlockShaper.setSilentPlacing(player != null && BlockShaper.isAltDown(player)
                && BlockShaper.isTwoPart(((class_1747) (Object) this).method_7711().method_9564()));
    }

    @Inject(method = "method_7712", at = @At("RETURN"))
    private void blockshaper$endTwoPart(class_1750 context, CallbackInfoReturnable<?> cir) {
        // This runs only on a normal return. If placement throws, the flag stays on until the next
        // placement.
        BlockShaper.setSilentPlacing(false);
    }
}
