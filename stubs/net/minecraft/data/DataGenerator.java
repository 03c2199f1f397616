// Stand-in for Minecraft.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
  private final PackOutput output;
  private final List<DataProvider> providers = new ArrayList<>();
  public DataGenerator(Path out) { output = new PackOutput(out); }

  public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
    T provider = factory.create(output);
    if (run) providers.add(provider);
    return provider;
  }

  // run: each provider in turn, waiting for everything it started.
  public void m_123917_() {
    // Writes every file on each run, with no hash cache that skips unchanged files as in
    // Minecraft.
    for (DataProvider p : providers) { p.m_213708_(CachedOutput.f_236015_).join(); System.out.println("Data provider done: " + p.m_6055_()); }
  }
}
