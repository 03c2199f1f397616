// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
public class Slime extends Mob {
  /**
   * Experience is fixed at 1 here; Minecraft slimes give experience equal to their size.
   */
  public Slime(Level level) { super(level, 0.52F, 0.52F); f_21364_ = 1; }
}
