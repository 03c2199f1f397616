// Stand-in for Minecraft.
package net.minecraft.client.color.item;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
  final Map<Item, ItemColor> colors = new HashMap<>();
  public int m_92676_(ItemStack s, int tint) { ItemColor c = colors.get(s.m_41720_()); return c == null ? -1 : c.m_92671_(s, tint); }
  public void m_92689_(ItemColor c, ItemLike... items) { for (ItemLike i : items) colors.put(i.m_5456_(), c); }
}
