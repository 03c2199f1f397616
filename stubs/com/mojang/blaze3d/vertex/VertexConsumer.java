// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
  /**
   * Every method ignores its arguments; Minecraft's consumers write vertex data.
   */
  default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { return this; }
  default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
  default VertexConsumer m_7421_(float u, float v) { return this; }
  default VertexConsumer m_86008_(int overlay) { return this; }
  default VertexConsumer m_85969_(int light) { return this; }
  default VertexConsumer m_5601_(float x, float y, float z) { return this; }
  default void m_5752_() {}
}
