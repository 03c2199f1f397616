// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
  final NonNullList<ItemStack> all = NonNullList.m_122780_(41, ItemStack.f_41583_); public int f_35977_; public final Player f_35978_;
  public Inventory(Player p) { f_35978_ = p; }
  int slot(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? f_35977_ : s == EquipmentSlot.OFFHAND ? 40 : 36 + s.m_20749_(); }
  public int m_6643_() { return 41; } public boolean m_7983_() { return all.stream().allMatch(ItemStack::m_41619_); }
  public ItemStack m_8020_(int i) { return all.get(i); } public void m_6836_(int i, ItemStack s) { all.set(i, s); }
  public ItemStack m_7407_(int i, int n) { return all.get(i).m_41619_() || n <= 0 ? ItemStack.f_41583_ : all.get(i).m_41620_(n); }
  public ItemStack m_8016_(int i) { return all.set(i, ItemStack.f_41583_); }
  /**
   * stillValid here accepts only the owning player; Minecraft instead accepts any player within
   * eight blocks of an owner that is not removed.
   */
  public void m_6596_() {} public boolean m_6542_(Player p) { return p == f_35978_; } public void m_6211_() { all.clear(); }
}
