// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(SpriteContents m_245424_) {
  /**
   * The frame argument is ignored here, unlike Minecraft, which reads that animation frame.
   */
  public int getPixelRGBA(int frame, int x, int y) { return m_245424_.abgr()[y * m_245424_.m_246492_() + x]; }
}
