/*
 * Registers one cluster item per metal definition and ties it to mining and naming. register loads
 * ClusterMetals first, then for each definition adds a Cluster item to CLUSTERS and a
 * SpecialMining rule that turns items in the metal's ore or raw tag into that cluster. enabled,
 * which that rule checks, looks up the ore, raw and ingot tags through BlastRecipe.tagged, and
 * each cluster's display name is built from its ingot tag the same way. init separately gates the
 * two metallurgy research entries by config and widens their visible parents.
 */
package lorlelix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.content.SpecialMining;

import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchPrerequisites;

public class Metallurgy {
    public static final Map<String, RegistryObject<Item>> CLUSTERS = new LinkedHashMap<>();
    /**
     * This is a read-only view of ClusterMetals.names, not a copy, so it shows names added later
     * by ClusterMetals.load even though it is created before register runs.
     */
    public static final List<String> METALS = Collections.unmodifiableList(ClusterMetals.names);

    public static void register() {
        ClusterMetals.load();
        for (ClusterMetals.Metal definition : ClusterMetals.definitions()) {
            String metal = definition.key();
            CLUSTERS.put(metal, Content.ITEMS.register(definition.itemPath(), () -> new Cluster(metal)));
            TagKey<Item> ore = ItemTags.create(definition.ore());
            TagKey<Item> raw = definition.raw() == null ? null : ItemTags.create(definition.raw());
            // enabled is checked inside the predicate at each match, so config and tag contents
            // apply at mining time. The drop supplier reads the registered item only when a drop
            // is made.
            SpecialMining.register(definition.id(), stack -> (stack.m_204117_(ore) || raw != null && stack.m_204117_(raw)) && enabled(metal), () -> new ItemStack(CLUSTERS.get(metal).get()), 1F);
        }
    }

    public static boolean enabled(String metal) {
        ClusterMetals.Metal definition = ClusterMetals.get(metal);
        // A metal counts as enabled only when all of these hold: the flag is on; its ore tag, or
        // its raw tag if it has one, gives a non-empty stack; and its ingot tag gives a non-empty
        // stack. With raw null and an empty ore stack, the metal is off.
        return definition != null && WGConfig.CLUSTERS.get() && (!BlastRecipe.tagged(definition.ore().toString(), 1).m_41619_() || definition.raw() != null && !BlastRecipe.tagged(definition.raw().toString(), 1).m_41619_()) && !BlastRecipe.tagged(definition.ingot().toString(), 1).m_41619_();
    }

    public static class Cluster extends Item {
        public final String metal;
        public Cluster(String metal) {
            super(new Item.Properties());
            this.metal = metal;
        }
        public String m_5524_() {
            return "item.WG_Cluster";
        }
        @Override
        public Component m_7626_(ItemStack stack) {
            ItemStack ingot = BlastRecipe.tagged(ClusterMetals.get(metal).ingot().toString(), 1);
            // An empty ingot stack falls back to the metal key itself.
            String name = ingot.m_41619_() ? metal : ingot.m_41786_().getString();
            // drop the last word of the ingot name (e.g. "Ingot")
            int end = name.lastIndexOf(' ');
            // For example "Copper Ingot" becomes "Copper". A name with no space, or whose last
            // space is at index 0, is kept whole.
            if (end > 0)
                name = name.substring(0, end);
            return Component.m_237110_(m_5524_(), name);
        }
    }

    public static void init() {
        ResearchCategories.registerEnablement("witchinggadgets:METALLURGICPERFECTION_CLUSTERS", () -> WGConfig.CLUSTERS.get());
        ResearchCategories.registerEnablement("witchinggadgets:METALLURGICPERFECTION_TRANSMUTATION", () -> WGConfig.TRANSMUTATIONS.get());
        ResearchPrerequisites.register(new ResourceLocation("witchinggadgets", "metal_parents"), (entry, catalog, parents) -> {
            // Other research entries pass through unchanged; the cluster entry gets PURE parents
            // and the transmutation entry gets TRANS parents.
            String prefix = entry.key().equals("witchinggadgets:METALLURGICPERFECTION_CLUSTERS") ? "PURE" : entry.key().equals("witchinggadgets:METALLURGICPERFECTION_TRANSMUTATION") ? "TRANS" : null;
            if (prefix == null)
                return parents;
            ArrayList<String> visible = new ArrayList<>(parents.visible());
            // Each of the four listed metals, for example PURECOPPER, is appended only if the
            // catalog has that entry and it is not already visible, so no duplicates are added.
            // Hidden parents are kept as given.
            for (String metal : List.of("COPPER", "TIN", "SILVER", "LEAD"))
                if (catalog.find(prefix + metal).isPresent() && !visible.contains(prefix + metal))
                    visible.add(prefix + metal);
            return new ResearchPrerequisites.Parents(visible, parents.hidden());
        });
    }
}
