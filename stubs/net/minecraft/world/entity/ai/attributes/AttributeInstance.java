// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
public class AttributeInstance {
  private final Attribute attribute; private double base; private final Map<UUID, AttributeModifier> mods = new LinkedHashMap<>();
  public AttributeInstance(Attribute a) { attribute = a; base = a.def; }
  public void m_22100_(double v) { base = v; }
  public AttributeModifier m_22111_(UUID id) { return mods.get(id); }
  public void m_22118_(AttributeModifier m) { if (mods.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
  public void m_22120_(UUID id) { mods.remove(id); }
  public double m_22135_() {
    double v = base, r;
    for (var m : mods.values()) if (m.m_22217_() == ADDITION) v += m.m_22218_();
    r = v;
    for (var m : mods.values()) if (m.m_22217_() == MULTIPLY_BASE) r += v * m.m_22218_();
    for (var m : mods.values()) if (m.m_22217_() == MULTIPLY_TOTAL) r *= 1 + m.m_22218_();
    // A NaN result stays NaN here, while Minecraft's RangedAttribute turns NaN into the minimum.
    return Math.max(attribute.min, Math.min(attribute.max, r));
  }
}
