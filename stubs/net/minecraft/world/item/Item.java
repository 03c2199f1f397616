// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.registries.*;
public class Item implements ItemLike{
  private final int maxStack,maxDamage;
  public Item(Properties p){maxStack=p.stack;maxDamage=p.damage;}
  public Item m_5456_(){return this;}
  public int m_41459_(){return maxStack;}public int m_41462_(){return maxDamage;}
  public String m_5524_(){var k=ForgeRegistries.ITEMS.getKey(this);return "item."+(k==null?"unregistered":k.m_135827_()+"."+k.m_135815_().replace('/','.'));}
  public Component m_7626_(ItemStack s){return Component.m_237115_(m_5524_());}
  public InteractionResultHolder<ItemStack>m_7203_(Level l,Player p,InteractionHand h){return InteractionResultHolder.m_19098_(p.m_21120_(h));}
  public UseAnim m_6164_(ItemStack s){return UseAnim.NONE;}
  public int m_8105_(ItemStack s){return 0;}
  public void onArmorTick(ItemStack stack,Level level,Player player){}
  public void initializeClient(Consumer<IClientItemExtensions>consumer){}
  public static class Properties{
    int stack=64,damage;
    public Properties m_41487_(int n){stack=n;return this;}
    /**
     * This stub skips the call once damage is nonzero, so only the first nonzero value sticks,
     * unlike Minecraft, which overwrites damage and sets stack to 1 on every call.
     */
    public Properties m_41499_(int d){if(damage==0){damage=d;stack=1;}return this;}
  }
}
