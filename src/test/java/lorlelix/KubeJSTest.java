/*
 * Checks the KubeJS integration once the server is up. Script-defined metals and terraformer
 * definitions must appear, bad script entries must be reported as pack problems and echoed to the
 * startup console as warnings, and the mod's recipe schemas must be registered. The second test
 * calls the plugin directly on a namespace built by hand.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import dev.latvian.mods.kubejs.KubeJS;
import dev.latvian.mods.kubejs.recipe.schema.*;
import dev.latvian.mods.kubejs.script.ScriptType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import lorlelix.compat.kubejs.WitchingGadgetsKubeJSPlugin;

import thaumcraft.api.data.PackDataProblems;

class KubeJSTest {
  @Test void scriptsAddMetalsFociAndSchemas() {
    TestHost.server();
    assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("witchinggadgets", "zinc_cluster")));
    List<String> problems = PackDataProblems.get("witchinggadgets/cluster_metal_scripts");
    // Exactly two problems are expected: the entry with id witchinggadgets:bad, reported first,
    // and a duplicate.
    assertEquals(2, problems.size(), problems::toString);
    assertTrue(problems.get(0).startsWith("startup_scripts/metals.js id=\"witchinggadgets:bad\""), problems.get(0));
    assertTrue(problems.get(1).contains("duplicate"), problems.get(1));
    assertTrue(ScriptType.STARTUP.console.lines.contains("WARN " + problems.get(0)));
    // The key set is compared as a list, so the schemas must also come in this order.
    assertEquals(List.of("metal_crucible", "metal_bonus", "cluster_smelting", "blast_furnace", "spinning", "gem_affinity", "gear_enchantment", "photo_developing"),
        List.copyOf(KubeJS.NAMESPACES.get("witchinggadgets").keySet()));
    assertEquals("minecraft:desert", Terraformer.DEFINITIONS.get("scripted").biome());
  }

  @Test void clusterMeltingIsReplacedOnlyWhenPresent() {
    var ns = new RecipeNamespace("witchinggadgets");
    var old = new RecipeSchema(List.of(), List.of());
    ns.register("cluster_melting", old);
    // A cluster_melting schema with no keys is registered first. Finding four required keys
    // afterwards shows the plugin replaced it.
    new WitchingGadgetsKubeJSPlugin().registerRecipeSchemas(new RegisterRecipeSchemasEvent(new HashMap<>(Map.of("witchinggadgets", ns))));
    assertEquals(4, ns.get("cluster_melting").required().size());
  }
}
