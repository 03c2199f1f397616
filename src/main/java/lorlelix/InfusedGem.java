/*
 * Defines the infused gem item and reads its aspect back from a stack.
 */
package lorlelix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;

/** A gem carrying one aspect, stored under "aspect" on its stack. */
public class InfusedGem extends Item {
  public InfusedGem() { super(new Item.Properties()); }

  public static Aspect aspect(ItemStack stack) {
    // Gives null for any other item, for a stack with no tag, or for a name the aspect catalog
    // does not know.
    return stack.m_41720_() instanceof InfusedGem && stack.m_41782_() ? TCAspects.catalog().find(stack.m_41783_().m_128461_("aspect")).orElse(null) : null;
  }
}
