// Stand-in for Forge.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
@net.minecraftforge.eventbus.api.Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
  private final Player player; private final int original; private int dropped;
  public LivingExperienceDropEvent(LivingEntity e, Player attacker, int xp) { super(e); player = attacker; original = dropped = xp; }
  public Player getAttackingPlayer() { return player; } public int getOriginalExperience() { return original; }
  public int getDroppedExperience() { return dropped; } public void setDroppedExperience(int xp) { dropped = xp; }
}
