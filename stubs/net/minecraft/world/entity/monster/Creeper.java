// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
public class Creeper extends Mob {
  public Creeper(Level level) { super(level, 0.6F, 1.7F); f_21364_ = 5; }
}
