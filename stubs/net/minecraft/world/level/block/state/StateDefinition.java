// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  private final O owner; private final List<Property<?>> properties; private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
  private StateDefinition(O owner, List<Property<?>> properties) { this.owner = owner; this.properties = properties; }
  @SuppressWarnings("unchecked")
  S state(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> (S) new BlockState((Block) owner, (StateDefinition<Block, BlockState>) this, v)); }
  public S m_61090_() { Map<Property<?>, Comparable<?>> m = new HashMap<>(); for (Property<?> p : properties) m.put(p, p.m_6908_().iterator().next()); return state(m); }
  public static class Builder<O, S> {
    private final O owner; private final List<Property<?>> properties = new ArrayList<>();
    public Builder(O owner) { this.owner = owner; }
    /**
     * No checks are made, while Minecraft rejects a bad name, fewer than two values or a duplicate
     * name.
     */
    public Builder<O, S> m_61104_(Property<?>... p) { properties.addAll(List.of(p)); return this; }
    public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
  }
}
