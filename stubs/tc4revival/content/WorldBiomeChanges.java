// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

public final class WorldBiomeChanges {
  public static boolean changeColumn(ServerLevel level,BlockPos pos,ResourceKey<Biome> biome){
    var holder=level.m_9598_().m_175515_(Registries.f_256952_).m_203636_(biome);
    if(holder.isEmpty()||!level.m_46805_(pos)) return false;
    level.setBiome(pos.m_123341_(),pos.m_123343_(),holder.get());return true;
  }
}
