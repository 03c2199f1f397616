// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
public class NonNullList<E>extends AbstractList<E>{
  private final List<E>list;private final E fill;
  NonNullList(List<E>list,E fill){this.list=list;this.fill=fill;}
  public static<E>NonNullList<E>m_122780_(int n,E fill){return new NonNullList<>(new ArrayList<>(Collections.nCopies(n,Objects.requireNonNull(fill))),fill);}
  public E get(int i){return list.get(i);}public int size(){return list.size();}
  public E set(int i,E e){return list.set(i,Objects.requireNonNull(e));}
  public void clear(){Collections.fill(list,fill);}
}
