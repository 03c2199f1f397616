// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected final Component f_96539_;
  protected Screen(Component title) { f_96539_ = title; }
}
