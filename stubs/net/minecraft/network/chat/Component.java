// Stand-in for Minecraft.
package net.minecraft.network.chat;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public class Component{
  private static Map<String,String>lang;
  private final String key;private final Object[]args;
  private Component(String key,Object[]args){this.key=key;this.args=args;}
  public static Component m_237115_(String key){return new Component(key,new Object[0]);}
  public static Component m_237110_(String key,Object... args){return new Component(key,args);}
  public String getString(){
    String v=lang().getOrDefault(key,key);
    // String.format also accepts %d and the like, while Minecraft's translations take only %s
    // forms.
    try{return String.format(v,Arrays.stream(args).map(o->o instanceof Component c?c.getString():o).toArray());}catch(IllegalFormatException e){return v;}
  }
  public String toString(){return getString();}
  private static synchronized Map<String,String>lang(){
    if(lang==null)try{
      lang=new HashMap<>();
      for(var url:Collections.list(Component.class.getClassLoader().getResources("assets"))){
        URI uri=url.toURI();
        try(var dirs=Files.list(Path.of(uri))){
          for(Path f:dirs.map(d->d.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
          try(var in=Files.newBufferedReader(f)){JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e->lang.put(e.getKey(),e.getValue().getAsString()));}
        }
      }
    }catch(Exception e){throw new IllegalStateException(e);}
    return lang;
  }
}
