// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
  private final Block block; private final StateDefinition<Block, BlockState> definition; private final Map<Property<?>, Comparable<?>> values;
  BlockState(Block b, StateDefinition<Block, BlockState> d, Map<Property<?>, Comparable<?>> v) { block = b; definition = d; values = v; }
  public Block m_60734_() { return block; }
  public boolean m_60713_(Block b) { return block == b; }
  /**
   * Only air counts here, while Minecraft also treats cave air and void air as air.
   */
  public boolean m_60795_() { return block == Blocks.f_50016_; }
  public boolean m_155947_() { return block instanceof EntityBlock; }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> p) {
    if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p.m_61708_());
    return (T) values.get(p);
  }
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
    if (!values.containsKey(p) || !p.m_6908_().contains(v)) throw new IllegalArgumentException("Cannot set " + p.m_61708_() + " to " + v);
    Map<Property<?>, Comparable<?>> m = new HashMap<>(values); m.put(p, v);
    return definition.state(m);
  }
}
