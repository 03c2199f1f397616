// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T f_97732_;
  protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
  /**
   * The inventory argument is ignored here; Minecraft keeps it for the inventory label.
   */
  public AbstractContainerScreen(T menu, Inventory inv, Component title) { super(title); f_97732_ = menu; }
  protected abstract void m_7286_(GuiGraphics g, float partial, int x, int y);
}
