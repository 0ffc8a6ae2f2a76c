// Stand-in for Fabric API's WorldRenderEvents: BEFORE_BLOCK_OUTLINE, where false from any listener drops the game's outline.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_239;

public final class WorldRenderEvents {
    public static final Event<BeforeBlockOutline> BEFORE_BLOCK_OUTLINE = new Event<>(listeners -> (context, hit) -> {
        boolean drawGameOutline = true;
        for (BeforeBlockOutline listener : listeners) drawGameOutline &= listener.beforeBlockOutline(context, hit);
        return drawGameOutline;
    });

    public interface BeforeBlockOutline {
        boolean beforeBlockOutline(WorldRenderContext context, class_239 hit);
    }
}
