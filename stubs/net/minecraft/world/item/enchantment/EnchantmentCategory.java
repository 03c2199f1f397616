// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
/**
 * Only WEAPON and BREAKABLE exist, while Minecraft also has armour, digger, bow and other
 * categories.
 */
public enum EnchantmentCategory{
  WEAPON,BREAKABLE
}
