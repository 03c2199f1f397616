// Stand-in for Forge.
package net.minecraftforge.registries.tags;
import java.util.*;
import java.util.stream.*;
import net.minecraft.tags.*;
public class ITagManager<T>{
  private Map<TagKey<T>,ITag<T>>tags=Map.of();
  public ITag<T>getTag(TagKey<T>key){return tags.getOrDefault(key,new ITag<>(key,List.of()));}
  public Stream<TagKey<T>>getTagNames(){return tags.keySet().stream();}
  public void bind(Map<TagKey<T>,List<T>>all){Map<TagKey<T>,ITag<T>>m=new LinkedHashMap<>();all.forEach((k,v)->m.put(k,new ITag<>(k,List.copyOf(v))));tags=m;}
}
