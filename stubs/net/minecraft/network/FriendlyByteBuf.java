// Stand-in for Minecraft.
package net.minecraft.network;
import java.util.*;
import net.minecraft.core.*;
public class FriendlyByteBuf{
  private final ArrayDeque<Object>data=new ArrayDeque<>();
  public FriendlyByteBuf m_130072_(String s,int max){if(s.length()>max)throw new IllegalArgumentException("String too big ("+s.length()+" > "+max+")");data.add(s);return this;}
  /**
   * The max argument is ignored, while Minecraft rejects longer strings on read.
   */
  public String m_130136_(int max){return(String)data.remove();}
  public FriendlyByteBuf m_130064_(BlockPos p){data.add(p);return this;}
  public BlockPos m_130135_(){return(BlockPos)data.remove();}
}
