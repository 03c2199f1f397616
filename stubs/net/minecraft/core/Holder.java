// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public interface Holder<T>{
  T m_203334_();
  Optional<ResourceKey<T>>m_203543_();
  default boolean m_203565_(ResourceKey<T>key){return m_203543_().filter(key::equals).isPresent();}
  record Reference<T>(ResourceKey<T>key,T m_203334_)implements Holder<T>{
    public Optional<ResourceKey<T>>m_203543_(){return Optional.ofNullable(key);}
  }
}
