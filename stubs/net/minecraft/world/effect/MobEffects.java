// Stand-in for Minecraft.
package net.minecraft.world.effect;
import static net.minecraft.world.effect.MobEffectCategory.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.ForgeRegistries;
public class MobEffects {
  /**
   * Effects here never act per tick, so poison, wither and hunger do nothing over time, and
   * slowness changes no movement speed, unlike Minecraft.
   */
  public static final MobEffect f_19597_ = reg("slowness", HARMFUL, 0x5A6C81), f_19604_ = reg("nausea", HARMFUL, 0x551D4A),
    f_19606_ = reg("resistance", BENEFICIAL, 0x99453A), f_19610_ = reg("blindness", HARMFUL, 0x1F1F23), f_19612_ = reg("hunger", HARMFUL, 0x587653),
    f_19614_ = reg("poison", HARMFUL, 0x4E9331), f_19615_ = reg("wither", HARMFUL, 0x352A27), f_19613_ = reg("weakness", HARMFUL, 0x484D48).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4, AttributeModifier.Operation.ADDITION);
  static MobEffect reg(String id, MobEffectCategory c, int color) { var e = new MobEffect(c, color); ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), e); return e; }
}
