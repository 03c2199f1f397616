/*
 * Generates the data files for metal clusters. For each metal in Metallurgy.METALS it queues JSON
 * writes through WGData.save into jobs (bonus, smelting, blast and crucible recipes, item models
 * and a cluster tag), adds crucible display entries to d.display, and appends one recipe page to
 * each of two page lists. Cinnabar recipes and research follow. The two metallurgy research
 * entries are built last, because their page counts come from the sizes of those lists after the
 * loop.
 */
package lorlelix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;

public class MetallurgyData {
    /**
     * Tag ingredients are written as a map under key tag with a forge-namespaced value; for
     * example "ores/copper" gives forge:ores/copper.
     */
    static Object tag(String value) {
        return WGData.map("tag", "forge:" + value);
    }

    /**
     * Display catalysts instead list the tag as a name prefixed with #, with an empty element
     * list.
     */
    static Object ore(String value) {
        return WGData.map("kind", "ore", "names", List.of("#forge:" + value), "elements", List.of());
    }

    public static void add(WGData d, CachedOutput c, List<CompletableFuture<?>> jobs, List<Object> research, List<Object> pages) {
        ArrayList<Object> clusterPages = new ArrayList<>();
        ArrayList<Object> transPages = new ArrayList<>();
        // Index 0 of each list is a text page, and the loop adds one recipe page per metal, so
        // with four metals each entry ends with five pages.
        clusterPages.add(WGData.text("METALLURGICPERFECTION_CLUSTERS.1"));
        transPages.add(WGData.text("METALLURGICPERFECTION_TRANSMUTATION.1"));

        for (String metal : Metallurgy.METALS) {
            String id = metal + "_cluster";
            String cluster = "cluster_" + metal;
            String trans = "transmute_" + metal;
            // Writes two metal_bonus recipes per metal: one takes the forge ores tag for that
            // metal and the other takes the forge clusters tag.
            for (String source : List.of("ores", "clusters"))
                jobs.add(d.save(c, "data/witchinggadgets/recipes/metal_bonus/" + metal + "_" + source + ".json", WGData.map("type", "witchinggadgets:metal_bonus", "metal", metal, "ingredient", tag(source + "/" + metal), "result", WGData.item("minecraft:iron_nugget"))));

            // Writes three models. Overlay 0 is the base <metal>_cluster.json with the plain
            // overlay texture, and overlays 1 and 2 write _1 and _2 files with the nether and end
            // overlay textures.
            for (int overlay = 0; overlay < 3; overlay++) {
                String suffix = overlay == 0 ? "" : overlay == 1 ? "nether" : "end";
                Map<String, Object> model = WGData.map("parent", "minecraft:item/generated", "textures", WGData.map("layer0", "witchinggadgets:items/cluster_metal", "layer1", "witchinggadgets:items/cluster_overlay" + suffix));
                // Only the base model carries overrides, mapping cluster_type 1 and 2 to the _1
                // and _2 models, so one registered item can show all three looks.
                if (overlay == 0)
                    model.put("overrides", List.of(WGData.map("predicate", WGData.map("witchinggadgets:cluster_type", 1), "model", "witchinggadgets:item/" + id + "_1"), WGData.map("predicate", WGData.map("witchinggadgets:cluster_type", 2), "model", "witchinggadgets:item/" + id + "_2")));
                jobs.add(d.save(c, "assets/witchinggadgets/models/item/" + id + (overlay == 0 ? "" : "_" + overlay) + ".json", model));
            }
            // With replace false, this adds the cluster item to forge:clusters/<metal> without
            // dropping other entries. The clusters bonus recipe and the blast recipe below both
            // read that tag.
            jobs.add(d.save(c, "data/forge/tags/items/clusters/" + metal + ".json", WGData.map("replace", false, "values", List.of("witchinggadgets:" + id))));
            jobs.add(d.save(c, "data/witchinggadgets/recipes/cluster_smelt/" + metal + ".json", WGData.map("type", "witchinggadgets:cluster_smelting", "metal", metal, "ingredient", WGData.item("witchinggadgets:" + id))));
            // One tagged cluster blasts into three ingots of the same metal, with the metal's
            // nuggets tag as bonus and a duration of 440.
            jobs.add(d.save(c, "data/witchinggadgets/recipes/blast/" + metal + ".json", WGData.map("type", "witchinggadgets:blast_furnace", "ingredient", tag("clusters/" + metal), "result", WGData.map("tag", "forge:ingots/" + metal, "count", 3), "bonus", tag("nuggets/" + metal), "duration", 440)));
            // An ore catalyst yields two clusters for 2 metallum and 2 ordo. The raw-material
            // variant next yields one cluster for half those aspects.
            jobs.add(d.save(c, "data/witchinggadgets/recipes/" + cluster + ".json", WGData.map("type", "witchinggadgets:metal_crucible", "metal", metal, "transmutation", false, "research", "witchinggadgets:METALLURGICPERFECTION_CLUSTERS", "catalyst", tag("ores/" + metal), "result", WGData.map("item", "witchinggadgets:" + id, "count", 2), "aspects", WGData.map("metallum", 2, "ordo", 2))));
            jobs.add(d.save(c, "data/witchinggadgets/recipes/" + cluster + "_from_raw.json", WGData.map("type", "witchinggadgets:metal_crucible", "metal", metal, "transmutation", false, "research", "witchinggadgets:METALLURGICPERFECTION_CLUSTERS", "catalyst", tag("raw_materials/" + metal), "result", WGData.item("witchinggadgets:" + id), "aspects", WGData.map("metallum", 1, "ordo", 1))));
            // Transmutation takes the metal's nuggets tag and yields three of the listed nugget
            // item for 2 metallum, gated by its own research.
            jobs.add(d.save(c, "data/witchinggadgets/recipes/" + trans + ".json", WGData.map("type", "witchinggadgets:metal_crucible", "metal", metal, "transmutation", true, "nugget_transmutation", true, "research", "witchinggadgets:METALLURGICPERFECTION_TRANSMUTATION", "catalyst", tag("nuggets/" + metal), "result", WGData.map("item", "minecraft:iron_nugget", "count", 3), "aspects", WGData.map("metallum", 2))));

            // Display entries repeat each crucible recipe under the same cluster_<metal> or
            // transmute_<metal> key, using the # tag form for catalysts. The transmutation display
            // shows the nuggets tag as both catalyst and output.
            d.display.add(WGData.map("key", "witchinggadgets:" + cluster, "class", "modern", "data", WGData.map("kind", "crucible", "research", "witchinggadgets:METALLURGICPERFECTION_CLUSTERS", "catalyst", ore("ores/" + metal), "output", WGData.map("item", "witchinggadgets:" + id, "count", 2), "aspects", WGData.map("metallum", 2, "ordo", 2))));
            d.display.add(WGData.map("key", "witchinggadgets:" + trans, "class", "modern", "data", WGData.map("kind", "crucible", "research", "witchinggadgets:METALLURGICPERFECTION_TRANSMUTATION", "catalyst", ore("nuggets/" + metal), "output", ore("nuggets/" + metal), "aspects", WGData.map("metallum", 2))));
            // Pages refer to recipes by the same bare names used for the recipe files.
            clusterPages.add(WGData.recipe("CRUCIBLE_CRAFTING", cluster));
            transPages.add(WGData.recipe("CRUCIBLE_CRAFTING", trans));
        }

        jobs.add(d.save(c, "data/witchinggadgets/recipes/pure_cinnabar.json", WGData.map("type", "thaumcraft:crucible", "research", "witchinggadgets:PURECINNABAR", "catalyst", tag("ores/cinnabar"), "result", WGData.map("item", "thaumcraft:cinnabar_cluster", "count", 2), "aspects", WGData.map("metallum", 2, "ordo", 2))));
        jobs.add(d.save(c, "data/witchinggadgets/recipes/pure_cinnabar_from_raw.json", WGData.map("type", "thaumcraft:crucible", "research", "witchinggadgets:PURECINNABAR", "catalyst", tag("raw_materials/cinnabar"), "result", WGData.item("thaumcraft:cinnabar_cluster"), "aspects", WGData.map("metallum", 1, "ordo", 1))));
        d.display.add(WGData.map("key", "witchinggadgets:pure_cinnabar", "class", "modern", "data", WGData.map("kind", "crucible", "research", "witchinggadgets:PURECINNABAR", "catalyst", ore("ores/cinnabar"), "output", WGData.map("item", "thaumcraft:cinnabar_cluster", "count", 2), "aspects", WGData.map("metallum", 2, "ordo", 2))));

        Map<String, Object> cinnabar = WGData.research("PURECINNABAR", "calculator", -6, -3, 1, Map.of("metallum", 5, "ordo", 1, "venenum", 1), List.of("PUREIRON"), WGData.map("isConcealed", true, "isSecondary", true), 2);
        // Replaces whatever icon WGData.research set with the cinnabar cluster item.
        cinnabar.put("icon_item", WGData.map("item", "thaumcraft:cinnabar_cluster", "count", 1));
        research.add(cinnabar);
        pages.add(WGData.map("key", "witchinggadgets:PURECINNABAR", "pages", List.of(WGData.text("PURECINNABAR.1"), WGData.recipe("CRUCIBLE_CRAFTING", "pure_cinnabar"))));

        for (boolean trans : List.of(false, true)) {
            String key = "METALLURGICPERFECTION_" + (trans ? "TRANSMUTATION" : "CLUSTERS");
            // The loop runs false, then true. The clusters entry uses -6, vitreus and the pure
            // parents; the transmutation entry uses -3, permutatio and the trans parents. The
            // final argument is the matching page count.
            Map<String, Object> r = WGData.research(key, "calculator", trans ? -3 : -6, -1, 1, Map.of("metallum", 20, "ordo", 10, trans ? "permutatio" : "vitreus", 10), trans ? List.of("TRANSIRON", "TRANSGOLD") : List.of("PUREIRON", "PUREGOLD", "witchinggadgets:PURECINNABAR"), WGData.map("isConcealed", true, "isSecondary", true, "isSpecial", true), trans ? transPages.size() : clusterPages.size());
            // The item icon is dropped in favour of a texture icon named after the variant.
            r.remove("icon_item");
            r.put("icon_resource", "witchinggadgets:textures/gui/research/icon_mp_" + (trans ? "trans" : "cluster") + ".png");
            research.add(r);
            // The same list objects filled in the metal loop are stored as the page data.
            pages.add(WGData.map("key", "witchinggadgets:" + key, "pages", trans ? transPages : clusterPages));
        }
    }
}
