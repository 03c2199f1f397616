// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
import java.util.UUID;
public class AttributeModifier {
  public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
  private final UUID id; private final double amount; private final Operation op;
  /**
   * Drops the name, and equality is by identity, not by id as in Minecraft.
   */
  public AttributeModifier(UUID id, String name, double amount, Operation op) { this.id = id; this.amount = amount; this.op = op; }
  public UUID m_22209_() { return id; } public double m_22218_() { return amount; } public Operation m_22217_() { return op; }
}
