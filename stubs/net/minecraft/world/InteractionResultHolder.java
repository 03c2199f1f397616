// Stand-in for Minecraft.
package net.minecraft.world;
public record InteractionResultHolder<T>(InteractionResult m_19089_,T m_19095_){
  public static<T>InteractionResultHolder<T>m_19092_(T v,boolean client){return new InteractionResultHolder<>(InteractionResult.m_19078_(client),v);}
  public static<T>InteractionResultHolder<T>m_19096_(T v){return new InteractionResultHolder<>(InteractionResult.CONSUME,v);}
  public static<T>InteractionResultHolder<T>m_19098_(T v){return new InteractionResultHolder<>(InteractionResult.PASS,v);}
}
