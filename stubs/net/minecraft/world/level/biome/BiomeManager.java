// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class BiomeManager {
  private final Map<Long, Holder<Biome>> columns;
  public BiomeManager(Map<Long, Holder<Biome>> columns) { this.columns = columns; }
  public static long column(int x, int z) { return (long) x << 32 | z & 0xFFFFFFFFL; }
  /**
   * Uses the x,z column only, falling back to plains, while Minecraft samples 3D four-block biome
   * cells with seeded jitter.
   */
  public Holder<Biome> m_204216_(BlockPos p) {
    Holder<Biome> h = columns.get(column(p.m_123341_(), p.m_123343_()));
    return h != null ? h : RegistryAccess.BUILTIN.m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")));
  }
}
