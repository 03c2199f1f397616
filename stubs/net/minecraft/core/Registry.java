// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class Registry<T> {
  private final ResourceKey<? extends Registry<T>> key; private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();
  private final Map<TagKey<T>, Set<ResourceKey<T>>> tags = new HashMap<>();
  public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
  public Holder.Reference<T> register(String id, T value) { var k = ResourceKey.m_135785_(key, ResourceLocation.parse(id)); var h = new Holder.Reference<>(k, value); holders.put(k, h); return h; }
  public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) { return Optional.ofNullable(holders.get(k)); }
  public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return m_203636_(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + k)); }
  public void tag(TagKey<T> tag, String... ids) { for (var id : ids) tags.computeIfAbsent(tag, t -> new HashSet<>()).add(ResourceKey.m_135785_(key, ResourceLocation.parse(id))); }
  public boolean isIn(TagKey<T> tag, Holder<T> h) { return h.m_203543_().filter(tags.getOrDefault(tag, Set.of())::contains).isPresent(); }
}
