// Stand-in for Forge.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
@net.minecraftforge.eventbus.api.Cancelable
public class LivingChangeTargetEvent extends LivingEvent {
  public enum LivingTargetType { MOB_TARGET, BEHAVIOR_TARGET }
  private final LivingTargetType type; private LivingEntity target;
  public LivingChangeTargetEvent(LivingEntity e, LivingEntity t, LivingTargetType type) { super(e); target = t; this.type = type; }
  public LivingEntity getNewTarget() { return target; } public void setNewTarget(LivingEntity t) { target = t; } public LivingTargetType getTargetType() { return type; }
}
