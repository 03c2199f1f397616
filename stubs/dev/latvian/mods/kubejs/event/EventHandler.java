// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.KubeJS;
import dev.latvian.mods.kubejs.script.ScriptType;
import java.util.*;
import java.util.function.Consumer;

public final class EventHandler {
  private record Listener(String location,Consumer<EventJS> body){}
  public final ScriptType type;private final List<Listener> listeners=new ArrayList<>();
  EventHandler(ScriptType type){this.type=type;}
  public boolean hasListeners(){return !listeners.isEmpty();}
  public <T extends EventJS> void listen(Consumer<T> body){listeners.add(new Listener(KubeJS.location(),(Consumer<EventJS>)body));}
  void clearScripted(){listeners.removeIf(l->l.location()!=null);}
  public void post(ScriptType type,EventJS event){
    for(Listener l:List.copyOf(listeners)) KubeJS.at(l.location(),()->{try {l.body().accept(event);}catch(RuntimeException e){type.console.warn(l.location()+": error in listener: "+e);}});
  }
}
