// Stand-in for Minecraft.
package net.minecraft.world.inventory;
public class SimpleContainerData implements ContainerData{
  private final int[]data;
  public SimpleContainerData(int size){data=new int[size];}
  public int m_6413_(int i){return data[i];}public void m_8050_(int i,int v){data[i]=v;}public int m_6499_(){return data.length;}
}
