// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
  public static final Block f_50016_ = reg("air"), f_50069_ = reg("stone"), f_50075_ = reg("iron_block"), f_50090_ = reg("diamond_block"), f_50134_ = reg("netherrack"), f_50705_ = reg("oak_planks");
  /**
   * Every block is a plain Block with zero hardness and resistance, while Minecraft gives each its
   * own strength and behaviour.
   */
  private static Block reg(String name) { Block b = new Block(Properties.m_284310_()); ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), b); return b; }
}
