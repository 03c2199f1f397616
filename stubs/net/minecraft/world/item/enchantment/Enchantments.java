// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;
public class Enchantments{
  public static final Enchantment f_44977_=r("sharpness",5,0),f_44978_=r("smite",5,1),f_44979_=r("bane_of_arthropods",5,2),
  f_44980_=r("knockback",2,-1),f_44981_=r("fire_aspect",2,-1),f_44982_=r("looting",3,-1);
  static Enchantment r(String id,int max,int kind){
    // Every entry here is COMMON, while Minecraft gives smite, bane and knockback UNCOMMON and
    // fire aspect and looting RARE.
    Enchantment e=new Enchantment(Enchantment.Rarity.COMMON,EnchantmentCategory.WEAPON,new EquipmentSlot[]{EquipmentSlot.MAINHAND}){
      public int m_6586_(){return max;}
      public float m_7335_(int l,MobType t){return kind==0?1+Math.max(0,l-1)*0.5F:kind==1&&t==MobType.f_21641_||kind==2&&t==MobType.f_21642_?l*2.5F:0;}
      protected boolean m_5975_(Enchantment o){return kind<0?o!=this: !(o==f_44977_||o==f_44978_||o==f_44979_);}
    };
    ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id),e);
    return e;
  }
}
