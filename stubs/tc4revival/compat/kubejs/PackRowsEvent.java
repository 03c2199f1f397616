// Stand-in for the host mod's API.
package tc4revival.compat.kubejs;

import com.google.gson.*;
import dev.latvian.mods.kubejs.KubeJS;
import dev.latvian.mods.kubejs.event.*;
import dev.latvian.mods.kubejs.script.ScriptType;
import dev.latvian.mods.kubejs.script.data.DataPackEventJS;
import thaumcraft.api.data.PackDataTable;

public class PackRowsEvent extends EventJS {
  public record Row(JsonObject data){public Row set(String key,Object value){data.add(key,new Gson().toJsonTree(value));return this;}}
  private final JsonArray rows=new JsonArray();
  public Row add(String id){var o=new JsonObject();o.addProperty("id",id);rows.add(o);return new Row(o);}
  public static String scriptLocation(){return KubeJS.location();}
  public void publish(EventHandler h,DataPackEventJS event,String table){if(h.hasListeners()) h.post(ScriptType.SERVER,this);PackDataTable.publish(table,rows);}
}
