// Stand-in for the host mod's API.
package thaumcraft.api.data;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import tc4revival.aspect.item.ItemAspects;

public final class PackDataTable<T> {
  private static final Map<String,PackDataTable<?>> TABLES=new LinkedHashMap<>();
  private static final Map<String,JsonArray> PUBLISHED=new HashMap<>();
  private final String name;private final boolean replaceable;private final Function<JsonObject,T> decoder;private final List<Object> builtins=new ArrayList<>();
  private Map<String,T> values=Map.of();
  private PackDataTable(String n,boolean r,Function<JsonObject,T> d){name=n;replaceable=r;decoder=d;}
  public static <T> PackDataTable<T> register(String name,boolean replaceable,Function<JsonObject,T> decoder){var t=new PackDataTable<>(name,replaceable,decoder);TABLES.put(name,t);return t;}
  public PackDataTable<T> builtins(String ns,String file){builtins.add("/data/"+ns+"/thaumcraft/"+name+"/"+file+".json");reload(null);return this;}
  public Map<String,T> values(){return values;}
  public static void publish(String table,JsonArray rows){PUBLISHED.put(table,rows.deepCopy());}
  public static void reloadAll(Path folder){TABLES.values().forEach(t->t.reload(folder));ItemAspects.reload(folder);}
  public static List<Path> files(Path folder,String sub){
    var m=folder.getFileSystem().getPathMatcher("glob:"+folder.resolve("data")+"/*/"+sub+"/*.json");
    try(var s=Files.walk(folder.resolve("data"))){return s.filter(m::matches).sorted().toList();}catch(IOException e){return List.of();}
  }
  public static JsonElement parse(Object source) throws IOException {try(Reader r=source instanceof Path p?Files.newBufferedReader(p):new InputStreamReader(PackDataTable.class.getResourceAsStream((String)source))){return JsonParser.parseReader(r);}}
  public static JsonArray entries(JsonElement root){if(root.isJsonArray()) return root.getAsJsonArray();var o=root.getAsJsonObject();if(o.has("format")&&o.get("format").getAsInt()!=1) throw new IllegalArgumentException("format must be 1");return o.getAsJsonArray("entries");}
  private void reload(Path folder){
    Map<String,T> out=new LinkedHashMap<>();List<String> errors=new ArrayList<>();List<Object> sources=new ArrayList<>(builtins);
    if(folder!=null) sources.addAll(files(folder,"thaumcraft/"+name));
    for(Object s:sources) try {read(s,parse(s),out,errors);}catch(Exception e){errors.add(s+": "+e);}
    read("published rows",PUBLISHED.getOrDefault(name,new JsonArray()),out,errors);
    values=Collections.unmodifiableMap(out);PackDataProblems.replace(name,errors);
  }
  private void read(Object source,JsonElement root,Map<String,T> out,List<String> errors){
    int i=0;
    for(JsonElement e:entries(root)){
      String id="?";
      try {id=PackFields.id(e.getAsJsonObject(),"id");T v=decoder.apply(e.getAsJsonObject());if(!replaceable&&out.containsKey(id)) throw new IllegalArgumentException("duplicate id");out.put(id,v);}
      catch(RuntimeException x){errors.add(source+" entries["+i+"] id="+id+": "+x.getMessage());}
      i++;
    }
  }
}
