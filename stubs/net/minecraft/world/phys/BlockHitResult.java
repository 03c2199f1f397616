// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final BlockPos pos; private final boolean miss;
  /**
   * The inside flag is dropped here, unlike Minecraft, which stores it for later reading.
   */
  public BlockHitResult(Vec3 at, Direction d, BlockPos p, boolean inside) { this(false, at, d, p); }
  private BlockHitResult(boolean miss, Vec3 at, Direction d, BlockPos p) { super(at); this.miss = miss; pos = p; }
  public static BlockHitResult m_82426_(Vec3 at, Direction d, BlockPos p) { return new BlockHitResult(true, at, d, p); }
  public BlockPos m_82425_() { return pos; }
  public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
