// Stand-in for the host mod's API.
package thaumcraft.api.data;

import com.google.gson.JsonArray;
import java.util.*;

public final class StartupDefinitionSources {
  private static final Map<String,JsonArray> ROWS=new HashMap<>();
  public static JsonArray rows(String name){return ROWS.getOrDefault(name,new JsonArray()).deepCopy();}
  public static void registerScriptRows(String name,JsonArray rows){ROWS.computeIfAbsent(name,k->new JsonArray()).addAll(rows.deepCopy());}
}
