// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.RenderCommandQueue;
import net.minecraft.WorldRenderState;
import net.minecraft.class_4587;

public record WorldRenderContext(class_4587 matrices, RenderCommandQueue commandQueue, WorldRenderState worldState) {}
