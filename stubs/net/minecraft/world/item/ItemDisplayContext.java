// Stand-in for Minecraft.
package net.minecraft.world.item;
public enum ItemDisplayContext{NONE,GUI,GROUND,FIXED}
