// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
public class Ingredient implements Predicate<ItemStack>{
  private final List<Predicate<ItemStack>>values=new ArrayList<>();
  public static Ingredient m_43917_(JsonElement json){
    Ingredient in=new Ingredient();
    for(JsonElement e:json.isJsonArray()?json.getAsJsonArray():List.of(json)){
      JsonObject o=e.getAsJsonObject();
      // An entry with both keys gets this same message here, while Minecraft reports that case as
      // "not both".
      if(o.has("item")==o.has("tag"))throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
      if(o.has("tag")){TagKey<Item>t=ItemTags.create(new ResourceLocation(o.get("tag").getAsString()));in.values.add(s->s.m_204117_(t));}
      else{Item i=ShapedRecipe.item(o);in.values.add(s->s.m_150930_(i));}
    }
    return in;
  }
  public boolean test(ItemStack s){return values.isEmpty()?s.m_41619_():values.stream().anyMatch(v->v.test(s));}
}
