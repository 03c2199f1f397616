// Stand-in for Minecraft.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.*;

public interface CachedOutput {
  CachedOutput f_236015_ = (path, data) -> { Files.createDirectories(path.getParent()); Files.write(path, data); };
  /**
   * Takes no hash argument, unlike Minecraft's, which also passes a HashCode.
   */
  void m_213871_(Path path, byte[] data) throws IOException;
}
