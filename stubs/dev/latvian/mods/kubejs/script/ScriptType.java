// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.script;

import java.util.*;

public enum ScriptType {
  /**
   * KubeJS also has CLIENT.
   */
  STARTUP,SERVER;
  public final Console console=new Console();
  public final class Console {
    public final List<String> lines=new ArrayList<>();
    public void warn(String m){lines.add("WARN "+m);System.err.println(name()+" WARN "+m);}
  }
}
