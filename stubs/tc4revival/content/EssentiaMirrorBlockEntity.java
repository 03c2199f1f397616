// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import tc4revival.aspect.*;

public class EssentiaMirrorBlockEntity extends BlockEntity {
  public static class MirrorBlock extends BaseEntityBlock {
    public MirrorBlock(){super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_));}
    public BlockEntity m_142194_(BlockPos p,BlockState s){return new EssentiaMirrorBlockEntity(p,s);}
  }
  public static final Block BLOCK=new MirrorBlock();
  public static final BlockEntityType<EssentiaMirrorBlockEntity> TYPE=BlockEntityType.Builder.<EssentiaMirrorBlockEntity>m_155273_(EssentiaMirrorBlockEntity::new,BLOCK).m_58966_(null);
  public AspectAmounts aspects=new AspectAmounts();public Direction facing=Direction.UP;
  public EssentiaMirrorBlockEntity(BlockPos p,BlockState s){super(TYPE,p,s);}
  public Direction facing(){return facing;}
  public boolean takeFromContainer(Aspect a,int n){if(n<=0||aspects.amount(a)<n) return false;aspects.remove(a,n);m_6596_();return true;}
  protected void m_183515_(CompoundTag t){super.m_183515_(t);AspectNbt.write(t,aspects);t.m_128405_("facing",facing.ordinal());}
  public void m_142466_(CompoundTag t){super.m_142466_(t);aspects=AspectNbt.read(t,TCAspects.catalog()).amounts();facing=Direction.values()[Math.floorMod(t.m_128451_("facing"),6)];}
}
