package net.syvenor.blockshaper.mixin;

import net.syvenor.blockshaper.BlockShaper;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels neighbour shape updates from block states while a silent placement is in progress.
 */
@Mixin(class_4970.class_4971.class)
public abstract class BlockStateBaseMixin {

    @Inject(method = "method_30101", at = @At("HEAD"), cancellable = true)
    private void blockshaper$noShapeUpdates(CallbackInfo ci) {
        // This cancels for every block state, not only the one being placed, so all shape updates
        // are dropped while the flag is on.
        if (BlockShaper.isSilentPlacing()) ci.cancel();
    }
}
