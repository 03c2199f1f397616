// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.*;
public final class ItemStack{
  public static final ItemStack f_41583_=new ItemStack(null,0);
  private final Item item;private int count;private CompoundTag tag;
  public ItemStack(Item item){this(item,1);}
  public ItemStack(Item item,int count){this.item=item;this.count=count;if(item!=null&&item.m_41462_()>0)m_41721_(0);}
  public boolean m_41619_(){return this==f_41583_||item==null||item==Items.AIR||count<=0;}
  public Item m_41720_(){return m_41619_()?Items.AIR:item;}
  public int m_41613_(){return m_41619_()?0:count;}
  public void m_41764_(int n){count=n;}public void m_41769_(int n){count+=n;}public void m_41774_(int n){count-=n;}
  public int m_41741_(){return m_41720_().m_41459_();}
  public ItemStack m_41777_(){if(m_41619_())return f_41583_;ItemStack s=new ItemStack(item,count);s.tag=tag==null?null:tag.m_6426_();return s;}
  public ItemStack m_41620_(int n){ItemStack s=m_41777_();s.count=Math.min(n,m_41613_());m_41774_(s.count);return s;}
  public boolean m_150930_(Item i){return m_41720_()==i;}
  public boolean m_204117_(TagKey<Item>t){return ForgeRegistries.ITEMS.tags().getTag(t).contains(m_41720_());}
  public Stream<TagKey<Item>>m_204131_(){return ForgeRegistries.ITEMS.tags().getTagNames().filter(this::m_204117_);}
  public static boolean m_150942_(ItemStack a,ItemStack b){return a.m_150930_(b.m_41720_())&&(a.m_41619_()||Objects.equals(a.tag,b.tag));}
  public boolean m_41782_(){return tag!=null;}public CompoundTag m_41783_(){return tag;}
  public CompoundTag m_41784_(){if(tag==null)tag=new CompoundTag();return tag;}
  public int m_41773_(){return tag==null?0:tag.m_128451_("Damage");}
  public void m_41721_(int d){m_41784_().m_128405_("Damage",Math.max(0,d));}
  public int m_41776_(){return m_41720_().m_41462_();}
  /**
   * Damage is added directly here: no Unbreaking roll and no skip for creative players, unlike
   * Minecraft. When damage reaches max, the callback runs, one item is removed and damage resets
   * to 0.
   */
  public<T extends LivingEntity>void m_41622_(int n,T e,Consumer<T>broken){
    if(e.m_9236_().f_46443_||m_41776_()<=0)return;
    m_41721_(m_41773_()+n);
    if(m_41773_()>=m_41776_()){broken.accept(e);m_41774_(1);m_41721_(0);}
  }
  public Component m_41786_(){return m_41720_().m_7626_(this);}
  public ListTag m_41785_(){return tag==null?new ListTag():tag.m_128437_("Enchantments",10);}
  public void m_41663_(Enchantment e,int lvl){
    ListTag l=m_41785_();m_41784_().m_128365_("Enchantments",l);
    CompoundTag c=new CompoundTag();c.m_128359_("id",""+ForgeRegistries.ENCHANTMENTS.getKey(e));c.m_128376_("lvl",(short)lvl);l.add(c);
  }
  public CompoundTag m_41739_(CompoundTag t){
    t.m_128359_("id",""+ForgeRegistries.ITEMS.getKey(m_41720_()));t.m_128344_("Count",(byte)m_41613_());
    if(tag!=null)t.m_128365_("tag",tag.m_6426_());
    return t;
  }
  public static ItemStack m_41712_(CompoundTag t){
    Item i=ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(t.m_128461_("id")));
    ItemStack s=i==null?f_41583_:new ItemStack(i,t.m_128451_("Count"));
    if(i!=null&&t.m_128441_("tag"))s.tag=t.m_128469_("tag").m_6426_();
    return s;
  }
  public String toString(){return m_41613_()+" "+ForgeRegistries.ITEMS.getKey(m_41720_());}
}
