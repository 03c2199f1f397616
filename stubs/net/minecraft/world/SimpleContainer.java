// Stand-in for Minecraft.
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class SimpleContainer implements Container{
  private final NonNullList<ItemStack>items;
  public SimpleContainer(int size){items=NonNullList.m_122780_(size,ItemStack.f_41583_);}
  public int m_6643_(){return items.size();}
  public boolean m_7983_(){return items.stream().allMatch(ItemStack::m_41619_);}
  public ItemStack m_8020_(int i){return items.get(i);}
  public ItemStack m_7407_(int i,int n){return ContainerHelper.m_18969_(items,i,n);}
  public ItemStack m_8016_(int i){return ContainerHelper.m_18966_(items,i);}
  /**
   * Stores the stack as given, while Minecraft's version also caps its count at the stack limit.
   */
  public void m_6836_(int i,ItemStack s){items.set(i,s);}
  public void m_6596_(){}public boolean m_6542_(Player p){return true;}public void m_6211_(){items.clear();}
}
