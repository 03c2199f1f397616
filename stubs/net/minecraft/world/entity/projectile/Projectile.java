// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public abstract class Projectile extends Entity {
  private Entity owner;
  protected Projectile(Level level, float width, float height) { super(level, width, height); }
  public Entity m_19749_() { return owner; } public void m_5602_(Entity e) { owner = e; }
}
