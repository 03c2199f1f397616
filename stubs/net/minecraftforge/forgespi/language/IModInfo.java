// Stand-in for Forge.
package net.minecraftforge.forgespi.language;

public interface IModInfo { String getModId(); IModFileInfo getOwningFile(); }
