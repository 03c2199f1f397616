// Stand-in for Minecraft.
package net.minecraft.world.phys;

public abstract class HitResult {
  protected final Vec3 f_82445_;
  protected HitResult(Vec3 at) { f_82445_ = at; }
  public abstract Type m_6662_();
  public enum Type { MISS, BLOCK, ENTITY }
}
