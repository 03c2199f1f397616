/*
 * Runs the data generator into a temporary directory and checks what it writes. Every expected
 * path must exist as a JSON object, and a few recipes and research entries must carry exact
 * values. The json helper reads every file, so a missing file fails with an IO error and a
 * non-object root fails when parsed.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.loading.HostLoader;

class DataGenTest {
  @Test void dataRunWritesEveryFile(@TempDir Path out) throws Exception {
    TestHost.server();
    HostLoader.runData(out);
    String a = "assets/witchinggadgets/", d = "data/witchinggadgets/", r = d + "recipes/";
    List<String> paths = new ArrayList<>(List.of(a + "models/block/void_metal_block", a + "models/item/void_metal_block", a + "blockstates/void_metal_block",
        a + "models/item/powerless_pearl", d + "loot_tables/blocks/void_metal_block", "data/minecraft/tags/blocks/beacon_base_blocks",
        "data/forge/tags/items/storage_blocks/void", "data/forge/tags/blocks/storage_blocks/void", r + "void_metal_block", r + "void_metal_unpack",
        r + "empower_pearl", r + "pure_cinnabar", d + "item_aspects/primordial", d + "thaumcraft/research_pages/witchinggadgets", d + "thaumcraft/recipe_display/witchinggadgets"));
    // Each of the six metals fills the eleven templates, adding 66 paths. For example, iron turns
    // r + "blast/%s" into data/witchinggadgets/recipes/blast/iron.
    for (String m : List.of("iron", "gold", "copper", "tin", "silver", "lead"))
      for (String p : List.of(a + "models/item/%s_cluster", a + "models/item/%s_cluster_1", a + "models/item/%s_cluster_2", "data/forge/tags/items/clusters/%s",
          r + "blast/%s", r + "cluster_smelt/%s", r + "metal_bonus/%s_ores", r + "metal_bonus/%s_clusters", r + "cluster_%s", r + "cluster_%s_from_raw", r + "transmute_%s"))
        paths.add(p.formatted(m));
    // Each of the eight gear names adds an item model and a recipe, 16 paths in all.
    for (String g : List.of("sword", "hammer", "axe", "helmet", "chestplate", "leggings", "boots", "glove")) {
      paths.add(a + "models/item/primordial_" + g);
      paths.add(r + "primordial_" + g);
    }
    // Each of the four helmet variants must be crafted around the primordial helmet, read from
    // center.ingredient.item.
    for (String v : List.of("goggles", "mask_angry", "mask_sipping", "mask_grinning"))
      assertEquals("witchinggadgets:primordial_helmet", json(out, r + "primordial_" + v).getAsJsonObject("center").getAsJsonObject("ingredient").get("item").getAsString());
    // Reading each path is the whole check, since json throws when a file is absent or is not an
    // object.
    for (String p : paths) json(out, p);
    // The first component of the grinning mask must accept either an ink sac or the black dye tag,
    // serialized as a two-element array in that order.
    assertEquals("[{\"item\":\"minecraft:ink_sac\"},{\"tag\":\"forge:dyes/black\"}]",
        json(out, r + "primordial_mask_grinning").getAsJsonArray("components").get(0).getAsJsonObject().get("ingredient").toString());
    // Entries are indexed by their key, so when a key is duplicated, the later entry replaces the
    // earlier one.
    Map<String, JsonObject> research = new HashMap<>();
    json(out, d + "thaumcraft/research/witchinggadgets").getAsJsonArray("entries").forEach(e -> research.put(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject()));
    for (String k : List.of("PURECINNABAR", "METALLURGICPERFECTION_CLUSTERS", "METALLURGICPERFECTION_TRANSMUTATION", "PRIMORDIALARMOR", "EMPOWERPEARL"))
      assertTrue(research.containsKey("witchinggadgets:" + k), k);
    // The alias entry must list PRIMPEARL as its only parent, be special, and use the Thaumcraft
    // primordial pearl as its icon item.
    JsonObject alias = research.get(ResearchAliases.key("PRIMPEARL"));
    assertEquals("[\"PRIMPEARL\"] true thaumcraft:primordial_pearl", alias.get("parents") + " " + alias.get("isSpecial") + " " + alias.getAsJsonObject("icon_item").get("item").getAsString());
  }

  static JsonObject json(Path out, String p) throws Exception {
    // The path is relative to the output root and has no extension; .json is appended here.
    return JsonParser.parseString(Files.readString(out.resolve(p + ".json"))).getAsJsonObject();
  }
}
