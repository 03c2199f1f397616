// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.world.item.*;

public class FortressArmorItem extends ArmorItem {
  public static final ArmorMaterial MATERIAL=new ArmorMaterial(){
    public int m_266425_(Type t){return 40*new int[]{11,16,15,13}[t.ordinal()];}
    public int m_7366_(Type t){return new int[]{3,8,6,3}[t.ordinal()];}
  };
  public FortressArmorItem(Type type){super(MATERIAL,type,new Item.Properties());}
}
