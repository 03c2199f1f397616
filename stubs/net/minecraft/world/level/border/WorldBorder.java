// Stand-in for Minecraft.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
  private double size = 5.9999968E7;
  public boolean m_61937_(BlockPos p) { double h = size / 2; return p.m_123341_() + 1 > -h && p.m_123341_() < h && p.m_123343_() + 1 > -h && p.m_123343_() < h; }
}
