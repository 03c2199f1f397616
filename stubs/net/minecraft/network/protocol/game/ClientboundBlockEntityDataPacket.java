// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;
/**
 * Holds only the tag, without the position or block entity type.
 */
public record ClientboundBlockEntityDataPacket(CompoundTag m_131708_)implements Packet<ClientGamePacketListener>{
  public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be){return new ClientboundBlockEntityDataPacket(be.m_5995_());}
}
