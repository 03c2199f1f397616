// Stand-in for Minecraft.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
public class Registries{
  public static final ResourceKey<Registry<Item>>f_256913_=k("item");
  public static final ResourceKey<Registry<Biome>>f_256952_=k("worldgen/biome");
  public static final ResourceKey<Registry<DamageType>>f_268580_=k("damage_type");
  static<T>ResourceKey<Registry<T>>k(String id){return ResourceKey.m_135788_(new ResourceLocation(id));}
}
