// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;
import static net.minecraft.tags.DamageTypeTags.*;
public class RegistryAccess {
  public static final RegistryAccess BUILTIN = new RegistryAccess();
  private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
  static {
    // Damage types and their tags are fixed here, while Minecraft loads them from data packs, so
    // any other id is missing.
    Registry<DamageType> d = BUILTIN.add(Registries.f_268580_);
    for (var id : "in_fire on_fire lava fall generic magic player_attack arrow thaumcraft:dissolve".split(" ")) d.register(id, new DamageType(id));
    d.tag(f_268745_, "in_fire", "on_fire", "lava");
    d.tag(f_268490_, "on_fire", "fall", "generic", "magic", "thaumcraft:dissolve");
    d.tag(f_268524_, "arrow");
    Registry<Biome> b = BUILTIN.add(Registries.f_256952_);
    for (var id : "plains nether_wastes mushroom_fields desert forest thaumcraft:tainted_land".split(" ")) b.register(id, new Biome());
  }
  public <T> Registry<T> add(ResourceKey<? extends Registry<T>> key) { var r = new Registry<T>(key); registries.put(key, r); return r; }
  @SuppressWarnings("unchecked")
  public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return (Registry<E>) Objects.requireNonNull(registries.get(key), "Missing registry: " + key); }
}
