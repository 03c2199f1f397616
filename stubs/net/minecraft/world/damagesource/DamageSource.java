// Stand-in for Minecraft.
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
  private final Holder<DamageType> type; private final Entity direct, cause;
  public DamageSource(Holder<DamageType> type, Entity direct, Entity cause) { this.type = type; this.direct = direct; this.cause = cause; }
  public DamageSource(Holder<DamageType> type) { this(type, null, null); }
  public Entity m_7640_() { return direct; } public Entity m_7639_() { return cause; }
  /**
   * Looks the tag up in RegistryAccess.BUILTIN's damage type registry, while Minecraft asks the
   * source's own type holder.
   */
  public boolean m_269533_(TagKey<DamageType> tag) { return RegistryAccess.BUILTIN.<DamageType>m_175515_(Registries.f_268580_).isIn(tag, type); }
  public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
}
