// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;
public class Items{
  public static final Item AIR=i("air"),STONE=i("stone"),DIAMOND_BLOCK=i("diamond_block"),WHITE_WOOL=i("white_wool"),
  COPPER_ORE=i("copper_ore"),RAW_COPPER=i("raw_copper"),COPPER_INGOT=i("copper_ingot"),IRON_INGOT=i("iron_ingot"),
  IRON_NUGGET=i("iron_nugget"),STRING=i("string"),INK_SAC=i("ink_sac"),
  f_42678_=i("skeleton_skull"),f_42679_=i("wither_skeleton_skull"),f_42680_=i("player_head"),f_42681_=i("zombie_head"),f_42682_=i("creeper_head"),
  IRON_SWORD=r("iron_sword",new SwordItem(Tiers.IRON,3,-2.4F,new Item.Properties())),
  IRON_AXE=r("iron_axe",new AxeItem(Tiers.IRON,6,-3.1F,new Item.Properties())),
  IRON_HELMET=a("iron_helmet",ArmorItem.Type.HELMET),IRON_CHESTPLATE=a("iron_chestplate",ArmorItem.Type.CHESTPLATE),
  IRON_LEGGINGS=a("iron_leggings",ArmorItem.Type.LEGGINGS),IRON_BOOTS=a("iron_boots",ArmorItem.Type.BOOTS);
  /**
   * Every item made by i is a plain Item, so stone, wool, copper ore and the skulls are not
   * BlockItems as they are in Minecraft.
   */
  static Item i(String id){return r(id,new Item(new Item.Properties()));}
  static Item a(String id,ArmorItem.Type t){return r(id,new ArmorItem(ArmorMaterials.IRON,t,new Item.Properties()));}
  static Item r(String id,Item item){ForgeRegistries.ITEMS.register(new ResourceLocation(id),item);return item;}
}
