// Stand-in for the host mod's API.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import thaumcraft.api.equipment.ArmorProtectionProviders.*;
import static thaumcraft.api.equipment.ArmorProtectionProviders.protection;

public final class FortressProtection {
  private static boolean is(DamageSource s,String type){return s.m_276093_(ResourceKey.m_135785_(Registries.f_268580_,new ResourceLocation(type)));}
  public static float absorb(LivingEntity w,DamageSource s,float amount){
    boolean magic=is(s,"magic")||is(s,"indirect_magic"),elemental=s.m_269533_(DamageTypeTags.f_268745_)||is(s,"explosion")||is(s,"player_explosion");
    List<Map.Entry<ItemStack,Protection>> worn=new ArrayList<>();
    for(ItemStack st:w.m_6168_()) if(!st.m_41619_()) protection(new Context(st,w,s,magic,elemental,s.m_269533_(DamageTypeTags.f_268490_))).ifPresent(p->worn.add(Map.entry(st,p)));
    worn.sort(Comparator.comparingInt(e->-e.getValue().priority()));
    double left=amount;
    for(var e:worn){var p=e.getValue();double a=Math.max(0,Math.min(p.max(),left*Math.min(1,p.ratio())));
      if(a>0&&!p.noWear()) e.getKey().m_41622_(Math.max(1,(int)a),w,x->{});
      if(p.extinguish()) w.m_20095_();left-=a;}
    return (float)left;
  }
}
