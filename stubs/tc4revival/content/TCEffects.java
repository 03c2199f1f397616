// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.world.effect.*;
import net.minecraftforge.registries.RegistryObject;

public final class TCEffects {
  public static final RegistryObject<MobEffect> FLUX_TAINT=TCContent.EFFECTS.register("flux_taint",()->new MobEffect(MobEffectCategory.HARMFUL,0x800080){});
  static void init(){}
}
