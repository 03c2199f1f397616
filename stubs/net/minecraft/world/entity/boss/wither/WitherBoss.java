// Stand-in for Minecraft.
package net.minecraft.world.entity.boss.wither;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class WitherBoss extends Mob {
  public WitherBoss(Level level) { super(level, 0.9F, 3.5F); f_21364_ = 50; type = MobType.f_21641_; }
}
