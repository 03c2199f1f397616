// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
public interface RecipeType<T extends Recipe<?>>{
  /**
   * Nothing is registered here, while Minecraft's version also adds the type to the recipe type
   * registry.
   */
  static<T extends Recipe<?>>RecipeType<T>m_44119_(String id){return new RecipeType<>(){public String toString(){return id;}};}
}
