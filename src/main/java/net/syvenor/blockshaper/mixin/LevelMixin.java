package net.syvenor.blockshaper.mixin;

import net.syvenor.blockshaper.BlockShaper;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Two silence injections:
 *  - On setting a block: while a silent placement is in progress, or when a block marked as a silent break is
 *    replaced by air or a fluid, the call is repeated with the neighbour-update flag (1) removed and the
 *    0x10 flag added.
 *  - On neighbour notification: cancelled entirely while a silent placement is in progress.
 */
@Mixin(class_1937.class)
public abstract class LevelMixin {

    @Inject(method = "method_30092(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z", at = @At("HEAD"), cancellable = true)
    private void blockshaper$silentBreak(class_2338 pos, class_2680 state, int flags, int recursionLeft,
                                         CallbackInfoReturnable<Boolean> cir) {
        // Calls already carrying 0x10 (including the re-issued calls below) pass through untouched
        if ((flags & 0x10) != 0) return;
        class_1937 self = (class_1937) (Object) this;
        // This is checked before the air/fluid filter, so silent placing covers every state, not
        // only removals.
        if (BlockShaper.isSilentPlacing()) {
            // For example, flags 3 become (3 & ~1) | 0x10 = 18. The added 0x10 makes the nested
            // call return at the guard above, so it never recurses further.
            cir.setReturnValue(self.method_30092(pos, state, (flags & ~1) | 0x10, recursionLeft));
            return;
        }
        // Only removals (air or fluid) can be silent breaks
        if (!state.method_26215() && !(state.method_26204() instanceof class_2404)) return;
        if (!BlockShaper.isSilentBreak(self, pos)) return;
        cir.setReturnValue(self.method_30092(pos, state, (flags & ~1) | 0x10, recursionLeft));
    }

    @Inject(method = "method_8452", at = @At("HEAD"), cancellable = true)
    private void blockshaper$noNeighborNotify(CallbackInfo ci) {
        // This is cancelled whatever the position or source while the flag is on.
        if (BlockShaper.isSilentPlacing()) ci.cancel();
    }
}
