// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
public class ShapedRecipe{
  static Item item(JsonObject o){
    String id=GsonHelper.m_13906_(o,"item");Item i=ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id));
    // Air is reported as an unknown item here, while Minecraft reports it as "Invalid item".
    if(i==null||i==Items.AIR)throw new JsonSyntaxException("Unknown item '"+id+"'");
    return i;
  }
  public static ItemStack m_151274_(JsonObject o){
    int n=GsonHelper.m_13824_(o,"count",1);
    if(n<1)throw new JsonSyntaxException("Invalid output count: "+n);
    return new ItemStack(item(o),n);
  }
}
