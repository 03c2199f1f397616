/*
 * Tests MirrorPump.Tile in a hosted level. The pump stands at P facing north, with an optional
 * Sink one block in front, and essentia mirrors holding terra are placed around it. The tests tick
 * the level and check which mirror gets drained, the one-unit buffer, the packets and block
 * updates produced, save and load, and which face essentia may be taken from.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import tc4revival.aspect.*;
import tc4revival.content.EssentiaMirrorBlockEntity;
import tc4revival.network.EssentiaSourcePacket;

import thaumcraft.api.aspects.IEssentiaTransport;

class MirrorPumpTest {
  /**
   * FRONT is one block north (-z) of P, on the pump's output side.
   */
  static final BlockPos P = new BlockPos(8, 64, 8), FRONT = P.m_7918_(0, 0, -1);
  static final Aspect TERRA = TCAspects.catalog().require("terra");

  /** The transport in front: asks for terra. */
  static class Sink extends BlockEntity implements IEssentiaTransport {
    /**
     * Records the face it was last asked about, so a test can see which side the pump queried.
     */
    Direction asked;
    Sink() { super(null, FRONT, Blocks.f_50016_.m_49966_()); }
    /**
     * Always requests terra with suction 64, yet addEssentia accepts nothing, so the pump's unit
     * is never drained into the sink.
     */
    public Aspect suctionType(Direction f) { asked = f; return TERRA; }
    public boolean connectable(Direction f) { return true; }
    public boolean canInput(Direction f) { return true; }
    public boolean canOutput(Direction f) { return false; }
    public int suction(Direction f) { return 64; }
    public int minimumSuction() { return 0; }
    public Aspect essentiaType(Direction f) { return null; }
    public int essentiaAmount(Direction f) { return 0; }
    public int addEssentia(Aspect a, int n, Direction f) { return 0; }
    public int takeEssentia(Aspect a, int n, Direction f) { return 0; }
  }

  /** A pump facing north (its back is south, +z). */
  static MirrorPump.Tile pump(Level l, boolean sink) {
    l.m_46597_(P, Content.MIRROR_PUMP.get().m_49966_().m_61124_(SpinningWheel.FACING, Direction.NORTH));
    // The sink goes straight into the block entity map without placing a block, so it exists only
    // when requested.
    if (sink) l.blockEntities().put(FRONT, new Sink());
    return (MirrorPump.Tile) l.m_7702_(P);
  }

  /**
   * Places a mirror and adds terra units to it. With terra 0 the mirror is still present but
   * empty.
   */
  static EssentiaMirrorBlockEntity mirror(Level l, int x, int y, int z, int terra) {
    l.m_46597_(new BlockPos(x, y, z), EssentiaMirrorBlockEntity.BLOCK.m_49966_());
    var m = (EssentiaMirrorBlockEntity) l.m_7702_(new BlockPos(x, y, z));
    m.aspects.add(TERRA, terra);
    return m;
  }

  @Test void pumpsOneUnitFromTheMirrorBehindOutOfItsFront() {
    Level l = TestHost.level();
    var pump = pump(l, true);
    var m = mirror(l, 8, 64, 15, 3);
    // Both collectors are cleared so only this tick's packets and updates are checked.
    EssentiaSourcePacket.SENT.clear();
    l.updates.clear();
    l.tick();
    assertEquals(List.of(2), l.updates.stream().filter(u -> u.pos().equals(P)).map(Level.Update::flags).toList());
    // The sink must be queried with SOUTH, the face pointing back at the pump.
    assertEquals(Direction.SOUTH, ((Sink) l.m_7702_(FRONT)).asked);
    // One packet links the pump to the mirror it drew from, coloured with terra's colour.
    assertEquals(List.of(new EssentiaSourcePacket(P, m.m_58899_(), TERRA.color())), EssentiaSourcePacket.SENT);
    // Advancing 20 game ticks allows another pull, but the mirror has still lost only 1 of its 3
    // units. The pump holds at most one unit, and the sink never takes it.
    l.gameTime += 20;
    l.tick();
    assertEquals(2, m.aspects.amount(TERRA), "holds one unit at most");
    var loaded = pump(TestHost.level(), false);
    // Loading the saved tag into a fresh pump restores the aspect.
    loaded.m_142466_(pump.m_187482_());
    assertEquals(TERRA, loaded.aspect);
    // Taking from the back face (SOUTH) gives 0. Taking from the front face (NORTH) gives the
    // single unit and empties the pump.
    assertEquals(0, pump.takeEssentia(TERRA, 1, Direction.SOUTH));
    assertEquals(1, pump.takeEssentia(TERRA, 1, Direction.NORTH));
    assertEquals(0, pump.amount);
  }

  @Test void backsOffWhenBlockedAndPullsOnlyFromVisibleMirrorsBehindInOrder() {
    Level l = TestHost.level();
    var pump = pump(l, false);
    l.tick(); // nothing in front: waits 10 ticks
    l.blockEntities().put(FRONT, new Sink());
    var a = mirror(l, 6, 62, 13, 0); // lowest, but empty
    var b = mirror(l, 5, 64, 10, 1);
    var c = mirror(l, 5, 64, 14, 1);
    var d = mirror(l, 11, 64, 11, 1);
    mirror(l, 11, 64, 16, 1); // 8 behind
    mirror(l, 12, 64, 8, 1); // beside
    mirror(l, 8, 64, 12, 1).facing = Direction.NORTH; // behind stone
    l.m_46597_(new BlockPos(8, 64, 11), Blocks.f_50069_.m_49966_());
    // Only a, b, c and d qualify, in this order, and a comes first even though it is empty. The
    // mirror 8 behind, the one beside, and the one behind stone are all dropped.
    assertEquals(List.of(a, b, c, d), pump.mirrors());
    // The first nine ticks still fall within the 10-tick wait that started with the empty front.
    // The tenth pulls, skipping empty a and draining b's single unit.
    for (int i = 0; i < 9; i++) l.tick();
    assertEquals(0, pump.amount);
    l.tick();
    assertEquals(0, b.aspects.amount(TERRA));
    assertEquals(1, pump.amount);
  }

  @Test void loadClampsTheAmountAndTakesAreWhole() {
    var pump = pump(TestHost.level(), false);
    var t = new CompoundTag();
    t.m_128405_("amount", 5);
    t.m_128359_("aspect", "terra");
    pump.m_142466_(t);
    // The saved amount 5 is clamped to 1 on load. A take of 2 then returns 0 even though one unit
    // is held, so takes are all or nothing.
    assertEquals(1, pump.amount);
    assertEquals(0, pump.takeEssentia(TERRA, 2, Direction.NORTH));
    // An unknown aspect name clears both the aspect and the amount.
    t.m_128359_("aspect", "nothing");
    pump.m_142466_(t);
    assertEquals(0, pump.amount);
    assertNull(pump.aspect);
  }
}
