// Stand-in for Minecraft.
package net.minecraft.world.item;
public class SwordItem extends Item{
  /**
   * Damage and speed are ignored here, while Minecraft turns them into attack attribute modifiers.
   */
  public SwordItem(Tier t,int damage,float speed,Properties p){super(p.m_41499_(t.m_6609_()));}
}
