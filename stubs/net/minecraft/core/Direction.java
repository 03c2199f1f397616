// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
public enum Direction{
  DOWN(0,-1,0),UP(0,1,0),NORTH(0,0,-1),SOUTH(0,0,1),WEST(-1,0,0),EAST(1,0,0);
  private final int dx,dy,dz;
  Direction(int x,int y,int z){dx=x;dy=y;dz=z;}
  public int m_122429_(){return dx;}public int m_122430_(){return dy;}public int m_122431_(){return dz;}
  public Direction m_122424_(){return values()[ordinal()^1];}
  /**
   * Up and down give -90 here, while Minecraft gives 270 for them.
   */
  public float m_122435_(){return List.of(SOUTH,WEST,NORTH,EAST).indexOf(this)*90;}
  public Axis m_122434_(){return dx!=0?Axis.X:dy!=0?Axis.Y:Axis.Z;}
  public enum Axis{X,Y,Z}
  public enum Plane implements Iterable<Direction>{
    HORIZONTAL;
    public Iterator<Direction>iterator(){return List.of(NORTH,EAST,SOUTH,WEST).iterator();}
  }
}
