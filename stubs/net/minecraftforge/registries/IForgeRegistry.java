// Stand-in for Forge.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.tags.*;
public class IForgeRegistry<T>{
  private final String name;private final ITagManager<T>tags=new ITagManager<>();
  private final Map<ResourceLocation,T>byId=new LinkedHashMap<>();private final Map<T,ResourceLocation>byValue=new IdentityHashMap<>();
  IForgeRegistry(String name){this.name=name;}
  public void register(ResourceLocation id,T v){
    if(byId.containsKey(id)||byValue.containsKey(v))throw new IllegalStateException("Duplicate registration of "+id+" in "+name);
    byId.put(id,v);byValue.put(v,id);
  }
  /**
   * An unknown id gives null here, unlike Forge, whose defaulted item and block registries return
   * air.
   */
  public T getValue(ResourceLocation id){return byId.get(id);}
  public ResourceLocation getKey(T v){return byValue.get(v);}
  public boolean containsKey(ResourceLocation id){return byId.containsKey(id);}
  public Set<ResourceLocation>getKeys(){return Collections.unmodifiableSet(byId.keySet());}
  public ITagManager<T>tags(){return tags;}
  public String toString(){return name;}
}
