// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
public abstract class Enchantment{
  private final EnchantmentCategory category;final EquipmentSlot[]slots;
  protected Enchantment(Rarity r,EnchantmentCategory c,EquipmentSlot[]s){category=c;slots=s;}
  public int m_6586_(){return 1;}
  public int m_6183_(int level){return 1+level*10;}
  public int m_6175_(int level){return m_6183_(level)+5;}
  public float m_7335_(int level,MobType type){return 0;}
  protected boolean m_5975_(Enchantment other){return this!=other;}
  public final boolean m_44695_(Enchantment other){return m_5975_(other)&&other.m_5975_(this);}
  /**
   * Unregistered gives "enchantment.unregistered" and "/" stays in the path, while Minecraft gives
   * "enchantment.unregistered_sadface" and turns "/" into ".".
   */
  public String m_44704_(){var k=ForgeRegistries.ENCHANTMENTS.getKey(this);return "enchantment."+(k==null?"unregistered":k.m_135827_()+"."+k.m_135815_());}
  public boolean m_6592_(){return false;}public boolean m_6594_(){return false;}
  public boolean m_6081_(ItemStack stack){return canApplyAtEnchantingTable(stack);}
  public boolean canApplyAtEnchantingTable(ItemStack stack){return category==EnchantmentCategory.WEAPON?stack.m_41720_()instanceof SwordItem:stack.m_41776_()>0;}
  public boolean isAllowedOnBooks(){return true;}
  public enum Rarity{COMMON,UNCOMMON,RARE,VERY_RARE}
}
