// Stand-in for the host mod's API.
package thaumcraft.api.crafting;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class InfusionLifecycle {
  public record Activation(String id){}
  public record Context(BlockEntity pedestal,Activation activation,String playerName){
    public Context {if(!(pedestal instanceof Container)) throw new IllegalArgumentException("pedestal must be a Container");}
    public <P extends BlockEntity & Container> P center(){return (P)pedestal;}
  }
  private static final List<Consumer<Context>> COMPLETED=new ArrayList<>();
  public static void onCompleted(Consumer<Context> listener){COMPLETED.add(listener);}
  public static void complete(Context context){List.copyOf(COMPLETED).forEach(c->c.accept(context));}
}
