// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
  public static RenderType m_110458_(ResourceLocation t) { return new RenderType("entity_translucent", t); }
}
