// Stand-in for Forge.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
  public PlayerEvent(Player p) { super(p); } @Override public Player getEntity() { return (Player) super.getEntity(); }
  public static class ItemCraftedEvent extends PlayerEvent {
    private final ItemStack crafting; private final Container grid;
    public ItemCraftedEvent(Player p, ItemStack crafted, Container matrix) { super(p); crafting = crafted; grid = matrix; }
    public ItemStack getCrafting() { return crafting; } public Container getInventory() { return grid; }
  }
}
