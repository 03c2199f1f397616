// Stand-in for Minecraft.
package net.minecraft.data;

import com.google.gson.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
  CompletableFuture<?> m_213708_(CachedOutput output);
  String m_6055_();
  interface Factory<T extends DataProvider> { T create(PackOutput output); }

  // saveStable: "type" and "parent" first, other keys sorted, two-space indent.
  static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
    // Writes on the calling thread and returns a finished future, while Minecraft writes on a
    // background executor and records a hash.
    try {
      output.m_213871_(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)).getBytes(StandardCharsets.UTF_8));
      return CompletableFuture.completedFuture(null);
    } catch (IOException e) { return CompletableFuture.failedFuture(e); }
  }

  private static JsonElement sorted(JsonElement e) {
    if (e instanceof JsonArray a) { JsonArray r = new JsonArray(); a.forEach(x -> r.add(sorted(x))); return r; }
    if (!(e instanceof JsonObject o)) return e;
    JsonObject r = new JsonObject();
    o.keySet().stream().sorted(Comparator.comparingInt((String k) -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2).thenComparing(k -> k))
      .forEach(k -> r.add(k, sorted(o.get(k))));
    return r;
  }
}
