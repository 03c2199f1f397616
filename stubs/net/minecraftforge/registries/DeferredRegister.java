// Stand-in for Forge.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;
public class DeferredRegister<T>{
  private final IForgeRegistry<T>registry;private final String modid;
  private final Map<RegistryObject<?>,Supplier<?extends T>>entries=new LinkedHashMap<>();
  private DeferredRegister(IForgeRegistry<T>registry,String modid){this.registry=registry;this.modid=modid;}
  public static<T>DeferredRegister<T>create(IForgeRegistry<T>registry,String modid){return new DeferredRegister<>(registry,modid);}
  /**
   * A repeated name is not rejected here, unlike Forge, which throws at once; this stub's registry
   * throws only on the event.
   */
  public<I extends T>RegistryObject<I>register(String name,Supplier<?extends T>sup){
    RegistryObject<I>ro=new RegistryObject<>(new ResourceLocation(modid,name));
    entries.put(ro,sup);
    return ro;
  }
  public void register(IEventBus bus){
    bus.addListener(EventPriority.NORMAL,false,RegisterEvent.class,e->{
      if(e.registry!=registry)return;
      entries.forEach((ro,sup)->{T v=sup.get();registry.register(ro.getId(),v);ro.value=v;});
    });
  }
}
