// Stand-in for the host mod's API.
package thaumcraft.api.visnet;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import thaumcraft.api.aspects.Aspect;

public final class VisNetHandler {
  private static final Map<Level,Map<String,Integer>> POOL=new WeakHashMap<>();
  public static void addVis(Level level,Aspect aspect,int amount){POOL.computeIfAbsent(level,l->new HashMap<>()).merge(aspect.getTag(),amount,Integer::sum);}
  public static int vis(Level level,Aspect aspect){return POOL.getOrDefault(level,Map.of()).getOrDefault(aspect.getTag(),0);}
  public static int drainVis(Level level,BlockPos pos,Aspect aspect,int amount){int n=Math.max(0,Math.min(amount,vis(level,aspect)));if(n>0) addVis(level,aspect,-n);return n;}
}
