package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraftforge.registries.ForgeRegistries;

class StartTest {
  @Test void loaderRegistersTheMod() {
    TestHost.server();
    assertTrue(ForgeRegistries.BLOCKS.containsKey(new net.minecraft.resources.ResourceLocation("witchinggadgets", "spinning_wheel")));
  }
}
