// Stand-in for Minecraft.
package net.minecraft.core;
import net.minecraft.world.phys.*;
public class BlockPos extends Vec3i{
  public BlockPos(int x,int y,int z){super(x,y,z);}
  /**
   * Always allocates a new position, while Minecraft returns this for a zero offset.
   */
  public BlockPos m_7918_(int dx,int dy,int dz){return new BlockPos(x+dx,y+dy,z+dz);}
  public BlockPos m_121945_(Direction d){return m_7918_(d.m_122429_(),d.m_122430_(),d.m_122431_());}
  public BlockPos m_7494_(){return m_7918_(0,1,0);}public BlockPos m_7495_(){return m_7918_(0,-1,0);}
  public BlockPos m_121996_(Vec3i v){return m_7918_(-v.x,-v.y,-v.z);}
  public long m_121878_(){return((long)x&0x3FFFFFF)<<38|((long)z&0x3FFFFFF)<<12|y&0xFFF;}
  public Vec3 m_252807_(){return Vec3.m_82512_(this);}
}
