// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
public class EnchantmentHelper{
  static Enchantment of(Tag t){return ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.m_135820_(((CompoundTag)t).m_128461_("id")));}
  static int lvl(Tag t){return Math.max(0,Math.min(255,((CompoundTag)t).m_128451_("lvl")));}
  public static int m_44843_(Enchantment e,ItemStack s){for(Tag t:s.m_41785_())if(of(t)==e)return lvl(t);return 0;}
  static int worn(Enchantment e,LivingEntity l){int m=0;for(var slot:e.slots)m=Math.max(m,m_44843_(e,l.m_6844_(slot)));return m;}
  public static float m_44833_(ItemStack s,MobType type){float sum=0;for(Tag t:s.m_41785_())if(of(t)!=null)sum+=of(t).m_7335_(lvl(t),type);return sum;}
  public static int m_44894_(LivingEntity l){return worn(Enchantments.f_44980_,l);}
  public static int m_44914_(LivingEntity l){return worn(Enchantments.f_44981_,l);}
  public static int m_44930_(LivingEntity l){return worn(Enchantments.f_44982_,l);}
  /**
   * Both post-hit hooks do nothing here, while Minecraft runs each enchantment's post-hurt or
   * post-attack effects for the entity's gear.
   */
  public static void m_44823_(LivingEntity user,Entity attacker){}
  public static void m_44896_(LivingEntity user,Entity target){}
}
