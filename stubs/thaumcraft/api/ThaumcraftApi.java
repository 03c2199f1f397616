// Stand-in for the host mod's API.
package thaumcraft.api;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class ThaumcraftApi {
  private static final Map<ResourceLocation,Integer> WARP=new HashMap<>();
  public static void addWarpToItem(ResourceLocation item,int warp){WARP.put(item,warp);}
}
