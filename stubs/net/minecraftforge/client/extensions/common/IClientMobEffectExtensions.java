// Stand-in for Minecraft.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffectInstance;

public interface IClientMobEffectExtensions {
  default boolean renderInventoryIcon(MobEffectInstance i, EffectRenderingInventoryScreen<?> s, GuiGraphics g, int x, int y, int blitOffset) { return false; }
  default boolean renderGuiIcon(MobEffectInstance i, Gui gui, GuiGraphics g, int x, int y, float z, float alpha) { return false; }
}
