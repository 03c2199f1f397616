/*
 * Registers one startup and one server script with KubeJS in the static initializer, ahead of any
 * host start. It starts the host over DATA on the first server() call and returns that same server
 * afterwards. level() builds a new ServerLevel on it at each call.
 */
package lorlelix;

import java.nio.file.Path;

import dev.latvian.mods.kubejs.KubeJS;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.script.ScriptType;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.HostLoader;

import lorlelix.compat.kubejs.AddonEvents;

import tc4revival.compat.kubejs.PackRowsEvent;

/** Starts the mod once in the stand-in host, with the test scripts, over the test data folder. */
public final class TestHost {
  /**
   * A relative path, resolved against the working directory the tests run from.
   */
  public static final Path DATA = Path.of("src/test/resources/testdata");
  private static MinecraftServer server;

  static {
    // Startup scripts must be in place before the host loads the mod.
    KubeJS.script(ScriptType.STARTUP, "startup_scripts/metals.js", () -> EventGroup.get("WitchingGadgetsEvents").handler("clusterMetals").listen((AddonEvents.Metals e) -> {
      e.create("witchinggadgets:zinc", 0x9fa3a5, "forge:ores/zinc", "forge:ingots/zinc");
      e.create("witchinggadgets:bad", -1, "forge:ores/Bad Tag", "forge:ingots/bad");
      e.create("witchinggadgets:zinc", -1, "forge:ores/zinc", "forge:ingots/zinc");
    }));
    KubeJS.script(ScriptType.SERVER, "server_scripts/foci.js", () -> EventGroup.get("WitchingGadgetsEvents").handler("terraformerFoci").listen((PackRowsEvent e) ->
      e.add("scripted").set("aspect", "terra").set("biome", "minecraft:desert").set("blocks", java.util.List.of("minecraft:stone"))));
  }

  /**
   * synchronized so concurrent first calls start a single server. A failed start leaves server
   * null to be retried on the next call, and its IOException is rethrown unchecked.
   */
  public static synchronized MinecraftServer server() {
    try {
      if (server == null) server = HostLoader.startServer(DATA);
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    return server;
  }

  /** A fresh level on the shared server. */
  public static ServerLevel level() { return new ServerLevel(server()); }

  private TestHost() {}
}
