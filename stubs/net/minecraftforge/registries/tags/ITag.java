// Stand-in for Forge.
package net.minecraftforge.registries.tags;
import java.util.*;
import java.util.stream.*;
import net.minecraft.tags.*;
public record ITag<T>(TagKey<T>getKey,List<T>values)implements Iterable<T>{
  public Iterator<T>iterator(){return values.iterator();}
  public Stream<T>stream(){return values.stream();}
  public boolean isEmpty(){return values.isEmpty();}
  public boolean contains(T v){return values.contains(v);}
}
