// Stand-in for Forge.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
@net.minecraftforge.eventbus.api.Cancelable
public class AttackEntityEvent extends PlayerEvent {
  private final Entity target;
  public AttackEntityEvent(Player p, Entity t) { super(p); target = t; } public Entity getTarget() { return target; }
}
