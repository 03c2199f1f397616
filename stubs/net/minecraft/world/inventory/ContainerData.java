// Stand-in for Minecraft.
package net.minecraft.world.inventory;
public interface ContainerData{int m_6413_(int i);void m_8050_(int i,int v);int m_6499_();}
