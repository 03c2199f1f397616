// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public final class TCItems {
  public static final RegistryObject<Item> PRIMORDIAL_PEARL=TCContent.ITEMS.register("primordial_pearl",()->new Item(new Item.Properties().m_41487_(16)));
  static void init(){}
}
