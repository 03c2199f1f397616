// Stand-in for the host mod's API.
package tc4revival.aspect.item;

import com.google.gson.*;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import tc4revival.aspect.*;
import thaumcraft.api.data.*;

public final class ItemAspects {
  private static final List<Consumer<JsonElement>> PREPROCESSORS=new ArrayList<>();
  private static ItemAspectResolver direct=new ItemAspectResolver(Map.of());
  public static void addPreprocessor(Consumer<JsonElement> p){PREPROCESSORS.add(p);}
  public static ItemAspectResolver directResolver(){return direct;}
  public static Optional<AspectAmounts> direct(ItemStack stack){return direct.resolve(stack);}
  public static void reload(Path folder){
    Map<ResourceLocation,AspectAmounts> out=new HashMap<>();List<String> errors=new ArrayList<>();
    for(Path f:PackDataTable.files(folder,"item_aspects")) try {
      JsonElement root=PackDataTable.parse(f);PREPROCESSORS.forEach(p->p.accept(root));int i=0;
      for(JsonElement e:PackDataTable.entries(root)) try {i++;var a=new AspectAmounts();var row=e.getAsJsonObject();
        for(JsonElement x:row.getAsJsonArray("aspects")) a.add(TCAspects.catalog().require(x.getAsJsonObject().get("aspect").getAsString()),x.getAsJsonObject().get("amount").getAsInt());
        for(JsonElement id:row.getAsJsonArray("items")) out.put(new ResourceLocation(id.getAsString()),a);
      }catch(RuntimeException x){errors.add(f+" entries["+(i - 1)+"]: "+x.getMessage());}
    }catch(Exception x){errors.add(f+": "+x);}
    PackDataProblems.replace("thaumcraft/item_aspects",errors);direct=new ItemAspectResolver(Map.copyOf(out));
  }
}
