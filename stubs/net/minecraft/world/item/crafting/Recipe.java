// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Lacks Minecraft's default remaining-items and ingredient-list methods.
 */
public interface Recipe<C extends Container>{
  boolean m_5818_(C c,Level level);
  ItemStack m_5874_(C c,RegistryAccess access);
  boolean m_8004_(int w,int h);
  ItemStack m_8043_(RegistryAccess access);
  ResourceLocation m_6423_();
  RecipeSerializer<?>m_7707_();
  RecipeType<?>m_6671_();
  default boolean m_5598_(){return false;}
}
