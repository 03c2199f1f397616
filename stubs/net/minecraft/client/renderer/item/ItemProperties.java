// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
  static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPS = new HashMap<>();
  public static void m_174570_(Item i, ResourceLocation id, ClampedItemPropertyFunction f) { PROPS.computeIfAbsent(i, k -> new HashMap<>()).put(id, f); }
  /**
   * Only per-item properties are looked up; Minecraft also checks its generic ones.
   */
  public static ClampedItemPropertyFunction m_117829_(Item i, ResourceLocation id) { return PROPS.getOrDefault(i, Map.of()).get(id); }
}
