// Stand-in for Minecraft.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
  final List<PreparableReloadListener> listeners;
  public RegisterClientReloadListenersEvent(List<PreparableReloadListener> l) { listeners = l; }
  public void registerReloadListener(PreparableReloadListener l) { listeners.add(l); }
}
