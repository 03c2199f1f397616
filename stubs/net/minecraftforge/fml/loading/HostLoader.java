// Stand-in for Forge's mod loader: sets up the classpath's mods, starts servers over a data folder, runs data generation.
package net.minecraftforge.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.forgespi.language.*;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.*;

public class HostLoader {
  public record ModEntry(String getModId, Path root, IEventBus bus) implements IModInfo, IModFileInfo, IModFile {
    public IModFileInfo getOwningFile() { return this; }
    public IModFile getFile() { return this; }
    public Path findResource(String... path) { return root.resolve(String.join("/", path)); }
  }
  private static final List<ModEntry> MODS = new ArrayList<>();
  private static boolean started;

  public static synchronized void start() {
    if (started) return;
    started = true;
    try { load(); } catch (Exception e) { throw new IllegalStateException("Mod loading failed", e); }
  }

  private static void load() throws Exception {
    Bootstrap.m_135870_();
    ClassLoader cl = HostLoader.class.getClassLoader();
    Map<Path, List<ModEntry>> roots = new LinkedHashMap<>();
    for (var url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
      Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
      boolean mods = false;
      for (String line : Files.readAllLines(toml)) {
        // Scans mods.toml line by line and takes quoted modId values only inside [[mods]] tables,
        // where Forge parses the file as full TOML.
        if (line.strip().startsWith("[")) mods = line.strip().equals("[[mods]]");
        else if (mods && line.matches("\\s*modId\\s*=.*")) roots.computeIfAbsent(root, r -> new ArrayList<>()).add(new ModEntry(line.replaceAll(".*=\\s*\"(.*)\".*", "$1"), root, new EventBus()));
      }
    }
    roots.values().forEach(MODS::addAll);
    ModList.get().mods.addAll(MODS);
    dev.latvian.mods.kubejs.KubeJS.startup();
    for (var root : roots.entrySet()) {
      List<Class<?>> classes = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root.getKey())) {
        for (Path p : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
          String name = root.getKey().relativize(p).toString().replace(File.separatorChar, '.');
          try { classes.add(Class.forName(name.substring(0, name.length() - 6), false, cl)); } catch (LinkageError e) { System.out.println("Skipped " + name + ": " + e); }
        }
      }
      for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) {
        ModLoadingContext.get().active = entry(root.getValue(), c.getAnnotation(Mod.class).value());
        c.getDeclaredConstructor().newInstance();
      }
      for (Class<?> c : classes) {
        Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
        // Only subscribers that list CLIENT are registered, as Forge does on a client; a dedicated
        // server would take the DEDICATED_SERVER ones instead.
        if (s == null || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
        (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? entry(root.getValue(), s.modid()).bus : MinecraftForge.EVENT_BUS).register(c);
      }
    }
    // Registry and setup events all run here on one thread, mod by mod in MODS order, while Forge
    // dispatches the setup events to mods in parallel.
    for (IForgeRegistry<?> registry : ForgeRegistries.ALL) postAll(() -> new RegisterEvent(registry));
    postAll(FMLCommonSetupEvent::new);
    postAll(FMLClientSetupEvent::new);
    net.minecraft.client.Minecraft.start(e -> postAll(() -> e));
  }

  private static ModEntry entry(List<ModEntry> root, String id) {
    return root.stream().filter(m -> id.isEmpty() || m.getModId.equals(id)).findFirst().orElseThrow(() -> new IllegalStateException("Mod " + id + " is not in its mods.toml"));
  }

  private static void postAll(Supplier<Event> event) {
    for (ModEntry m : MODS) { ModLoadingContext.get().active = m; m.bus.post(event.get()); }
  }

  // Every data/<namespace>/<kind>/**.json of the folder, by namespace:path.
  private static Map<ResourceLocation, JsonObject> read(Path data, String kind) throws IOException {
    Map<ResourceLocation, JsonObject> out = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
    if (Files.isDirectory(data.resolve("data"))) try (Stream<Path> files = Files.walk(data.resolve("data"))) {
      for (Path f : files.filter(f -> f.toString().endsWith(".json")).toList()) {
        String path = data.resolve("data").relativize(f).toString().replace(File.separatorChar, '/'), ns = path.substring(0, path.indexOf('/'));
        if (path.startsWith(ns + "/" + kind + "/")) try (Reader r = Files.newBufferedReader(f)) {
          out.put(new ResourceLocation(ns, path.substring(ns.length() + kind.length() + 2, path.length() - 5)), JsonParser.parseReader(r).getAsJsonObject());
        }
      }
    }
    return out;
  }

  // A tag's items: item ids and nested #tags (unknown ones are left out), in file order.
  private static List<Item> tag(ResourceLocation id, Map<ResourceLocation, JsonObject> files, Map<ResourceLocation, List<Item>> done) {
    if (done.containsKey(id)) return Objects.requireNonNull(done.get(id), () -> "Item tag #" + id + " contains itself");
    done.put(id, null);
    Set<Item> items = new LinkedHashSet<>();
    for (JsonElement v : files.get(id).getAsJsonArray("values")) {
      String ref = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
      ResourceLocation key = new ResourceLocation(ref.replace("#", ""));
      // Unknown ids and tags are left out with a message, while vanilla refuses to load a tag that
      // misses a required entry; the object form's required flag is never read.
      if (ref.startsWith("#") && files.containsKey(key)) items.addAll(tag(key, files, done));
      else if (!ref.startsWith("#") && ForgeRegistries.ITEMS.containsKey(key)) items.add(ForgeRegistries.ITEMS.getValue(key));
      else System.out.println("Item tag #" + id + ": unknown " + ref + " left out");
    }
    done.put(id, List.copyOf(items));
    return done.get(id);
  }

  public static synchronized MinecraftServer startServer(Path dataFolder) throws IOException {
    start();
    MinecraftServer server = new MinecraftServer();
    new ServerLevel(server);
    Map<ResourceLocation, JsonObject> tagFiles = read(dataFolder, "tags/items"), recipes = read(dataFolder, "recipes");
    Map<ResourceLocation, List<Item>> tags = new LinkedHashMap<>();
    Map<ResourceLocation, Collection<Holder<Item>>> held = new LinkedHashMap<>();
    Map<TagKey<Item>, List<Item>> bound = new LinkedHashMap<>();
    for (ResourceLocation id : tagFiles.keySet()) {
      List<Item> items = tag(id, tagFiles, tags);
      held.put(id, items.stream().<Holder<Item>>map(i -> new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256913_, ForgeRegistries.ITEMS.getKey(i)), i)).toList());
      bound.put(TagKey.m_203882_(Registries.f_256913_, id), items);
    }
    AddReloadListenerEvent reload = new AddReloadListenerEvent(new ICondition.IContext() {
      @SuppressWarnings({ "unchecked", "rawtypes" })
      public <T> Map<ResourceLocation, Collection<Holder<T>>> getAllTags(ResourceKey<? extends Registry<T>> registry) { return registry.equals(Registries.f_256913_) ? (Map) held : Map.of(); }
    }, RegistryAccess.BUILTIN);
    MinecraftForge.EVENT_BUS.post(reload);
    // Only ResourceManagerReloadListener instances run, at once and over a bare ResourceManager,
    // while Minecraft runs every listener's prepare and apply stages.
    for (PreparableReloadListener l : reload.getListeners()) if (l instanceof ResourceManagerReloadListener r) r.m_6213_(new ResourceManager() {});
    ForgeRegistries.ITEMS.tags().bind(bound);
    server.m_129894_().load(recipes);
    dev.latvian.mods.kubejs.KubeJS.serverData();
    thaumcraft.api.data.PackDataTable.reloadAll(dataFolder);
    MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(RegistryAccess.BUILTIN, false, false));
    System.out.println("Server over " + dataFolder + ": " + tags.size() + " item tags, " + recipes.size() + " recipe files");
    return server;
  }

  public static synchronized void runData(Path out) {
    start();
    DataGenerator generator = new DataGenerator(out);
    postAll(() -> new GatherDataEvent(generator));
    generator.m_123917_();
  }

  // Args: [--datagen OUT] [--data-folder DIR]
  public static void main(String[] args) throws IOException {
    List<String> a = List.of(args);
    start();
    System.out.println("Mods: " + MODS.stream().map(ModEntry::getModId).toList());
    for (IForgeRegistry<?> r : ForgeRegistries.ALL)
      System.out.println("Registered " + r + " (" + r.getKeys().size() + " in all): " + r.getKeys().stream().filter(k -> !k.m_135827_().equals("minecraft")).map(Object::toString).sorted().toList());
    for (var c : ModLoadingContext.get().configs) c.getSpec().values.forEach((path, v) -> System.out.println("Config " + c.getModId() + " " + c.getType() + " " + path + " = " + v.get()));
    if (a.contains("--datagen")) runData(Path.of(a.get(a.indexOf("--datagen") + 1)));
    if (a.contains("--data-folder")) startServer(Path.of(a.get(a.indexOf("--data-folder") + 1)));
  }
}
