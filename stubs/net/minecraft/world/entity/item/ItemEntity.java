// Stand-in for Minecraft.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
  private final ItemStack stack;
  public ItemEntity(Level level, double x, double y, double z, ItemStack s) { super(level, 0.25F, 0.25F); m_6034_(x, y, z); stack = s; }
  public ItemStack m_32055_() { return stack; } @Override public boolean m_6097_() { return false; }
}
