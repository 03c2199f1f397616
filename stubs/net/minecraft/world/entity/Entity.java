// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Entity {
  protected final Level level; final float w, h; protected float eye; float yRot; double x, y, z; Vec3 motion = Vec3.f_82478_;
  public RandomSource f_19796_ = RandomSource.m_216327_(); public float f_19789_; public int f_19797_; public boolean f_19864_, f_19798_;
  boolean onGround, sprint, shift, removed; int fire; final List<Entity> riders = new ArrayList<>(); Entity vehicle;
  protected Entity(Level level, float w, float h) { this.level = level; this.w = w; this.h = h; eye = h * 0.85F; }
  public Level m_9236_() { return level; }
  public RandomSource m_217043_() { return f_19796_; }
  /**
   * Builds a new DamageSources on every call, whereas Minecraft returns the one held by the level.
   */
  public DamageSources m_269291_() { return new DamageSources(level.m_9598_()); }
  public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public double m_20185_() { return x; } public double m_20186_() { return y; } public double m_20189_() { return z; }
  public Vec3 m_20182_() { return new Vec3(x, y, z); } public Vec3 m_146892_() { return new Vec3(x, y + eye, z); }
  public double m_20275_(double x, double y, double z) { x -= this.x; y -= this.y; z -= this.z; return x * x + y * y + z * z; }
  public AABB m_20191_() { return new AABB(new Vec3(x - w / 2, y, z - w / 2), new Vec3(x + w / 2, y + h, z + w / 2)); }
  public float m_146908_() { return yRot; } public void m_146922_(float f) { yRot = f; }
  /**
   * The look vector here uses only the yaw, so its y is always 0; Minecraft's look vector also
   * follows the pitch.
   */
  public Vec3 m_20154_() { double r = Math.toRadians(yRot); return new Vec3(-Math.sin(r), 0, Math.cos(r)); }
  public Vec3 m_20184_() { return motion; } public void m_20256_(Vec3 v) { motion = v; }
  public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); }
  public void m_19920_(float f, Vec3 in) {
    double l = in.m_82556_(), s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot)); if (l < 1E-7) return;
    Vec3 v = (l > 1 ? in.m_82541_() : in).m_82490_(f); motion = motion.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
  }
  public boolean m_20096_() { return onGround; } public void m_6853_(boolean b) { onGround = b; }
  public boolean m_20069_() { return f_19798_; }
  public boolean m_20142_() { return sprint; } public void m_6858_(boolean b) { sprint = b; }
  public boolean m_6144_() { return shift; } public void m_20260_(boolean b) { shift = b; }
  public void m_20254_(int s) { fire = Math.max(fire, s * 20); } public boolean m_6060_() { return fire > 0; } public void m_20095_() { fire = 0; }
  public boolean m_6097_() { return true; }
  public boolean m_6469_(DamageSource s, float f) { return false; }
  public void m_146870_() { removed = true; } public boolean m_213877_() { return removed; }
  public List<Entity> m_20197_() { return List.copyOf(riders); } public boolean m_20159_() { return vehicle != null; }
  public boolean m_7998_(Entity v, boolean force) { if (v == this || v == vehicle) return false; m_8127_(); (vehicle = v).riders.add(this); return true; }
  public void m_8127_() { if (vehicle != null) vehicle.riders.remove(this); vehicle = null; }
  /**
   * Tick here never applies motion to the position, so m_20256_, m_5997_ and m_19920_ only change
   * the stored vector; on-ground and in-water flags change only through their setters.
   */
  public void m_8119_() { f_19797_++; if (fire > 0 && !level.f_46443_ && fire-- % 20 == 0) m_6469_(m_269291_().onFire(), 1F); }
}
