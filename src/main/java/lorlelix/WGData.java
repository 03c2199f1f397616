/*
 * Generates the mod's data files as a data provider. m_213708_ clears the display list and lets
 * MetallurgyData and PrimordialData add research, page and display entries and queue recipe files
 * through the helpers here. It then appends the alias research entries and writes the three
 * collected lists as research, page and recipe-display files. The helper methods build ordered
 * maps that Gson turns into JSON objects. Each save is a future added to one job list, and the
 * returned future completes when all of them have.
 */
package lorlelix;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class WGData implements DataProvider {
    private static final Gson GSON = new Gson();
    private final PackOutput output;
    /** Recipe display entries, written to one file after both add methods ran. */
    public final List<Object> display = new ArrayList<>();

    public WGData(PackOutput output) {
        this.output = output;
    }

    /**
     * Alternating keys and values in a mutable map that keeps their order.
     */
    public static Map<String, Object> map(Object... keysAndValues) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Keys must be strings at even positions, each followed by its value. Insertion order is
        // kept, so the written JSON keeps that field order.
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static Map<String, Object> item(String id) {
        return map("item", id);
    }

    public static Map<String, Object> stack(String id) {
        return map("item", id, "count", 1);
    }

    public static Map<String, Object> text(String key) {
        return map("type", "text", "text", "tc.research_page." + key);
    }

    public static Map<String, Object> recipe(String type, String id) {
        return map("type", type, "recipe", "witchinggadgets:" + id);
    }

    /**
     * The entry shows the mod's item named by icon, under icon_item; callers may replace it.
     */
    public static Map<String, Object> research(String key, String icon, int x, int y, int complexity, Map<String, Integer> aspects, List<String> parents, Map<String, Object> flags, int pageCount) {
        Map<String, Object> entry = map("key", "witchinggadgets:" + key, "category", "WITCHINGGADGETS", "x", x, "y", y, "complexity", complexity,
                "aspects", aspects, "parents", parents, "icon_item", map("item", "witchinggadgets:" + icon, "count", 1), "pages", pageCount);
        // Flags go in last, so a flag with the same name as a built-in field replaces it.
        entry.putAll(flags);
        return entry;
    }

    public CompletableFuture<?> save(CachedOutput cache, String path, Object json) {
        // The path is resolved against the pack output folder, so callers pass the full path under
        // data/.
        return DataProvider.m_253162_(cache, GSON.toJsonTree(json), output.m_245114_().resolve(path));
    }

    public void infusion(CachedOutput cache, List<CompletableFuture<?>> jobs, String name, String research, String result, String center, int instability, Map<String, Integer> aspects, List<String> components) {
        // Each infusion yields two things: the recipe file the game loads, and a display entry
        // collected for the recipe_display file written at the end of the run.
        jobs.add(save(cache, "data/witchinggadgets/recipes/" + name + ".json", map("type", "thaumcraft:infusion", "research", "witchinggadgets:" + research,
                "center", map("ingredient", item(center)), "components", components.stream().map(c -> map("ingredient", item(c))).toList(),
                "result", item(result), "instability", instability, "aspects", aspects)));
        display.add(map("key", "witchinggadgets:" + name, "class", "modern", "data", map("kind", "infusion", "research", "witchinggadgets:" + research,
                "center", stack(center), "components", components.stream().map(WGData::stack).toList(), "output", stack(result), "instability", instability, "aspects", aspects)));
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        List<CompletableFuture<?>> jobs = new ArrayList<>();
        List<Object> research = new ArrayList<>(), pages = new ArrayList<>();
        // Cleared first so that a second run does not write entries twice.
        display.clear();
        MetallurgyData.add(this, cache, jobs, research, pages);
        PrimordialData.add(this, cache, jobs, research, pages);
        // Alias entries place another category's research in this one; they share its text
        // through ResearchAliases.translation.
        for (ResearchAliases.Alias alias : ResearchAliases.ALL) {
            Map<String, Object> entry = map("key", ResearchAliases.key(alias.original()), "category", "WITCHINGGADGETS", "x", alias.x(), "y", alias.y(),
                    "parents", List.of(alias.original()), "isVirtual", true, "isSpecial", alias.special());
            // An alias shows an item icon when it names one, and a texture otherwise.
            if (alias.item() != null)
                entry.put("icon_item", stack(alias.item()));
            else
                entry.put("icon_resource", alias.texture());
            research.add(entry);
        }
        jobs.add(save(cache, "data/witchinggadgets/thaumcraft/research/witchinggadgets.json", map("format", 1, "entries", research)));
        jobs.add(save(cache, "data/witchinggadgets/thaumcraft/research_pages/witchinggadgets.json", map("format", 1, "entries", pages)));
        jobs.add(save(cache, "data/witchinggadgets/thaumcraft/recipe_display/witchinggadgets.json", map("format", 1, "entries", display)));
        return CompletableFuture.allOf(jobs.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "witchinggadgets data";
    }
}
