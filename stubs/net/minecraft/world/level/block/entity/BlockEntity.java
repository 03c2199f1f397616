// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
  private final BlockEntityType<?> type; protected Level f_58857_; protected final BlockPos f_58858_; protected boolean f_58859_; private BlockState blockState;
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos; blockState = state; }
  public BlockEntityType<?> m_58903_() { return type; }
  public Level m_58904_() { return f_58857_; }
  public void m_142339_(Level l) { f_58857_ = l; }
  public BlockPos m_58899_() { return f_58858_; }
  public BlockState m_58900_() { return blockState; }
  public void m_155250_(BlockState s) { blockState = s; }
  public boolean m_58901_() { return f_58859_; }
  public void m_7651_() { f_58859_ = true; }
  /**
   * Does nothing here, while Minecraft marks the chunk for saving and notifies comparators when
   * the block isn't air.
   */
  public void m_6596_() {}
  public void m_142466_(CompoundTag t) {}
  protected void m_183515_(CompoundTag t) {}
  public final CompoundTag m_187482_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
  public CompoundTag m_5995_() { return new CompoundTag(); }
  public Packet<ClientGamePacketListener> m_58483_() { return null; }
  public boolean m_7531_(int id, int data) { return false; }
}
