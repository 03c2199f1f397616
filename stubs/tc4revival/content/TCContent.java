// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.*;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public final class TCContent {
  public static final IEventBus BUS=new EventBus();
  static final DeferredRegister<Item> ITEMS=DeferredRegister.create(ForgeRegistries.ITEMS,"thaumcraft");
  static final DeferredRegister<MobEffect> EFFECTS=DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,"thaumcraft");
  static {TCItems.init();TCEffects.init();ITEMS.register(BUS);EFFECTS.register(BUS);}
  @SubscribeEvent public static void register(RegisterEvent e){BUS.post(e);}
}
