// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.Event;

public class Minecraft {
  static Minecraft mc;
  public ClientLevel f_91073_ = new ClientLevel();
  public LocalPlayer f_91074_ = new LocalPlayer(f_91073_);
  public net.minecraft.client.gui.screens.Screen f_91080_;
  final ItemRenderer items = new ItemRenderer();
  final ItemColors colors = new ItemColors();
  final List<PreparableReloadListener> listeners = new ArrayList<>();
  public static synchronized Minecraft m_91087_() { return mc == null ? mc = new Minecraft() : mc; }
  public ItemRenderer m_91291_() { return items; }
  public ItemColors getItemColors() { return colors; }
  /**
   * This and m_167973_ give null, unlike Minecraft.
   */
  public BlockEntityRenderDispatcher m_167982_() { return null; }
  public EntityModelSet m_167973_() { return null; }
  /** Stand-in: the loader calls this after registration, with a post to every mod bus. */
  public static void start(Consumer<Event> post) {
    post.accept(new RegisterColorHandlersEvent.Item(m_91087_().colors));
    post.accept(new RegisterClientReloadListenersEvent(mc.listeners));
    post.accept(new EntityRenderersEvent.RegisterRenderers());
    mc.reload();
  }
  /** Stand-in resource reload: runs the simple listeners. */
  public void reload() { for (var l : listeners) if (l instanceof ResourceManagerReloadListener r) r.m_6213_(null); }
}
