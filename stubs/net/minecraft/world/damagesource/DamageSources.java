// Stand-in for Minecraft.
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
  private final Registry<DamageType> types;
  public DamageSources(RegistryAccess access) { types = access.m_175515_(Registries.f_268580_); }
  public DamageSource source(String id, Entity direct, Entity cause) { return new DamageSource(types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse(id))), direct, cause); }
  public DamageSource m_269075_(Player p) { return source("player_attack", p, p); }
  /**
   * Builds a new source on each call, while Minecraft's DamageSources returns one cached instance.
   */
  public DamageSource onFire() { return source("on_fire", null, null); }
}
