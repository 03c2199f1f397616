// Stand-in for the host mod's API.
package thaumcraft.api.research;

import java.util.*;
import java.util.function.BooleanSupplier;

public final class ResearchCategories {
  private static final Map<String,BooleanSupplier> ENABLEMENT=new HashMap<>();
  public static void registerEnablement(String key,BooleanSupplier enabled){ENABLEMENT.put(key,enabled);}
  public static boolean enabled(String key){var s=ENABLEMENT.get(key);return s==null||s.getAsBoolean();}
}
