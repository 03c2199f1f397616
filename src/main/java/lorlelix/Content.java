/*
 * Declares the mod's registry entries under the witchinggadgets namespace: six deferred registers,
 * then the recipe types and serializers, blocks, block items, block entity types and the spinning
 * menu placed in them. Each RegistryObject holds only a supplier until its registry fills it, so
 * get() on any of them works only after that registry's event. Suppliers that call get() on a
 * block, such as the block items and the block entity builders, rely on blocks being registered
 * before items and block entities. Static fields initialise in textual order, which fixes the
 * order in which entries are handed to each register.
 */
package lorlelix;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Content {
  /**
   * Every register here uses the same namespace, so an id such as "spinning_wheel" becomes
   * witchinggadgets:spinning_wheel. The same path may appear in several registers because each
   * registry keeps its own ids.
   */
  public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witchinggadgets");
  public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "witchinggadgets");
  public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "witchinggadgets");
  public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "witchinggadgets");
  public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "witchinggadgets");
  public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "witchinggadgets");

  /**
   * The type's string id repeats the namespace and the path given to the register, so the two
   * agree.
   */
  public static final RegistryObject<RecipeType<BlastRecipe>> BLAST_RECIPES = RECIPE_TYPES.register("blast_furnace", () -> RecipeType.m_44119_("witchinggadgets:blast_furnace"));
  public static final RegistryObject<RecipeSerializer<?>> BLAST_SERIALIZER = RECIPE_SERIALIZERS.register("blast_furnace", BlastRecipe.Serializer::new);
  // Metal crucible recipes keep the host mod's crucible type, so only the serializer is the mod's.
  public static final RegistryObject<RecipeSerializer<?>> METAL_CRUCIBLE = RECIPE_SERIALIZERS.register("metal_crucible", MetalCrucibleRecipe.Serializer::new);
  public static final RegistryObject<RecipeType<SpinningRecipe>> SPINNING = RECIPE_TYPES.register("spinning", () -> RecipeType.m_44119_("witchinggadgets:spinning"));
  public static final RegistryObject<RecipeSerializer<?>> SPINNING_SERIALIZER = RECIPE_SERIALIZERS.register("spinning", SpinningRecipe.Serializer::new);

  public static final RegistryObject<Block> SPINNING_WHEEL = BLOCKS.register("spinning_wheel", SpinningWheel::new);
  public static final RegistryObject<Block> MIRROR_PUMP = BLOCKS.register("mirror_pump", MirrorPump::new);
  public static final RegistryObject<Block> TERRAFORMER = BLOCKS.register("terraformer", Terraformer::new);
  static {
    // These block items are kept in no field and are reachable only through the item registry. The
    // terraformer uses its own item class instead of a plain BlockItem.
    ITEMS.register("spinning_wheel", () -> new BlockItem(SPINNING_WHEEL.get(), new Item.Properties()));
    ITEMS.register("mirror_pump", () -> new BlockItem(MIRROR_PUMP.get(), new Item.Properties()));
    ITEMS.register("terraformer", () -> new Terraformer.RenderedItem(TERRAFORMER.get()));
  }
  public static final RegistryObject<Item> INFUSED_GEM = ITEMS.register("infused_gem", InfusedGem::new);

  /**
   * Each builder ties the tile constructor to the one block it may sit on.
   */
  public static final RegistryObject<BlockEntityType<SpinningWheel.Tile>> SPINNING_TILE = BLOCK_ENTITIES.register("spinning_wheel", () -> BlockEntityType.Builder.m_155273_(SpinningWheel.Tile::new, SPINNING_WHEEL.get()).m_58966_(null));
  public static final RegistryObject<BlockEntityType<MirrorPump.Tile>> PUMP_TILE = BLOCK_ENTITIES.register("mirror_pump", () -> BlockEntityType.Builder.m_155273_(MirrorPump.Tile::new, MIRROR_PUMP.get()).m_58966_(null));
  public static final RegistryObject<BlockEntityType<Terraformer.Tile>> TERRAFORMER_TILE = BLOCK_ENTITIES.register("terraformer", () -> BlockEntityType.Builder.m_155273_(Terraformer.Tile::new, TERRAFORMER.get()).m_58966_(null));
  // Read when the registry event fires, after Terraformer.register() has filled FOCI.
  public static final RegistryObject<BlockEntityType<Terraformer.FocusTile>> TERRAFORM_FOCUS_TILE = BLOCK_ENTITIES.register("terraform_focus", () ->
    BlockEntityType.Builder.m_155273_(Terraformer.FocusTile::new, Terraformer.FOCI.values().stream().map(RegistryObject::get).toArray(Block[]::new)).m_58966_(null));

  // The client builds the menu from the position NetworkHooks.openScreen writes.
  public static final RegistryObject<MenuType<SpinningMenu>> SPINNING_MENU = MENUS.register("spinning_wheel", () -> IForgeMenuType.create((id, inventory, data) -> new SpinningMenu(id, inventory, data.m_130135_())));
}
