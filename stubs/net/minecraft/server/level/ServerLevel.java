// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  public ServerLevel(MinecraftServer server) { super(false); this.server = server; server.levels.add(this); }
  public MinecraftServer m_7654_() { return server; }
  public RecipeManager m_7465_() { return server.m_129894_(); }
}
