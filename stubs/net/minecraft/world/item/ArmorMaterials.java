// Stand-in for Minecraft.
package net.minecraft.world.item;
public enum ArmorMaterials implements ArmorMaterial{
  IRON(15,2,6,5,2),NETHERITE(37,3,8,6,3);
  private final int factor;private final int[]defense;
  ArmorMaterials(int factor,int... defense){this.factor=factor;this.defense=defense;}
  public int m_266425_(ArmorItem.Type t){return new int[]{11,16,15,13}[t.ordinal()]*factor;}
  public int m_7366_(ArmorItem.Type t){return defense[t.ordinal()];}
}
