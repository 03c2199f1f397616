// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
public abstract class Mob extends LivingEntity {
  protected int f_21364_; LivingEntity target;
  protected Mob(Level level, float width, float height) { super(level, width, height); }
  public LivingEntity m_5448_() { return target; }
  public void m_6710_(LivingEntity t) {
    var e = new LivingChangeTargetEvent(this, t, LivingChangeTargetEvent.LivingTargetType.BEHAVIOR_TARGET);
    if (!MinecraftForge.EVENT_BUS.post(e)) target = e.getNewTarget();
  }
  /**
   * Returns the fixed value, while Minecraft adds a random bonus for equipped items.
   */
  @Override public int m_213860_() { return f_21364_; }
}
