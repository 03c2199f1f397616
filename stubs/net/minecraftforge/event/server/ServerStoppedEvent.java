// Stand-in for Forge.
package net.minecraftforge.event.server;
import net.minecraft.server.MinecraftServer;
/**
 * The server is discarded, unlike Forge, which keeps it for getServer.
 */
public class ServerStoppedEvent extends net.minecraftforge.eventbus.api.Event { public ServerStoppedEvent(MinecraftServer server) {} }
