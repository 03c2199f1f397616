// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
public class Arrow extends Projectile {
  public Arrow(Level level, LivingEntity shooter) { super(level, 0.5F, 0.5F); m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_()); m_5602_(shooter); }
}
