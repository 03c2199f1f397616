// Stand-in for the host mod's API.
package tc4revival.content;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class SpecialMining {
  private record Rule(Predicate<ItemStack> applies,Supplier<ItemStack> drop,float chance){}
  private static final Map<ResourceLocation,Rule> RULES=new LinkedHashMap<>();
  public static void register(ResourceLocation id,Predicate<ItemStack> applies,Supplier<ItemStack> drop,float chance){RULES.put(id,new Rule(applies,drop,chance));}
  public static ItemStack mined(ItemStack stack,float roll){
    for(Rule r:RULES.values()) if(!stack.m_41619_()&&r.applies().test(stack)&&roll<r.chance()){var d=r.drop().get();d.m_41764_(d.m_41613_()*stack.m_41613_());return d;}
    return stack;
  }
}
