// Stand-in for Forge.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
public class ForgeRegistries{
  public static final IForgeRegistry<Block>BLOCKS=new IForgeRegistry<>("block");
  public static final IForgeRegistry<Item>ITEMS=new IForgeRegistry<>("item");
  public static final IForgeRegistry<MobEffect>MOB_EFFECTS=new IForgeRegistry<>("mob_effect");
  public static final IForgeRegistry<Enchantment>ENCHANTMENTS=new IForgeRegistry<>("enchantment");
  public static final IForgeRegistry<BlockEntityType<?>>BLOCK_ENTITY_TYPES=new IForgeRegistry<>("block_entity_type");
  public static final IForgeRegistry<MenuType<?>>MENU_TYPES=new IForgeRegistry<>("menu");
  public static final IForgeRegistry<RecipeType<?>>RECIPE_TYPES=new IForgeRegistry<>("recipe_type");
  public static final IForgeRegistry<RecipeSerializer<?>>RECIPE_SERIALIZERS=new IForgeRegistry<>("recipe_serializer");
  public static final IForgeRegistry<Attribute>ATTRIBUTES=new IForgeRegistry<>("attribute");
  /**
   * Forge has no ALL list, and its ForgeRegistries holds many more registries than these nine.
   */
  public static final List<IForgeRegistry<?>>ALL=List.of(BLOCKS,ITEMS,MOB_EFFECTS,ENCHANTMENTS,BLOCK_ENTITY_TYPES,MENU_TYPES,RECIPE_TYPES,RECIPE_SERIALIZERS,ATTRIBUTES);
}
