// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
  private final RecipeManager recipes = new RecipeManager(); private final PlayerList players = new PlayerList();
  public final List<ServerLevel> levels = new ArrayList<>();
  public RecipeManager m_129894_() { return recipes; }
  public PlayerList m_6846_() { return players; }
}
