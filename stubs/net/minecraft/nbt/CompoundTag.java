// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag{
  /**
   * Keeps insertion order, while Minecraft's compound tag uses a hash map with no set order.
   */
  private final Map<String,Object>map=new LinkedHashMap<>();
  public byte m_7060_(){return 10;}
  public CompoundTag m_6426_(){CompoundTag c=new CompoundTag();map.forEach((k,v)->c.map.put(k,v instanceof Tag t?t.m_6426_():v));return c;}
  public Set<String>m_128431_(){return map.keySet();}
  public boolean m_128441_(String k){return map.containsKey(k);}
  public void m_128365_(String k,Tag v){map.put(k,v);}
  public void m_128344_(String k,byte v){map.put(k,v);}public void m_128376_(String k,short v){map.put(k,v);}
  public void m_128405_(String k,int v){map.put(k,v);}
  public void m_128359_(String k,String v){map.put(k,v);}public void m_128379_(String k,boolean v){map.put(k,(byte)(v?1:0));}
  private Number n(String k){return map.get(k)instanceof Number n?n:0;}
  public int m_128451_(String k){return n(k).intValue();}
  public boolean m_128471_(String k){return m_128451_(k)!=0;}
  public String m_128461_(String k){return map.get(k)instanceof String s?s:"";}
  public CompoundTag m_128469_(String k){return map.get(k)instanceof CompoundTag c?c:new CompoundTag();}
  public ListTag m_128437_(String k,int type){return map.get(k)instanceof ListTag l&&(l.isEmpty()||l.get(0).m_7060_()==type)?l:new ListTag();}
  public boolean equals(Object o){return o instanceof CompoundTag c&&c.map.equals(map);}
  public int hashCode(){return map.hashCode();}
  /**
   * Prints a Java map, not the SNBT text that Minecraft produces.
   */
  public String toString(){return map.toString();}
}
