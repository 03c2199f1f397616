/*
 * Starts the server, runs the loader's main with standard output captured, and checks the printed
 * "Registered" lines, the registry counts, the config dump and a few registry links.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.loading.HostLoader;
import net.minecraftforge.registries.*;

import thaumcraft.api.research.ResearchCategories;

class StartTest {
  /**
   * Counts registry keys whose m_135827_ equals the mod id.
   */
  static long count(IForgeRegistry<?> r) { return r.getKeys().stream().filter(k -> k.m_135827_().equals("witchinggadgets")).count(); }

  @Test void loaderRegistersAndPrintsTheMod() throws IOException {
    TestHost.server();
    var out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out));
    // System.out is restored in finally even if main throws, so later output is not swallowed.
    try { HostLoader.main(new String[0]); } finally { System.setOut(old); }
    String printed = out.toString();
    for (String line : ("block: mirror_pump spinning_wheel terraformer terraform_focus_hell|item: mirror_pump spinning_wheel terraformer infused_gem iron_cluster|block_entity_type: mirror_pump spinning_wheel terraformer terraform_focus"
        + "|menu: spinning_wheel|recipe_type: blast_furnace spinning|recipe_serializer: blast_furnace metal_crucible spinning|enchantment: backstab stealth|mob_effect: dissolve").split("\\|")) {
      // Splitting on ":? " turns "menu: spinning_wheel" into ["menu", "spinning_wheel"]: the
      // registry name first, then ids that must each appear with the witchinggadgets prefix.
      String[] w = line.split(":? ");
      // Takes the first line starting "Registered menu " and so on; orElseThrow fails the test if
      // that registry was never printed.
      String registered = printed.lines().filter(l -> l.startsWith("Registered " + w[0] + " ")).findFirst().orElseThrow();
      for (int i = 1; i < w.length; i++) assertTrue(registered.contains("witchinggadgets:" + w[i]), registered + " lacks " + w[i]);
    }
    assertEquals(7, count(ForgeRegistries.ENCHANTMENTS));
    assertEquals(3, count(ForgeRegistries.MOB_EFFECTS));
    // The tripling entry is built from the live config value, so this check holds whatever that
    // list contains.
    for (String c : new String[] { "clusters = true", "transmutations = true", "tripling_clusters = " + WGConfig.TRIPLING_CLUSTERS.get() }) assertTrue(printed.contains("Config witchinggadgets COMMON " + c), c);
    assertInstanceOf(Terraformer.RenderedItem.class, ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(Content.TERRAFORMER.get())));
    Terraformer.FOCI.values().forEach(f -> assertTrue(Content.TERRAFORM_FOCUS_TILE.get().m_155262_(f.get().m_49966_())));
    // common setup ties research enablement to the config
    WGConfig.CLUSTERS.set(false);
    try { assertFalse(ResearchCategories.enabled("witchinggadgets:METALLURGICPERFECTION_CLUSTERS")); } finally { WGConfig.CLUSTERS.set(true); }
  }
}
