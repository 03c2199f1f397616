// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level implements BlockGetter {
  public final boolean f_46443_; public final RandomSource f_46441_ = RandomSource.m_216327_(); public long gameTime;
  private final Map<BlockPos, BlockState> states = new HashMap<>(); private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  private final List<Entity> entities = new ArrayList<>(); private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
  private final BiomeManager biomeManager = new BiomeManager(biomes); private final WorldBorder border = new WorldBorder();
  private final ChunkSource chunks = new ChunkSource(this); private final RecipeManager recipes = new RecipeManager();
  public final List<Update> updates = new ArrayList<>(); public final List<BlockEvent> blockEvents = new ArrayList<>();
  public record Update(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
  public record BlockEvent(BlockPos pos, Block block, int id, int data) {}

  public Level(boolean client) { f_46443_ = client; }
  public MinecraftServer m_7654_() { return null; }
  public RecipeManager m_7465_() { return recipes; }
  public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
  public long m_46467_() { return gameTime; }
  /**
   * Always true here, while Minecraft checks whether the chunk is actually loaded.
   */
  public boolean m_46805_(BlockPos p) { return true; }
  public WorldBorder m_6857_() { return border; }
  public ChunkSource m_7726_() { return chunks; }
  public BiomeManager m_7062_() { return biomeManager; }
  public void setBiome(int x, int z, Holder<Biome> b) { biomes.put(BiomeManager.column(x, z), b); }
  public BlockState m_8055_(BlockPos p) { return states.getOrDefault(p, Blocks.f_50016_.m_49966_()); }
  public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
  public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
  public void m_46747_(BlockPos p) { BlockEntity be = blockEntities.remove(p); if (be != null) be.m_7651_(); }
  public boolean m_46597_(BlockPos p, BlockState s) { return m_7731_(p, s, 3); }
  /**
   * Only flag 2 has an effect, by recording an Update; neighbour updates, onPlace, lighting and
   * height maps that Minecraft runs are skipped.
   */
  public boolean m_7731_(BlockPos p, BlockState s, int flags) {
    BlockState old = m_8055_(p);
    if (old == s) return false;
    if (s.m_60795_()) states.remove(p); else states.put(p, s);
    if (!f_46443_) old.m_60734_().m_6810_(old, this, p, s, false);
    else if (old.m_155947_() && !s.m_60713_(old.m_60734_())) m_46747_(p);
    if (s.m_60734_() instanceof EntityBlock eb) {
      BlockEntity be = blockEntities.get(p);
      if (be != null) be.m_155250_(s);
      else if ((be = eb.m_142194_(p, s)) != null) {
        if (!be.m_58903_().m_155262_(s)) throw new IllegalStateException("Invalid block entity type for " + s.m_60734_());
        be.m_142339_(this); blockEntities.put(p, be);
      }
    }
    if ((flags & 2) != 0) m_7260_(p, old, s, flags);
    return true;
  }
  public void m_7260_(BlockPos p, BlockState old, BlockState now, int flags) { updates.add(new Update(p, old, now, flags)); }
  /**
   * The event runs at once here, while a Minecraft server level queues block events and runs them
   * later in its tick.
   */
  public void m_7696_(BlockPos p, Block b, int id, int data) {
    blockEvents.add(new BlockEvent(p, b, id, data));
    BlockEntity be = m_7702_(p);
    if (be != null && m_8055_(p).m_60713_(b)) be.m_7531_(id, data);
  }
  public boolean m_7967_(Entity e) { if (e.m_213877_() || entities.contains(e)) return false; entities.add(e); return true; }
  public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) {
    List<T> out = new ArrayList<>();
    for (Entity e : entities) if (!e.m_213877_() && c.isInstance(e) && e.m_20191_().m_82381_(box)) out.add(c.cast(e));
    return out;
  }
  /**
   * Samples about 32 points per block and picks the face most opposed to the ray, while Minecraft
   * steps the grid exactly and reports the face crossed.
   */
  public BlockHitResult m_45547_(ClipContext c) {
    Vec3 d = c.to.m_82546_(c.from); int n = (int) (d.m_82553_() * 32) + 1;
    Direction face = Arrays.stream(Direction.values()).min(Comparator.comparingDouble(f -> f.m_122429_() * d.f_82479_ + f.m_122430_() * d.f_82480_ + f.m_122431_() * d.f_82481_)).get();
    Vec3 v = c.to; BlockPos p = null;
    for (int i = 0; i <= n; i++) {
      v = c.from.m_82520_(d.f_82479_ * i / n, d.f_82480_ * i / n, d.f_82481_ * i / n);
      p = new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_));
      BlockState s = m_8055_(p);
      if (!s.m_60795_()) for (AABB b : s.m_60734_().m_5940_(s, this, p, CollisionContext.m_82749_()).m_83299_())
        if (b.contains(v.f_82479_ - p.m_123341_(), v.f_82480_ - p.m_123342_(), v.f_82481_ - p.m_123343_())) return new BlockHitResult(v, face, p, i == 0);
    }
    return BlockHitResult.m_82426_(v, face, p);
  }
  @SuppressWarnings("unchecked")
  public void tick() {
    gameTime++;
    for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
      BlockState s = m_8055_(be.m_58899_());
      if (be.m_58901_() || !(s.m_60734_() instanceof EntityBlock eb)) continue;
      BlockEntityTicker<BlockEntity> t = eb.m_142354_(this, s, (BlockEntityType<BlockEntity>) be.m_58903_());
      if (t != null) t.m_155252_(this, be.m_58899_(), s, be);
    }
    for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
    entities.removeIf(Entity::m_213877_);
  }
}
