// Stand-in for Minecraft.
package net.minecraft.world.item;
public enum Tiers implements Tier{
  /**
   * Only IRON and NETHERITE exist here, while Minecraft also has wood, stone, gold and diamond.
   */
  IRON(250),NETHERITE(2031);
  private final int uses;
  Tiers(int uses){this.uses=uses;}
  public int m_6609_(){return uses;}
}
