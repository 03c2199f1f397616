/*
 * Draws the spinning wheel screen: the background texture, then a progress bar cut from the same
 * texture at u 176.
 */
package lorlelix;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SpinningScreen extends AbstractContainerScreen<SpinningMenu> {
  static final ResourceLocation TEXTURE = new ResourceLocation("witchinggadgets", "textures/gui/spinning_wheel.png");

  public SpinningScreen(SpinningMenu menu, Inventory inv, Component title) { super(menu, inv, title); }

  @Override protected void m_7286_(GuiGraphics g, float partial, int mouseX, int mouseY) {
    g.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    // The bar above the output grows to 24 pixels as the spin ends.
    int d = f_97732_.duration();
    // The width is progress times 24 over duration, so 30 of 120 gives 6 pixels. A duration of 0
    // draws nothing and avoids dividing by zero.
    g.m_280218_(TEXTURE, f_97735_ + 76, f_97736_ + 36, 176, 0, d > 0 ? f_97732_.progress() * 24 / d : 0, 16);
  }
}
