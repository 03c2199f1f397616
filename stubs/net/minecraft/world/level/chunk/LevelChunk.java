// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
  private final Level level; private final int x, z;
  public LevelChunk(Level level, int x, int z) { this.level = level; this.x = x; this.z = z; }
  /**
   * Builds a fresh map on each call by filtering the level's block entities, unlike Minecraft,
   * which returns the chunk's own live map.
   */
  public Map<BlockPos, BlockEntity> m_62954_() {
    Map<BlockPos, BlockEntity> out = new LinkedHashMap<>();
    level.blockEntities().forEach((p, be) -> { if (p.m_123341_() >> 4 == x && p.m_123343_() >> 4 == z) out.put(p, be); });
    return out;
  }
}
