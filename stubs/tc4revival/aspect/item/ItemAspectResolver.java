// Stand-in for the host mod's API.
package tc4revival.aspect.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import tc4revival.aspect.AspectAmounts;

public record ItemAspectResolver(Map<ResourceLocation,AspectAmounts> entries){
  public Optional<AspectAmounts> resolve(ItemStack s){return Optional.ofNullable(s.m_41619_()?null:entries.get(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).map(AspectAmounts::copy);}
}
