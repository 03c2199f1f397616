/*
 * Builds the mod's config spec from two switches, both on by default, and a list of metal names.
 * The fields hold the values the built SPEC reads.
 */
package lorlelix;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class WGConfig {
  public static final ForgeConfigSpec SPEC;
  public static final ForgeConfigSpec.BooleanValue CLUSTERS, TRANSMUTATIONS;
  public static final ForgeConfigSpec.ConfigValue<List<? extends String>> TRIPLING_CLUSTERS;
  static {
    var builder = new ForgeConfigSpec.Builder();
    CLUSTERS = builder.define("clusters", true);
    TRANSMUTATIONS = builder.define("transmutations", true);
    // Metals whose forge:clusters/<metal> items get the automatic blast recipe (3 ingots and a
    // nugget) when no explicit recipe matches.
    TRIPLING_CLUSTERS = builder.defineList("tripling_clusters", List.of(), name -> name instanceof String);
    SPEC = builder.build();
  }
}
