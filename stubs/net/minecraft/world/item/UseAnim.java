// Stand-in for Minecraft.
package net.minecraft.world.item;
/**
 * Only NONE and BLOCK are defined, while Minecraft's enum also has EAT, DRINK, BOW and others.
 */
public enum UseAnim{NONE,BLOCK}
