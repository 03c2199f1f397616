// Stand-in for Minecraft.
package net.minecraft.server;
public class Bootstrap{
  private static boolean done;
  public static synchronized void m_135870_(){
    if(done)return;
    done=true;
    // Only loads these classes, while Minecraft's bootstrap does far more.
    for(String c:"level.block.Blocks item.Items item.enchantment.Enchantments effect.MobEffects entity.ai.attributes.Attributes".split(" "))
    try{Class.forName("net.minecraft.world."+c);}catch(ClassNotFoundException e){throw new IllegalStateException(e);}
  }
}
