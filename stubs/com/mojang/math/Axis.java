// Stand-in for Minecraft.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
  Axis f_252436_ = r -> new Quaternionf(0, (float) Math.sin(r / 2), 0, (float) Math.cos(r / 2)), f_252403_ = r -> new Quaternionf(0, 0, (float) Math.sin(r / 2), (float) Math.cos(r / 2));
  Quaternionf m_252961_(float rad);
  default Quaternionf m_252977_(float deg) { return m_252961_((float) Math.toRadians(deg)); }
}
