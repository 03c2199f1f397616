// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
  protected final StateDefinition<Block, BlockState> f_49792_;
  private BlockState defaultState;
  public Block(Properties p) { super(p); var b = new StateDefinition.Builder<Block, BlockState>(this); m_7926_(b); f_49792_ = b.create(); defaultState = f_49792_.m_61090_(); }
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
  protected final void m_49959_(BlockState s) { defaultState = s; }
  public final BlockState m_49966_() { return defaultState; }
  public BlockState m_5573_(BlockPlaceContext c) { return m_49966_(); }
  public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
  public String m_7705_() { var k = ForgeRegistries.BLOCKS.getKey(this); return k == null ? "block.unregistered" : "block." + k.m_135827_() + "." + k.m_135815_().replace('/', '.'); }
}
