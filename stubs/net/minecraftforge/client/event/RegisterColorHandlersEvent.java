// Stand-in for Minecraft.
package net.minecraftforge.client.event;

import net.minecraft.client.color.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
  public static class Item extends RegisterColorHandlersEvent {
    final ItemColors colors;
    public Item(ItemColors c) { colors = c; }
    public void register(ItemColor c, ItemLike... items) { colors.m_92689_(c, items); }
  }
}
