// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
  protected BaseEntityBlock(Properties p) { super(p); }
  public RenderShape m_7514_(BlockState s) { return RenderShape.INVISIBLE; }
  @SuppressWarnings("unchecked")
  protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> actual, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) { return expected == actual ? (BlockEntityTicker<A>) ticker : null; }
}
