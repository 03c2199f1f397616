// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
  public record Blit(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {}
  public final List<Blit> blits = new ArrayList<>();
  /**
   * Records the call and draws nothing, unlike Minecraft.
   */
  public void m_280218_(ResourceLocation t, int x, int y, int u, int v, int w, int h) { blits.add(new Blit(t, x, y, u, v, w, h)); }
}
