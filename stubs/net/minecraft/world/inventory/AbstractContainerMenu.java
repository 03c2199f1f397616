// Stand-in for Minecraft.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu{
  public final List<Slot>f_38839_=new ArrayList<>();
  public final MenuType<?>type;public final int f_38840_;
  protected AbstractContainerMenu(MenuType<?>type,int id){this.type=type;f_38840_=id;}
  protected Slot m_38897_(Slot s){f_38839_.add(s);return s;}
  /**
   * Data slots are ignored here, so ContainerData values are never tracked or synced, unlike
   * Minecraft.
   */
  protected void m_38884_(ContainerData d){}
  public abstract ItemStack m_7648_(Player p,int slot);
  public abstract boolean m_6875_(Player p);
  protected boolean m_38903_(ItemStack s,int start,int end,boolean reverse){
    boolean moved=false;
    for(int pass=0;pass<2;pass++)
    for(int k=0;k<end-start&& !s.m_41619_();k++){
      Slot slot=f_38839_.get(reverse?end-1-k:start+k);ItemStack t=slot.m_7993_();
      if(pass==0?t.m_41619_()|| !ItemStack.m_150942_(s,t): !t.m_41619_()|| !slot.m_5857_(s))continue;
      int n=Math.min(s.m_41613_(),Math.min(slot.f_40218_.m_6893_(),s.m_41741_())-t.m_41613_());
      if(n<=0)continue;
      if(pass==0){t.m_41769_(n);s.m_41774_(n);}else slot.m_5852_(s.m_41620_(n));
      slot.m_6654_();moved=true;
    }
    return moved;
  }
}
