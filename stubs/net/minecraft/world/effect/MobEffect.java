// Stand-in for Minecraft.
package net.minecraft.world.effect;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.registries.ForgeRegistries;
public class MobEffect {
  final MobEffectCategory category; final int color; private final Map<Attribute, AttributeModifier> mods = new LinkedHashMap<>();
  protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
  public String m_19481_() { var id = ForgeRegistries.MOB_EFFECTS.getKey(this); return "effect." + id.m_135827_() + "." + id.m_135815_(); }
  public boolean m_6584_(int duration, int amplifier) { return false; }
  public void m_6742_(LivingEntity e, int amplifier) {}
  public MobEffect m_19472_(Attribute a, String id, double f, AttributeModifier.Operation op) { mods.put(a, new AttributeModifier(UUID.fromString(id), "effect", f, op)); return this; }
  public void addAttributeModifiers(LivingEntity e, int amp) {
    // Has no check for an attribute the entity lacks, while Minecraft's version takes an
    // AttributeMap and skips missing attributes.
    removeAttributeModifiers(e); mods.forEach((a, m) -> e.m_21051_(a).m_22118_(new AttributeModifier(m.m_22209_(), "effect", m.m_22218_() * (amp + 1), m.m_22217_())));
  }
  public void removeAttributeModifiers(LivingEntity e) { mods.forEach((a, m) -> e.m_21051_(a).m_22120_(m.m_22209_())); }
  public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {}
}
