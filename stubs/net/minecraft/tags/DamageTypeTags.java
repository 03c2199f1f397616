// Stand-in for Minecraft.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
public class DamageTypeTags {
  public static final TagKey<DamageType> f_268745_ = create("is_fire"), f_268490_ = create("bypasses_armor"), f_268524_ = create("is_projectile");
  static TagKey<DamageType> create(String name) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name)); }
}
