/*
 * Runs the spinning wheel's block entity through real level ticks. It fills the five input slots,
 * waits for a craft into output slot 5, opens the menu and breaks the block. It also checks when
 * crafting stalls and which slots each side exposes. Every case takes a fresh level, so blocks and
 * progress never carry over between cases.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class SpinningWheelTest {
  static final BlockPos POS = new BlockPos(0, 0, 0);

  /**
   * Places the wheel at the origin, takes the block entity that placement created, and puts two of
   * in[i] in slot i; slots past in.length stay empty.
   */
  static SpinningWheel.Tile wheel(ServerLevel l, Item... in) {
    l.m_46597_(POS, Content.SPINNING_WHEEL.get().m_49966_());
    SpinningWheel.Tile t = (SpinningWheel.Tile) l.m_7702_(POS);
    for (int i = 0; i < in.length; i++) t.m_6836_(i, new ItemStack(in[i], 2));
    return t;
  }

  static final Item S = Items.STRING, W = Items.WHITE_WOOL;

  @Test void craftsOpensAndDrops() {
    ServerLevel l = TestHost.level();
    SpinningWheel.Tile t = wheel(l, W, S, W, S, S);
    // No output after 40 ticks, but two stone after the 41st; each input slot drops from 2 to 1.
    for (int i = 0; i < 40; i++) l.tick();
    assertTrue(t.m_8020_(5).m_41619_());
    l.tick();
    assertEquals("2 minecraft:stone", t.m_8020_(5).toString());
    for (int i = 0; i < 5; i++) assertEquals(1, t.m_8020_(i).m_41613_());
    ServerPlayer p = new ServerPlayer(l, "spinner");
    // Using the block opens a SpinningMenu whose slot 5 reads from this same tile, and m_6875_
    // holds for the player.
    Content.SPINNING_WHEEL.get().m_6227_(l.m_8055_(POS), l, POS, p, InteractionHand.MAIN_HAND, null);
    SpinningMenu m = assertInstanceOf(SpinningMenu.class, p.f_36096_);
    assertSame(t, m.f_38839_.get(5).f_40218_);
    assertTrue(m.m_6875_(p));
    l.m_46597_(POS, Blocks.f_50016_.m_49966_());
    // Breaking the wheel drops its stacks: five inputs of one item each plus the output stack make
    // 6 item entities.
    assertEquals(6, l.m_45976_(ItemEntity.class, new AABB(-1, -1, -1, 2, 2, 2)).size());
  }

  @Test void stallsAndSides() {
    // The output slot is blocked either by a different item or by 63 stone, where two more would
    // pass 64. Either way, slot 0 keeps its 2 string and progress stays 0.
    for (ItemStack out : new ItemStack[] { new ItemStack(S), new ItemStack(Items.STONE, 63) }) {
      ServerLevel l = TestHost.level();
      SpinningWheel.Tile t = wheel(l, S, S, S, W, W);
      t.m_6836_(5, out);
      for (int i = 0; i < 60; i++) l.tick();
      assertEquals(2, t.m_8020_(0).m_41613_());
      assertEquals(0, t.progress);
    }
    ServerLevel l = TestHost.level();
    SpinningWheel.Tile t = wheel(l, S, S, S, S, W);
    for (int i = 0; i < 60; i++) l.tick();
    assertTrue(t.m_8020_(5).m_41619_(), "4 string + 1 wool matches no recipe");
    // Only output slot 5 is offered downward; up and the horizontal sides offer inputs 0 to 4.
    assertArrayEquals(new int[] { 5 }, t.m_7071_(Direction.DOWN));
    for (Direction d : new Direction[] { Direction.UP, Direction.NORTH, Direction.EAST })
      assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, t.m_7071_(d));
  }
}
