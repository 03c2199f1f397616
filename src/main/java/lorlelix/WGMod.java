/*
 * Builds the mod at load time. The constructor fills the content registers and attaches them to
 * the mod event bus, registers the common config, and subscribes WGMagic's static handlers to the
 * game bus. Hookups that need registered content wait for the common setup listener, which wires
 * metallurgy, protection, the infusion completion callback and item-aspect preprocessing. Data
 * runs add a WGData provider. Client-only registration happens only on the client dist.
 */
package lorlelix;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tc4revival.aspect.item.ItemAspects;

import thaumcraft.api.crafting.InfusionLifecycle;

@Mod("witchinggadgets")
public class WGMod {
  public WGMod() {
    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    // These fill Content's registers, so they run before the registry event fires.
    Metallurgy.register();
    Terraformer.register();
    PrimordialContent.register();
    // Attaching a register to the mod bus is what makes its entries get created when the registry
    // event fires. A register filled above but left out of this list would never be registered.
    for (var register : List.of(Content.BLOCKS, Content.ITEMS, Content.BLOCK_ENTITIES, Content.MENUS, Content.RECIPE_TYPES, Content.RECIPE_SERIALIZERS, WGMagic.ENCHANTMENTS, WGMagic.EFFECTS))
      register.register(bus);
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WGConfig.SPEC);
    // WGMagic has static handlers but no @Mod.EventBusSubscriber.
    MinecraftForge.EVENT_BUS.register(WGMagic.class);
    // Common setup fires after registration, so the hooks in this listener can rely on registered
    // content.
    bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, event -> {
      Metallurgy.init();
      PrimordialEvents.setupProtection();
      InfusionLifecycle.onCompleted(PrimordialEvents::infusionCompleted);
      ItemAspects.addPreprocessor(TagAspectExpansion::expand);
    });
    bus.addListener(EventPriority.NORMAL, false, GatherDataEvent.class, event -> event.getGenerator().addProvider(true, WGData::new));
    // The nested supplier keeps WGMagicClient from being loaded on a dedicated server, because the
    // inner lambda is only built and run on the client.
    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> WGMagicClient.register(bus));
  }
}
