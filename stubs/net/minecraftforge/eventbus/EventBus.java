// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Object> call) {}
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  // A Class registers its static @SubscribeEvent methods, any other object its instance ones.
  public void register(Object target) {
    boolean statics = target instanceof Class;
    for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
      SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
      // Methods whose static-ness does not match the target are skipped silently here, where Forge
      // throws an IllegalArgumentException.
      if (s == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
      Class<?>[] p = m.getParameterTypes();
      if (p.length != 1 || !Event.class.isAssignableFrom(p[0])) throw new IllegalArgumentException(m + " must take one Event");
      m.setAccessible(true);
      Object self = statics ? null : target;
      add(new Listener(s.priority(), s.receiveCanceled(), p[0], e -> {
        try { m.invoke(self, e); } catch (IllegalAccessException x) { throw new RuntimeException(x); }
        catch (InvocationTargetException x) {
          if (x.getCause() instanceof Error r) throw r;
          throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
        }
      }));
    }
  }

  @SuppressWarnings("unchecked") public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener) {
    add(new Listener(priority, receiveCancelled, type, e -> listener.accept((T) e)));
  }

  private synchronized void add(Listener l) {
    int i = 0;
    while (i < listeners.size() && listeners.get(i).priority.compareTo(l.priority) <= 0) i++;
    listeners.add(i, l);
  }

  public boolean post(Event event) {
    for (Listener l : listeners) if (l.type.isInstance(event) && (l.receiveCanceled || !event.isCanceled())) l.call.accept(event);
    return event.isCanceled();
  }
}
