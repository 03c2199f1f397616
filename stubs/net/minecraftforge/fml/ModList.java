// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  public final List<IModInfo> mods = new ArrayList<>();
  public static ModList get() { return INSTANCE; }
  public List<IModInfo> getMods() { return mods; }
  public boolean isLoaded(String modId) { return mods.stream().anyMatch(m -> m.getModId().equals(modId)); }
}
