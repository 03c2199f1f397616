// Stand-in for the host mod's API.
package thaumcraft.api.equipment;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public final class ArmorProtectionProviders {
  public record Context(ItemStack stack,LivingEntity wearer,DamageSource source,boolean magic,boolean elemental,boolean bypass){}
  public record Protection(int priority,double ratio,int max,boolean noWear,boolean extinguish){}
  private record P<T>(String id,int priority,T f){}
  private static final List<P<Function<Context,Protection>>> PROVIDERS=new ArrayList<>();
  private static final List<P<BiFunction<EquipmentSlot,ItemStack,Double>>> BONUSES=new ArrayList<>();
  private static <T> void put(List<P<T>> l,P<T> p){l.removeIf(x->x.id().equals(p.id()));l.add(p);l.sort(Comparator.comparingInt(x->-x.priority()));}
  public static void register(String id,int priority,Predicate<ItemStack> applies,Function<Context,Protection> f){put(PROVIDERS,new P<>(id,priority,c->applies.test(c.stack())?f.apply(c):null));}
  public static void registerFortressSetBonus(String id,int priority,BiFunction<EquipmentSlot,ItemStack,Double> bonus){put(BONUSES,new P<>(id,priority,bonus));}
  public static Optional<Protection> protection(Context c){return PROVIDERS.stream().map(p->p.f().apply(c)).filter(Objects::nonNull).findFirst();}
  public static double fortressSetBonus(LivingEntity w){
    double sum=0;
    for(var slot:List.of(EquipmentSlot.HEAD,EquipmentSlot.CHEST,EquipmentSlot.LEGS,EquipmentSlot.FEET)) sum+=BONUSES.stream().mapToDouble(b->b.f().apply(slot,w.m_6844_(slot))).filter(v->v!=0).findFirst().orElse(0);
    return sum;
  }
}
