// Stand-in for KubeJS.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.recipe.schema.*;
import dev.latvian.mods.kubejs.script.*;
import dev.latvian.mods.kubejs.script.data.DataPackEventJS;
import java.util.*;

public final class KubeJS {
  private record Script(ScriptType type,String location,Runnable body){}
  public static final List<KubeJSPlugin> PLUGINS=new ArrayList<>();
  public static final Map<String,RecipeNamespace> NAMESPACES=new LinkedHashMap<>();
  private static final List<Script> SCRIPTS=new ArrayList<>();
  private static String location;private static boolean started;
  /**
   * Records a Java runnable; KubeJS itself loads JavaScript files.
   */
  public static void script(ScriptType type,String location,Runnable body){SCRIPTS.add(new Script(type,location,body));}
  public static String location(){return location;}
  public static void at(String where,Runnable r){String old=location;location=where;try {r.run();} finally {location=old;}}
  public static void startup(){
    if(started) return;started=true;
    try {var cl=KubeJS.class.getClassLoader();for(var u:Collections.list(cl.getResources("kubejs.plugins.txt"))) try(var in=u.openStream()){
      for(String c:new String(in.readAllBytes()).split("\\s+")) if(!c.isEmpty()) PLUGINS.add((KubeJSPlugin)Class.forName(c,true,cl).getDeclaredConstructor().newInstance());}
    }catch(Exception e){throw new IllegalStateException("KubeJS plugins: "+e,e);}
    PLUGINS.forEach(KubeJSPlugin::registerEvents);run(ScriptType.STARTUP);PLUGINS.forEach(KubeJSPlugin::initStartup);
    var schemas=new RegisterRecipeSchemasEvent(NAMESPACES);PLUGINS.forEach(p->p.registerRecipeSchemas(schemas));
  }
  public static void serverData(){
    EventGroup.clearScripted(ScriptType.SERVER);run(ScriptType.SERVER);
    var b=new BindingsEvent(ScriptType.SERVER);PLUGINS.forEach(p->p.registerBindings(b));var data=new DataPackEventJS();b.serverData.forEach(c->c.accept(data));
  }
  private static void run(ScriptType type){for(Script s:List.copyOf(SCRIPTS)) if(s.type()==type) at(s.location(),s.body());}
}
