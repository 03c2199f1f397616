// Stand-in for Minecraft.
package net.minecraft.world.item;
public class AxeItem extends Item{
  /**
   * Damage and speed are ignored here, so the axe gets no attack modifiers, unlike Minecraft.
   */
  public AxeItem(Tier t,float damage,float speed,Properties p){super(p.m_41499_(t.m_6609_()));}
}
