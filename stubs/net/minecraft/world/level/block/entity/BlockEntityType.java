// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
  private final BlockEntitySupplier<? extends T> factory; private final Set<Block> validBlocks;
  public BlockEntityType(BlockEntitySupplier<? extends T> f, Set<Block> blocks, Type<?> type) { factory = f; validBlocks = blocks; }
  public boolean m_155262_(BlockState s) { return validBlocks.contains(s.m_60734_()); }
  public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos p, BlockState s); }
  public static final class Builder<T extends BlockEntity> {
    private final BlockEntityType<T> type;
    private Builder(BlockEntityType<T> t) { type = t; }
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... blocks) { return new Builder<>(new BlockEntityType<>(f, Set.of(blocks), null)); }
    /**
     * The data-fixer type is ignored, while Minecraft stores it in the built type.
     */
    public BlockEntityType<T> m_58966_(Type<?> t) { return type; }
  }
}
