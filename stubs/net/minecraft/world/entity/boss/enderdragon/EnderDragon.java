// Stand-in for Minecraft.
package net.minecraft.world.entity.boss.enderdragon;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
public class EnderDragon extends Mob {
  public EnderDragon(Level level) { super(level, 16F, 8F); f_21364_ = 500; }
}
