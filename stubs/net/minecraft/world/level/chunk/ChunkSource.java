// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class ChunkSource {
  private final Level level;
  public ChunkSource(Level level) { this.level = level; }
  /**
   * Always builds a fresh chunk, even when load is false, while Minecraft returns the loaded chunk
   * or null.
   */
  public LevelChunk m_62227_(int x, int z, boolean load) { return new LevelChunk(level, x, z); }
}
