// Stand-in for the host mod's API.
package tc4revival.content;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import tc4revival.aspect.*;
import thaumcraft.api.research.ResearchCategories;

public abstract class CrucibleRecipe implements Recipe<Container> {
  public static final RecipeType<CrucibleRecipe> TYPE=RecipeType.m_44119_("thaumcraft:crucible");
  private final ResourceLocation id;private final String research;private final Ingredient catalyst;private final ItemStack result;private final AspectAmounts costs=new AspectAmounts();
  public CrucibleRecipe(ResourceLocation id,JsonObject j){
    this.id=id;research=j.get("research").getAsString();catalyst=Ingredient.m_43917_(j.get("catalyst"));result=ShapedRecipe.m_151274_(j.getAsJsonObject("result"));
    j.getAsJsonObject("aspects").entrySet().forEach(e->costs.add(TCAspects.catalog().require(e.getKey()),e.getValue().getAsInt()));
  }
  public AspectAmounts costs(){return costs.copy();}
  public String research(){return research;}
  public boolean catalystMatches(ItemStack s){return !s.m_41619_()&&catalyst.test(s);}
  public boolean m_5818_(Container c,Level l){return c instanceof Input in&&ResearchCategories.enabled(research)&&in.researchKnown(research)&&catalystMatches(in.m_8020_(0))&&costs().view().entrySet().stream().allMatch(e->in.aspects().amount(e.getKey())>=e.getValue());}
  public ItemStack m_5874_(Container c,RegistryAccess r){return m_8043_(r);}
  public ItemStack m_8043_(RegistryAccess r){return result.m_41777_();}
  public boolean m_8004_(int w,int h){return true;}
  public ResourceLocation m_6423_(){return id;}
  public RecipeType<?> m_6671_(){return TYPE;}
  public static Optional<CrucibleRecipe> find(Level l,Input in){return l.m_7465_().m_44015_(TYPE,in,l);}
  public static class Input extends SimpleContainer {
    private final AspectAmounts aspects;private final Set<String> known;
    public Input(ItemStack catalyst,AspectAmounts aspects,Set<String> known){super(1);m_6836_(0,catalyst);this.aspects=aspects;this.known=known;}
    public boolean researchKnown(String key){return known.contains(key);}
    public AspectAmounts aspects(){return aspects;}
  }
}
