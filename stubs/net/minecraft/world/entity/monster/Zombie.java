// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class Zombie extends Mob {
  public Zombie(Level level) { super(level, 0.6F, 1.95F); f_21364_ = 5; type = MobType.f_21641_; }
}
