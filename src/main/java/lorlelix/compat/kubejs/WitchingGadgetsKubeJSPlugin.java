/*
 * Connects the addon to KubeJS. It registers recipe schemas under the witchinggadgets namespace
 * and registers the addon's event group. It also runs the cluster-metal startup pass and attaches
 * foci generation to server data.
 */
package lorlelix.compat.kubejs;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;
import dev.latvian.mods.kubejs.script.BindingsEvent;

import tc4revival.compat.kubejs.ThaumcraftKubeJSPlugin;
import tc4revival.compat.kubejs.ThaumcraftSchemas;

public class WitchingGadgetsKubeJSPlugin extends KubeJSPlugin {
    @Override
    public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {
        RecipeNamespace ns = event.namespace("witchinggadgets");

        // The crucible schema is extended with a text key for the metal and a boolean for
        // transmutation.
        ns.register("metal_crucible", ThaumcraftSchemas.crucible(ThaumcraftSchemas.text("metal"), ThaumcraftSchemas.bool("transmutation")));
        // The first array holds result, ingredient and metal, and the second holds base_count;
        // other schemas pass an empty second array when they have nothing more.
        ns.register("metal_bonus", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.output("result"), ThaumcraftSchemas.input("ingredient"), ThaumcraftSchemas.text("metal")}, new RecipeKey<?>[]{ThaumcraftSchemas.integer("base_count")}));
        ns.register("cluster_smelting", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.input("ingredient"), ThaumcraftSchemas.text("metal")}, new RecipeKey<?>[0]));
        // The schema is set only when the namespace already holds an entry named cluster_melting,
        // and it is never added otherwise.
        if (ns.containsKey("cluster_melting"))
            ns.register("cluster_melting", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.json("result"), ThaumcraftSchemas.input("ingredient"), ThaumcraftSchemas.integer("temperature"), ThaumcraftSchemas.integer("time")}, new RecipeKey<?>[0]));
        ns.register("blast_furnace", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.json("result"), ThaumcraftSchemas.input("ingredient"), ThaumcraftSchemas.integer("duration")}, new RecipeKey<?>[]{ThaumcraftSchemas.integer("count"), ThaumcraftSchemas.json("bonus"), ThaumcraftSchemas.bool("special")}));
        ns.register("spinning", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.output("result"), ThaumcraftSchemas.inputs("ingredients"), ThaumcraftSchemas.integer("duration")}, new RecipeKey<?>[0]));
        // Affinities and aversions are each an array of aspects.
        ns.register("gem_affinity", ThaumcraftSchemas.simple(new RecipeKey<?>[]{ThaumcraftSchemas.input("ingredient"), ThaumcraftSchemas.ASPECT.asArray().key("affinities"), ThaumcraftSchemas.ASPECT.asArray().key("aversions")}, new RecipeKey<?>[]{ThaumcraftSchemas.integer("priority"), ThaumcraftSchemas.bool("enabled")}));
        // Gear enchantment reuses the shared infusion schema, and photo developing uses the arcane
        // schema.
        ns.register("gear_enchantment", ThaumcraftSchemas.infusion());
        ns.register("photo_developing", ThaumcraftSchemas.arcane());
    }

    @Override
    public void registerEvents() {
        // Registers WitchingGadgetsEvents so that scripts can use its clusterMetals and
        // terraformerFoci handlers.
        AddonEvents.register();
    }

    @Override
    public void registerBindings(BindingsEvent event) {
        // Passes generate as the callback that ThaumcraftKubeJSPlugin runs for server data; this
        // plugin adds no binding of its own here.
        ThaumcraftKubeJSPlugin.onServerData(event, AddonEvents::generate);
    }

    @Override
    public void initStartup() {
        // Posts clusterMetals to the startup scripts and checks the rows they declared.
        AddonEvents.startup();
    }
}
