// Stand-in for Minecraft.
package net.minecraft.world;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
public class ContainerHelper{
  public static ItemStack m_18969_(List<ItemStack>items,int i,int n){return i>=0&&i<items.size()&&n>0?items.get(i).m_41620_(n):ItemStack.f_41583_;}
  public static ItemStack m_18966_(List<ItemStack>items,int i){return i>=0&&i<items.size()?items.set(i,ItemStack.f_41583_):ItemStack.f_41583_;}
  public static CompoundTag m_18973_(CompoundTag tag,List<ItemStack>items){
    ListTag list=new ListTag();
    for(int i=0;i<items.size();i++)if(!items.get(i).m_41619_()){CompoundTag c=new CompoundTag();c.m_128344_("Slot",(byte)i);list.add(items.get(i).m_41739_(c));}
    tag.m_128365_("Items",list);
    return tag;
  }
  public static void m_18980_(CompoundTag tag,List<ItemStack>items){
    for(Tag t:tag.m_128437_("Items",10)){int i=((CompoundTag)t).m_128451_("Slot")&255;if(i<items.size())items.set(i,ItemStack.m_41712_((CompoundTag)t));}
  }
}
