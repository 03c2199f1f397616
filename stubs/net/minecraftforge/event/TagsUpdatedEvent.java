// Stand-in for Forge.
package net.minecraftforge.event;
import net.minecraft.core.RegistryAccess;
/**
 * All arguments are discarded, unlike Forge, which keeps the registry access and the update cause.
 */
public class TagsUpdatedEvent extends net.minecraftforge.eventbus.api.Event { public TagsUpdatedEvent(RegistryAccess r, boolean fromClientPacket, boolean integratedServer) {} }
