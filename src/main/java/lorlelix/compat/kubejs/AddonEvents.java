/*
 * Lets startup scripts declare cluster metals and lets server scripts supply terraformer foci
 * rows, both through one KubeJS event group. At startup, each script call to create stores a
 * draft; the drafts are then decoded, checked for repeated ids and registered one by one. Every
 * failure is logged and stored as this group's problem list.
 */
package lorlelix.compat.kubejs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.event.EventJS;
import dev.latvian.mods.kubejs.script.ScriptType;
import dev.latvian.mods.kubejs.script.data.DataPackEventJS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tc4revival.compat.kubejs.PackRowsEvent;

import thaumcraft.api.data.PackDataProblems;
import thaumcraft.api.data.StartupDefinitionSources;

import lorlelix.ClusterMetals;

public final class AddonEvents {
    private static final EventGroup GROUP = EventGroup.of("WitchingGadgetsEvents");
    /**
     * Startup event: scripts receive a Metals instance and call create on it.
     */
    private static final EventHandler METALS = GROUP.startup("clusterMetals", () -> Metals.class);
    private static final EventHandler FOCI = GROUP.server("terraformerFoci", () -> PackRowsEvent.class);

    public static void register() {
        GROUP.register();
    }

    public static void startup() {
        // With no listeners the method returns before replace, so the problem list is not touched.
        if (!METALS.hasListeners()) return;

        var metals = new Metals();
        METALS.post(ScriptType.STARTUP, metals);

        var seen = new HashSet<String>();
        var errors = new ArrayList<String>();
        for (var definition : metals.rows) {
            var data = definition.data();
            try {
                // Decoding happens before the duplicate check, so a malformed row is reported with
                // the decoder's message, not as a duplicate.
                var metal = ClusterMetals.decode(data);
                var key = metal.id().toString();
                if (seen.contains(key))
                    throw new IllegalArgumentException("duplicate cluster metal " + key);

                // Rows are registered one at a time, so an exception for one row is caught for
                // that row alone and later rows still go through.
                var rows = new JsonArray();
                rows.add(data);
                StartupDefinitionSources.registerScriptRows("cluster_metals", rows);
                // The id is marked seen only after registration succeeds, so a failed row never
                // blocks a later row with the same id.
                seen.add(key);
            } catch (RuntimeException exception) {
                // The message gives the script location and the raw id, since the decoded metal
                // may not exist when decoding failed.
                var message = definition.source() + " id=" + data.get("id") + ": " + exception.getMessage();
                errors.add(message);
                ScriptType.STARTUP.console.warn(message);
            }
        }
        // Called even when errors is empty, once every draft has been tried.
        PackDataProblems.replace("witchinggadgets/cluster_metal_scripts", errors);
    }

    public static void generate(DataPackEventJS event) {
        new PackRowsEvent().publish(FOCI, event, "witchinggadgets/terraformer_foci");
    }

    public static class Metals extends EventJS {
        private record Draft(JsonObject data, String source) {
        }

        private final List<Draft> rows = new ArrayList<>();

        /**
         * Stores the row with the calling script's location, or startup_scripts when none is
         * found, and returns a Row built from its data.
         */
        public PackRowsEvent.Row create(String id, int color, String oreTag, String ingotTag) {
            var data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("color", color);
            data.addProperty("ore_tag", oreTag);
            data.addProperty("ingot_tag", ingotTag);
            var source = PackRowsEvent.scriptLocation();
            rows.add(new Draft(data, source == null ? "startup_scripts" : source));
            return new PackRowsEvent.Row(data);
        }
    }
}
