// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class WitherSkeleton extends Mob {
  public WitherSkeleton(Level level) { super(level, 0.7F, 2.4F); f_21364_ = 5; type = MobType.f_21641_; }
}
