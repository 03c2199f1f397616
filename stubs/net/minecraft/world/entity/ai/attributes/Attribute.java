// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
  final double def, min, max;
  /**
   * Has no range check, while Minecraft's RangedAttribute rejects a default outside min and max.
   */
  public Attribute(String descriptionId, double def, double min, double max) { this.def = def; this.min = min; this.max = max; }
}
