// Stand-in for Minecraft.
package net.minecraft.world.item.context;
import net.minecraft.core.*;
/**
 * Holds only the facing direction, while Minecraft's context also carries level, player, hand, hit
 * and item.
 */
public record BlockPlaceContext(Direction m_8125_){}
