// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.world.entity.*;
public class ArmorItem extends Item{
  private final ArmorMaterial material;private final Type type;
  public ArmorItem(ArmorMaterial m,Type t,Properties p){super(p.m_41499_(m.m_266425_(t)));material=m;type=t;}
  public Type m_266204_(){return type;}public EquipmentSlot m_40402_(){return type.slot;}
  public int m_40404_(){return material.m_7366_(type);}
  public enum Type{
    HELMET(EquipmentSlot.HEAD),CHESTPLATE(EquipmentSlot.CHEST),LEGGINGS(EquipmentSlot.LEGS),BOOTS(EquipmentSlot.FEET);
    final EquipmentSlot slot;
    Type(EquipmentSlot s){slot=s;}
    public String m_266355_(){return name().toLowerCase();}
  }
}
