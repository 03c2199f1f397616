// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
  public record Pose(Matrix4f m_252922_) {}
  final Pose pose = new Pose(new Matrix4f());
  public final List<Quaternionf> turns = new ArrayList<>();
  public void m_85836_() {}
  public void m_85849_() {}
  public Pose m_85850_() { return pose; }
  /**
   * Ignores its arguments; Minecraft's PoseStack moves the matrix.
   */
  public void m_85837_(double x, double y, double z) {}
  public void m_85841_(float x, float y, float z) {}
  public void m_252781_(Quaternionf q) { turns.add(q); }
}
