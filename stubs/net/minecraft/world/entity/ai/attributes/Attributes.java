// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class Attributes {
  public static final Attribute f_22276_ = reg("max_health", 20, 1, 1024), f_22278_ = reg("knockback_resistance", 0, 0, 1), f_22281_ = reg("attack_damage", 2, 0, 2048);
  static Attribute reg(String name, double def, double min, double max) {
    var a = new Attribute("attribute.name.generic." + name, def, min, max); ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", "generic." + name), a); return a;
  }
}
