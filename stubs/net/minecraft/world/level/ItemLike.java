// Stand-in for Minecraft.
package net.minecraft.world.level;
public interface ItemLike{net.minecraft.world.item.Item m_5456_();}
