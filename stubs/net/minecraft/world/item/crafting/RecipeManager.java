// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
public class RecipeManager{
  private final Map<ResourceLocation,Recipe<?>>recipes=new LinkedHashMap<>();
  public void load(Map<ResourceLocation,JsonObject>jsons){
    recipes.clear();
    // Forge "conditions" are never checked and failures go to standard error, while Forge skips
    // recipes whose conditions fail and Minecraft logs errors.
    jsons.forEach((id,json)->{
      try{recipes.put(id,Objects.requireNonNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())),"unknown type "+json.get("type")).m_6729_(id,json));}
      catch(RuntimeException e){System.err.println("Skipped recipe "+id+": "+e);}
    });
  }
  @SuppressWarnings("unchecked")
  public<C extends Container,T extends Recipe<C>>List<T>m_44013_(RecipeType<T>type){return recipes.values().stream().filter(r->r.m_6671_()==type).map(r->(T)r).toList();}
  public<C extends Container,T extends Recipe<C>>Optional<T>m_44015_(RecipeType<T>type,C c,Level l){return m_44013_(type).stream().filter(r->r.m_5818_(c,l)).findFirst();}
}
