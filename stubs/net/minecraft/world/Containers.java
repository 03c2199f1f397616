// Stand-in for Minecraft.
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
public class Containers{
  public static void m_19002_(Level l,BlockPos p,Container c){
    // Drops copies and leaves the slots full, while Minecraft splits and scatters the stacks
    // themselves.
    for(int i=0;i<c.m_6643_();i++)if(!c.m_8020_(i).m_41619_())l.m_7967_(new ItemEntity(l,p.m_123341_()+ .5,p.m_123342_()+ .5,p.m_123343_()+ .5,c.m_8020_(i).m_41777_()));
  }
}
