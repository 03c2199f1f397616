/*
 * Declares what a terraformer asks of whatever sits above it: the aspect it consumes, the biome
 * key it produces and the stack shown for it, each resolved per level and position.
 */
package witchinggadgets.api;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

import tc4revival.aspect.Aspect;

/**
 * A block or block entity above a terraformer that picks the essentia it needs and the biome it
 * makes. Level and position may be null when an item is drawn.
 */
public interface ITerraformFocus {
  Aspect requiredAspect(Level level, BlockPos pos);
  ResourceKey<Biome> createdBiome(Level level, BlockPos pos);
  ItemStack displayedBlock(Level level, BlockPos pos);
}
