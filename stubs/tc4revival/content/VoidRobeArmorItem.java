// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.world.item.*;

public class VoidRobeArmorItem extends ArmorItem {
  public VoidRobeArmorItem(Type type){super(FortressArmorItem.MATERIAL,type,new Item.Properties());}
}
