// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  public final Properties properties;
  protected BlockBehaviour(Properties p) { properties = p; }
  public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
  public void m_6810_(BlockState s, Level l, BlockPos p, BlockState next, boolean moving) { if (s.m_155947_() && !next.m_60713_(s.m_60734_())) l.m_46747_(p); }
  public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }
  public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83144_(); }
  public interface StateArgumentPredicate<A> { boolean m_61030_(BlockState s, BlockGetter l, BlockPos p, A a); }
  public static class Properties implements Cloneable {
    /**
     * isValidSpawn starts null here, while Minecraft's default allows spawns on a sturdy top face
     * with light emission below 14.
     */
    public float destroyTime, explosionResistance; public boolean canOcclude = true; public StateArgumentPredicate<EntityType<?>> isValidSpawn;
    public static Properties m_284310_() { return new Properties(); }
    public static Properties m_60926_(BlockBehaviour b) { try { return (Properties) b.properties.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); } }
    public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
    public Properties m_60955_() { canOcclude = false; return this; }
    public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
  }
}
