// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
public class BlockItem extends Item{
  private final Block block;
  public BlockItem(Block b,Properties p){super(p);block=b;}
  public Block m_40614_(){return block;}
  public String m_5524_(){return block.m_7705_();}
}
