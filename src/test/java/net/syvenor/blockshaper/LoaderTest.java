/*
 * Checks that startup ran the main and client entrypoints and merged each of four mixins into its
 * target class, judging each by an effect it leaves behind.
 */
package net.syvenor.blockshaper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2510;
import net.minecraft.class_4970;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoaderTest extends GameTest {
    @Test
    void startRunsBothEntrypointsAndAppliesEveryMixin() {
        // codec throws IllegalArgumentException for an unregistered id, so passing means the main
        // entrypoint registered CutPayload.
        assertDoesNotThrow(() -> PayloadTypeRegistry.playC2S().codec(CutPayload.TYPE), "main entrypoint");
        assertTrue(client.field_1690.keys.stream().anyMatch(key -> key.translationKey.equals("key.blockshaper.slice")),
                "client entrypoint");
        Map<Class<?>, String> mixins = Map.of(class_1747.class, "BlockItemMixin", class_4970.class_4971.class,
                "BlockStateBaseMixin", class_1937.class, "LevelMixin", class_2510.class, "StairsBlockMixin");
        // Mixin marks each method it merges with MixinMerged naming its mixin, so one such method
        // in the target is proof.
        mixins.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
                .map(method -> method.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().equals("net.syvenor.blockshaper.mixin." + mixin)), mixin));
    }
}
