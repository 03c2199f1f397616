// Stand-in for the host mod's API.
package thaumcraft.api.research;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class ResearchPrerequisites {
  public record Parents(List<String> visible,List<String> hidden){public Parents {visible=List.copyOf(visible);hidden=List.copyOf(hidden);}}
  public record Entry(String key,Parents parents){}
  public interface Catalog {Optional<Entry> find(String key);}
  public interface Rule {Parents apply(Entry entry,Catalog catalog,Parents parents);}
  private static final Map<ResourceLocation,Rule> RULES=new LinkedHashMap<>();
  public static void register(ResourceLocation id,Rule rule){RULES.put(id,rule);}
  public static Parents apply(Entry entry,Catalog catalog){var p=entry.parents();for(Rule r:RULES.values()) p=r.apply(entry,catalog,p);return p;}
}
