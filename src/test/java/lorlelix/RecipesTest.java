/*
 * Checks the blast-furnace and metal-crucible recipes the mod builds from the test data. It covers
 * outputs, bonus and time, aspect costs and remainders, the config switches and research that gate
 * the recipes, network round trips, and re-resolution after a tag reload. Each lookup runs in a
 * fresh level from TestHost. WGConfig values and the loaded data are shared static state, so every
 * test that changes one sets it back in a finally block. The last test checks that research
 * enablement follows the same config and that prerequisite lists gain metal research keys found in
 * a catalog.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.HostLoader;

import tc4revival.aspect.*;
import tc4revival.content.CrucibleRecipe;
import thaumcraft.api.research.*;
import thaumcraft.api.research.ResearchPrerequisites.*;

class RecipesTest {
  /**
   * Research keys passed to find as known research; without the matching key in the set, the
   * crucible lookup comes back empty.
   */
  static final String CLUSTERS = "witchinggadgets:METALLURGICPERFECTION_CLUSTERS", TRANS = "witchinggadgets:METALLURGICPERFECTION_TRANSMUTATION";

  /**
   * Takes alternating tag and amount pairs, so a("metallum", 3, "ordo", 2) holds 3 metallum and 2
   * ordo. An odd count ends in ArrayIndexOutOfBoundsException, and a non-String tag or non-Integer
   * amount ends in ClassCastException.
   */
  static AspectAmounts a(Object... tagAmount) {
    var out = new AspectAmounts();
    for (int i = 0; i < tagAmount.length; i += 2) out.add(TCAspects.catalog().require((String) tagAmount[i]), (Integer) tagAmount[i + 1]);
    return out;
  }
  /**
   * Builds the crucible input from one catalyst item, the aspects on hand and the known research
   * keys; Set.of throws on a repeated key.
   */
  static Optional<CrucibleRecipe> find(Item catalyst, AspectAmounts have, String... known) {
    return CrucibleRecipe.find(TestHost.level(), new CrucibleRecipe.Input(new ItemStack(catalyst), have, Set.of(known)));
  }
  static BlastRecipe blast(Level level, Item in) { return BlastRecipe.find(level, new ItemStack(in)).orElseThrow(); }
  /**
   * Joins output, bonus and time into one string so that a single assertEquals covers all three.
   */
  static String show(BlastRecipe r) { return r.output() + " " + r.bonus() + " " + r.time; }

  @Test void blastRecipeFromDataGivesTagOutputAndBonus() {
    assertEquals("2 minecraft:copper_ingot 1 minecraft:iron_nugget 440", show(blast(TestHost.level(), Items.RAW_COPPER)));
  }

  @Test void blastFallbackTriplingAndNetworkCopy() {
    Level level = TestHost.level();
    // Copper ore and stone both resolve, each to a single copper ingot.
    assertEquals("1 minecraft:copper_ingot", blast(level, Items.COPPER_ORE).output().toString());
    assertEquals("1 minecraft:copper_ingot", blast(level, Items.STONE).output().toString());
    ItemStack cluster = new ItemStack(MetalsTest.cluster("copper_cluster"));
    // A copper cluster has no blast recipe until its metal is listed in TRIPLING_CLUSTERS.
    assertTrue(BlastRecipe.find(level, cluster).isEmpty());
    try {
      WGConfig.TRIPLING_CLUSTERS.set(List.of("copper"));
      // Once listed, the cluster gives 3 ingots with the same iron nugget bonus and 440 time as
      // raw copper.
      assertEquals("3 minecraft:copper_ingot 1 minecraft:iron_nugget 440", show(BlastRecipe.find(level, cluster).orElseThrow()));
    } finally { WGConfig.TRIPLING_CLUSTERS.set(List.of()); }
    var r = blast(level, Items.RAW_COPPER);
    var buf = new FriendlyByteBuf();
    var serializer = (BlastRecipe.Serializer) Content.BLAST_SERIALIZER.get();
    // Writes the recipe to the buffer, then reads it back under the same id; the two show strings
    // must match field for field.
    serializer.m_6178_(buf, r);
    assertEquals(show(r), show(serializer.m_8005_(r.id, buf)));
  }

  @Test void crucibleMakesClustersAndLeavesTheRest() {
    var have = a("metallum", 3, "ordo", 2);
    // The cast fails the test if the lookup yields a different CrucibleRecipe type.
    var r = (MetalCrucibleRecipe) find(Items.COPPER_ORE, have, CLUSTERS).orElseThrow();
    assertEquals("2 witchinggadgets:copper_cluster", r.m_8043_(null).toString());
    // With 2 metallum and 2 ordo spent, 3 - 2 = 1 metallum and 2 - 2 = 0 ordo are left. The zero
    // ordo entry is absent from the expected remainder.
    assertEquals(a("metallum", 1), r.remainder(have).orElseThrow());
  }

  @Test void crucibleNeedsResearchCatalystAspectsAndConfig() {
    // Each lookup drops one condition from a working input: first the research key, then the
    // catalyst, then one ordo, then the config switch.
    assertTrue(find(Items.COPPER_ORE, a("metallum", 2, "ordo", 2)).isEmpty());
    assertTrue(find(Items.STONE, a("metallum", 2, "ordo", 2), CLUSTERS).isEmpty());
    assertTrue(find(Items.COPPER_ORE, a("metallum", 2, "ordo", 1), CLUSTERS).isEmpty());
    try {
      WGConfig.CLUSTERS.set(false);
      assertTrue(find(Items.COPPER_ORE, a("metallum", 2, "ordo", 2), CLUSTERS).isEmpty());
    } finally { WGConfig.CLUSTERS.set(true); }
  }

  @Test void transmutationCostsTheIngotsAspectsAndYieldsNuggets() {
    var r = (MetalCrucibleRecipe) find(Items.IRON_NUGGET, a("permutatio", 5, "metallum", 2), TRANS).orElseThrow();
    // The costs equal the supplied aspects exactly, so nothing would be left over.
    assertEquals(a("permutatio", 5, "metallum", 2), r.costs());
    assertEquals("3 minecraft:iron_nugget", r.m_8043_(null).toString());
    try {
      WGConfig.TRANSMUTATIONS.set(false);
      assertTrue(find(Items.IRON_NUGGET, a("permutatio", 5, "metallum", 2), TRANS).isEmpty());
    } finally { WGConfig.TRANSMUTATIONS.set(true); }
  }

  @Test void tagReloadReResolvesButNetworkCopyKeepsSentCosts(@TempDir Path tmp) throws Exception {
    Level level = TestHost.level();
    var blast = blast(level, Items.RAW_COPPER);
    var trans = (MetalCrucibleRecipe) find(Items.IRON_NUGGET, a("permutatio", 5, "metallum", 2), TRANS).orElseThrow();
    var buf = new FriendlyByteBuf();
    var serializer = (MetalCrucibleRecipe.Serializer) Content.METAL_CRUCIBLE.get();
    // Serialized before the reload, so the copy carries costs resolved from the original tags.
    serializer.m_6178_(buf, trans);
    var copy = serializer.m_8005_(trans.m_6423_(), buf);
    // In data-pack layout this file is the item tag forge:ingots/copper, here holding only the
    // iron ingot.
    Path tags = Files.createDirectories(tmp.resolve("data/forge/tags/items/ingots"));
    Files.writeString(tags.resolve("copper.json"), "{\"values\":[\"minecraft:iron_ingot\"]}");
    try {
      // Restarts over the temporary folder alone; the recipe objects found before the restart are
      // queried again afterwards.
      HostLoader.startServer(tmp);
      // The held raw-copper recipe now reports 2 iron ingots, so its output follows the reloaded
      // tag.
      assertEquals("2 minecraft:iron_ingot", blast.output().toString());
      // The held transmutation recipe's costs shrink to 2 metallum. The copy read from the buffer
      // keeps the 5 permutatio and 2 metallum it was sent with.
      assertEquals(a("metallum", 2), trans.costs());
      assertEquals(a("permutatio", 5, "metallum", 2), copy.costs());
    } finally { HostLoader.startServer(TestHost.DATA); }
  }

  @Test void researchFollowsConfigAndGainsMetalParents() {
    // Ensures the server has started, so the config-to-research link exists before enabled is
    // asked.
    TestHost.server();
    try {
      WGConfig.CLUSTERS.set(false);
      assertFalse(ResearchCategories.enabled(CLUSTERS));
      assertTrue(ResearchCategories.enabled(TRANS));
      WGConfig.TRANSMUTATIONS.set(false);
      assertFalse(ResearchCategories.enabled(TRANS));
    } finally { WGConfig.CLUSTERS.set(true); WGConfig.TRANSMUTATIONS.set(true); }
    // Knows only PURECOPPER, PURETIN and TRANSLEAD; every other key gives an empty Optional.
    Catalog catalog = k -> Optional.of(new Entry(k, null)).filter(e -> List.of("PURECOPPER", "PURETIN", "TRANSLEAD").contains(k));
    var p = new Parents(List.of("PUREIRON", "PURECOPPER"), List.of("HIDDEN"));
    // The clusters entry keeps PUREIRON and PURECOPPER in order and appends PURETIN but not
    // TRANSLEAD. PURECOPPER is not added twice, and the hidden list is untouched.
    assertEquals(new Parents(List.of("PUREIRON", "PURECOPPER", "PURETIN"), List.of("HIDDEN")), ResearchPrerequisites.apply(new Entry(CLUSTERS, p), catalog));
    // The transmutation entry instead gains TRANSLEAD and not PURETIN.
    assertEquals(List.of("PUREIRON", "PURECOPPER", "TRANSLEAD"), ResearchPrerequisites.apply(new Entry(TRANS, p), catalog).visible());
    // Any other research key gets its parents back unchanged.
    assertEquals(p, ResearchPrerequisites.apply(new Entry("witchinggadgets:OTHER", p), catalog));
    // The aliased key's text maps to the PRIMPEARL entry; a key without an alias comes back as
    // given.
    assertEquals("tc.research_text.PRIMPEARL", ResearchAliases.translation("tc.research_text.witchinggadgets:WGFAKEPRIMPEARL"));
    assertEquals("tc.research_name.X", ResearchAliases.translation("tc.research_name.X"));
  }
}
