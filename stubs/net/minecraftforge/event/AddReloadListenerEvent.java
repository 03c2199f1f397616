// Stand-in for Forge.
package net.minecraftforge.event;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.eventbus.api.Event;
public class AddReloadListenerEvent extends Event {
  private final ICondition.IContext context; private final List<PreparableReloadListener> listeners = new ArrayList<>();
  /**
   * The registry access is discarded here, while Forge keeps it for getRegistryAccess.
   */
  public AddReloadListenerEvent(ICondition.IContext context, RegistryAccess access) { this.context = context; }
  public void addListener(PreparableReloadListener l) { listeners.add(l); }
  public List<PreparableReloadListener> getListeners() { return List.copyOf(listeners); }
  public ICondition.IContext getConditionContext() { return context; }
}
