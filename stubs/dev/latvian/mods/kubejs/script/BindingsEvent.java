// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.script;

import dev.latvian.mods.kubejs.script.data.DataPackEventJS;
import java.util.*;
import java.util.function.Consumer;

public class BindingsEvent {
  private final ScriptType type;public final List<Consumer<DataPackEventJS>> serverData=new ArrayList<>();
  public BindingsEvent(ScriptType type){this.type=type;}
  public ScriptType getType(){return type;}
}
