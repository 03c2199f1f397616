// Stand-in for Forge.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
@net.minecraftforge.eventbus.api.Cancelable
public class LivingHurtEvent extends LivingEvent {
  private final DamageSource source; private float amount;
  public LivingHurtEvent(LivingEntity e, DamageSource s, float f) { super(e); source = s; amount = f; }
  public DamageSource getSource() { return source; } public float getAmount() { return amount; } public void setAmount(float f) { amount = f; }
}
