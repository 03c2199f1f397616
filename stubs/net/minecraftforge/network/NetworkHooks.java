// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
  private static int windowId;

  /**
   * Builds the client menu and screen directly in this process, unlike Forge, which sends an
   * open-screen packet to the client.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
    int id = windowId = windowId % 100 + 1;
    AbstractContainerMenu menu = provider.m_7208_(id, player.f_36093_, player);
    if (menu == null) return;
    player.f_36096_ = menu;
    FriendlyByteBuf data = new FriendlyByteBuf().m_130064_(pos);
    Minecraft mc = Minecraft.m_91087_();
    var client = mc.f_91074_;
    MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(menu.type);
    if (screen == null) { System.out.println("No screen for menu type " + menu.type); return; }
    client.f_36096_ = menu.type.create(id, client.f_36093_, data);
    mc.f_91080_ = screen.m_96214_(client.f_36096_, client.f_36093_, provider.m_5446_());
  }
}
