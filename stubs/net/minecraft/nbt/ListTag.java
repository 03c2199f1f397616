// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;
/**
 * Accepts tags of mixed types, unlike Minecraft, whose list keeps a single element type.
 */
public class ListTag extends ArrayList<Tag>implements Tag{
  public byte m_7060_(){return 9;}
  public ListTag m_6426_(){ListTag l=new ListTag();forEach(t->l.add(t.m_6426_()));return l;}
}
