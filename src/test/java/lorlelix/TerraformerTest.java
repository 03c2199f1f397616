/*
 * Places a terraformer at y 64 with a focus block on top and a test essentia source in the
 * block-entity map below, and adds 4 earth vis. It then ticks the level and checks essentia drawn,
 * vis spent, block events and biome columns. The numbers show one unit drawn on every fifth tick
 * into the tile's stored amounts. Pack rows decide which blocks act as foci and which aspect and
 * biome they use. The last test renders block entities and items into a VertexConsumer that
 * records colours, checking which model groups take the aspect's tint.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.aspect.*;
import thaumcraft.api.aspects.IEssentiaTransport;
import thaumcraft.api.visnet.VisNetHandler;

class TerraformerTest {
  static final BlockPos P = new BlockPos(0, 64, 0);
  static final thaumcraft.api.aspects.Aspect EARTH = thaumcraft.api.aspects.Aspect.EARTH;

  /** An essentia source of one aspect below the terraformer. */
  static class Source extends BlockEntity implements IEssentiaTransport {
    /**
     * amount starts at 10; the test raises suction to keep the terraformer from drawing.
     */
    final Aspect aspect; int amount = 10, suction;
    /**
     * Built with null type and state at the block below P; place puts it into the level's map
     * directly.
     */
    Source(Aspect a) { super(null, P.m_7495_(), null); aspect = a; }
    public boolean connectable(Direction f) { return true; } public boolean canInput(Direction f) { return false; } public boolean canOutput(Direction f) { return true; }
    public Aspect suctionType(Direction f) { return null; } public int suction(Direction f) { return suction; } public int minimumSuction() { return 0; }
    public Aspect essentiaType(Direction f) { return aspect; } public int essentiaAmount(Direction f) { return amount; } public int addEssentia(Aspect a, int n, Direction f) { return 0; }
    /**
     * All or nothing: a mismatched aspect or a request above amount takes nothing and returns 0.
     */
    public int takeEssentia(Aspect a, int n, Direction f) { if (!a.equals(aspect) || amount < n) return 0; amount -= n; return n; }
  }

  static Aspect aspect(String tag) { return TCAspects.catalog().require(tag); }

  /** A terraformer under the focus, over a source of the aspect, with 4 earth vis. */
  static Terraformer.Tile place(ServerLevel level, BlockState focus, Source source) {
    level.m_46597_(P, Content.TERRAFORMER.get().m_49966_());
    level.m_46597_(P.m_7494_(), focus);
    // Puts the source straight into the block-entity map; no block is set at that position.
    level.blockEntities().put(P.m_7495_(), source);
    VisNetHandler.addVis(level, EARTH, 4);
    return (Terraformer.Tile) level.m_7702_(P);
  }

  static void tick(ServerLevel level, int n) { for (int i = 0; i < n; i++) level.tick(); }

  /**
   * Counts biome matches over x and z from -16 to 16 at y 64 only, which is 33 × 33 = 1089
   * positions.
   */
  static long columns(ServerLevel level, String biome) {
    long n = 0;
    for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) n += level.m_7062_().m_204216_(new BlockPos(x, 64, z)).m_203565_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(biome))) ? 1 : 0;
    return n;
  }

  @Test void bundledFocusDrawsEssentiaAndChangesAColumn() {
    var level = TestHost.level();
    var ignis = aspect("ignis");
    var source = new Source(ignis);
    var tile = place(level, Terraformer.FOCI.get("hell").get().m_49966_(), source);
    // Nothing is stored after 4 ticks, and one ignis after the 5th.
    tick(level, 4);
    assertEquals(0, tile.stored.amount(ignis));
    tick(level, 1);
    assertEquals(1, tile.stored.amount(ignis));
    tick(level, 15);
    // After 20 ticks one block event fires at P with ignis's colour. The source gave 10 - 6 = 4
    // units, one per fifth tick. Those 4 units and all 4 vis are spent, and one column turns to
    // nether wastes.
    assertEquals(List.of(new net.minecraft.world.level.Level.BlockEvent(P, Content.TERRAFORMER.get(), 1, ignis.color())), level.blockEvents);
    assertEquals(0, tile.stored.amount(ignis));
    assertEquals(6, source.amount);
    assertEquals(0, VisNetHandler.vis(level, EARTH));
    assertEquals(1, columns(level, "nether_wastes"));
  }

  @Test void packRowsSuctionVisAndSaving() {
    // A disabled pack row makes the bundled mushroom focus inert.
    var level = TestHost.level();
    var source = new Source(aspect("herba"));
    var tile = place(level, Terraformer.FOCI.get("mushroom").get().m_49966_(), source);
    tick(level, 20);
    assertEquals(10, source.amount);
    // Downward suction reads 0, so the disabled focus pulls nothing at all.
    assertEquals(0, tile.suction(Direction.DOWN));
    // A row keyed by a block id makes that block a focus.
    level = TestHost.level();
    tile = place(level, Blocks.f_50090_.m_49966_(), new Source(aspect("aqua")));
    tick(level, 20);
    assertEquals(1, columns(level, "desert"));
    // No draw while the source's suction is as high; no change without vis, and the essentia is kept.
    level = TestHost.level();
    source = new Source(aspect("ignis"));
    source.suction = 128;
    tile = place(level, Terraformer.FOCI.get("hell").get().m_49966_(), source);
    // With the source's suction at 128, nothing moves in 5 ticks.
    tick(level, 5);
    assertEquals(10, source.amount);
    source.suction = 0;
    VisNetHandler.addVis(level, EARTH, -1);
    // Ticks 10 through 40 draw one unit each, giving the 7 stored. Vis starts at 4 - 1 = 3 and
    // reads 0 afterwards, yet no event fires.
    tick(level, 35);
    assertEquals(7, tile.stored.amount(aspect("ignis")));
    assertEquals(0, VisNetHandler.vis(level, EARTH));
    assertEquals(List.of(), level.blockEvents);
    // Saving keeps the essentia; loading folds the tick into 0..19.
    CompoundTag tag = tile.m_187482_();
    tag.m_128405_("tick", -3);
    var loaded = new Terraformer.Tile(P, tile.m_58900_());
    loaded.m_142466_(tag);
    assertEquals(tile.stored, loaded.stored);
    // -3 folds to -3 + 20 = 17.
    assertEquals(17, loaded.ticks);
  }

  @Test void renderersDrawTheModelGroups() {
    var level = TestHost.level();
    place(level, Terraformer.FOCI.get("hell").get().m_49966_(), new Source(aspect("ignis")));
    level.m_46597_(P.m_7918_(2, 0, 0), Content.SPINNING_WHEEL.get().m_49966_());
    level.m_46597_(P.m_7918_(4, 0, 0), Content.MIRROR_PUMP.get().m_49966_());
    List<Integer> colors = new ArrayList<>();
    // Packs r, g and b into 0xRRGGBB and drops alpha, so white reads 0xFFFFFF.
    VertexConsumer out = new VertexConsumer() { public VertexConsumer m_6122_(int r, int g, int b, int a) { colors.add(r << 16 | g << 8 | b); return this; } };
    int w = 0xFFFFFF, c = aspect("ignis").color();
    for (var p : List.of(P, P.m_7494_(), P.m_7918_(2, 0, 0), P.m_7918_(4, 0, 0))) {
      var be = level.m_7702_(p);
      // Builds each renderer from the provider registered for the block entity's type, with a null
      // context.
      @SuppressWarnings("unchecked") var r = (BlockEntityRenderer<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(be.m_58903_()).m_173570_(null);
      r.m_6922_(be, 0, new PoseStack(), t -> out, 0, 0);
    }
    // initializeClient hands each item's client extensions to the callback, whose custom renderer
    // draws a stack into the same recorder.
    for (var item : List.of(Terraformer.ITEMS.get("hell").get(), net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation("witchinggadgets", "terraformer"))))
      item.initializeClient(e -> e.getCustomRenderer().m_108829_(new ItemStack(item), null, new PoseStack(), t -> out, 0, 0));
    // Terraformer, focus, wheel, pump, focus item, terraformer item.
    var q = Collections.nCopies(4, w); var k = Collections.nCopies(4, c);
    // Each group is four colour calls, q white and k ignis's colour. The terraformer, focus and
    // focus item each draw a white then a tinted group. The wheel and pump draw one white group
    // each, and the terraformer item draws two white groups.
    assertEquals(java.util.stream.Stream.of(q, k, q, k, q, q, q, k, q, q).flatMap(List::stream).toList(), colors);
    assertEquals(Set.of("main_01", "crystals_02", "focus_03", "focus_crystal_04"), LegacyObj.get(TerraformRenderer.MODEL).groups.keySet());
  }
}
