// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.script.ScriptType;
import java.util.*;
import java.util.function.Supplier;

public final class EventGroup {
  private static final Map<String,EventGroup> GROUPS=new LinkedHashMap<>();
  public final String name;private final Map<String,EventHandler> handlers=new LinkedHashMap<>();
  private EventGroup(String name){this.name=name;}
  public static EventGroup of(String name){return new EventGroup(name);}
  /**
   * Ignores the event class, which KubeJS keeps on the handler.
   */
  public EventHandler startup(String name,Supplier<Class<? extends EventJS>> type){return add(name,ScriptType.STARTUP);}
  public EventHandler server(String name,Supplier<Class<? extends EventJS>> type){return add(name,ScriptType.SERVER);}
  private EventHandler add(String n,ScriptType t){var h=new EventHandler(t);handlers.put(n,h);return h;}
  public void register(){GROUPS.put(name,this);}
  public static EventGroup get(String name){return Objects.requireNonNull(GROUPS.get(name),name);}
  public EventHandler handler(String name){return Objects.requireNonNull(handlers.get(name),name);}
  public static void clearScripted(ScriptType type){GROUPS.values().forEach(g->g.handlers.values().forEach(h->{if(h.type==type) h.clearScripted();}));}
}
