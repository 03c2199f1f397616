// Stand-in for Forge.
package net.minecraftforge.common;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
public class ForgeMod {
  private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "forge");
  /**
   * Registered when this class loads, over a private bus, rather than during Forge's own registry
   * events.
   */
  public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = ATTRIBUTES.register("step_height_addition", () -> new Attribute("forge.stepHeight", 0, -512, 512));
  static { var bus = new EventBus(); ATTRIBUTES.register(bus); bus.post(new RegisterEvent(ForgeRegistries.ATTRIBUTES)); }
}
