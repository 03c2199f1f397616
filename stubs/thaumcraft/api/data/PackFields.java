// Stand-in for the host mod's API.
package thaumcraft.api.data;

import com.google.gson.*;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class PackFields {
  public static String id(JsonObject row,String field){
    if(!(row.get(field) instanceof JsonPrimitive p&&p.isString())) throw new IllegalArgumentException(field+" must be a string");
    if(ResourceLocation.m_135820_(p.getAsString())==null) throw new IllegalArgumentException(field+" is not a resource location: "+p.getAsString());
    return p.getAsString();
  }
  public static int integer(JsonObject row,String field,int fallback,int max){
    if(!row.has(field)) return fallback;
    if(!(row.get(field) instanceof JsonPrimitive p&&p.isNumber()&&p.getAsDouble()==p.getAsInt()&&p.getAsInt()>=fallback&&p.getAsInt()<=max)) throw new IllegalArgumentException(field+" must be an integer from "+fallback+" to "+max);
    return p.getAsInt();
  }
  public static <K,V> Map<K,V> view(Supplier<? extends Map<K,V>> source){return new AbstractMap<>(){public Set<Entry<K,V>> entrySet(){return Collections.unmodifiableMap(source.get()).entrySet();}};}
}
