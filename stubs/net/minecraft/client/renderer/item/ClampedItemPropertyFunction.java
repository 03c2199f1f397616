// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction {
  float m_142187_(ItemStack s, ClientLevel l, LivingEntity e, int seed);
  default float m_141951_(ItemStack s, ClientLevel l, LivingEntity e, int seed) { return Math.max(0, Math.min(1, m_142187_(s, l, e, seed))); }
}
