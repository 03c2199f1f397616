/*
 * Tests metal clusters: their names, how ores are mined into them, metals and problems coming from
 * other data, client tint and model type recomputed on tag updates and reloads, and the tag rows
 * that TagAspectExpansion turns into item entries. Tests that change shared state (a config value,
 * item models, bound tags, the running server) restore it in finally blocks, so later tests see
 * the defaults again.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.loading.HostLoader;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.TCAspects;
import tc4revival.aspect.item.ItemAspects;
import tc4revival.content.SpecialMining;
import thaumcraft.api.data.PackDataProblems;

class MetalsTest {
  /**
   * The path may contain slashes, as with clusters/wgtestmod/osmium_cluster.
   */
  static Item cluster(String path) { TestHost.server(); return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witchinggadgets", path)); }

  @Test void copperClusterIsNamedAndMinedFromOre() {
    Item copper = cluster("copper_cluster");
    ItemStack ore = new ItemStack(Items.COPPER_ORE);
    assertEquals("Copper Cluster", new ItemStack(copper).m_41786_().getString());
    // With clusters enabled, mining copper ore yields the copper cluster. With the config off, the
    // very same ore stack must come back, which assertSame checks by identity.
    assertSame(copper, SpecialMining.mined(ore, 0).m_41720_());
    try {
      WGConfig.CLUSTERS.set(false);
      assertSame(ore, SpecialMining.mined(ore, 0));
    } finally { WGConfig.CLUSTERS.set(true); }
  }

  @Test void otherModsMetalsAndTheirProblems() {
    // A metal from other data keeps its lowercase name in the display name, giving "tin Cluster".
    assertEquals("tin Cluster", new ItemStack(cluster("tin_cluster")).m_41786_().getString());
    assertNotNull(cluster("clusters/wgtestmod/osmium_cluster"));
    String problems = PackDataProblems.get("witchinggadgets/cluster_metals").toString();
    // A problem names the entry index and id, here for an id outside its owner's namespace. A
    // second problem comes from a pack with the wrong format.
    assertTrue(problems.contains("entries[1] id=witchinggadgets:stolen: id must belong to wgtestmod"), problems);
    assertTrue(problems.contains("wgtestbad ") && problems.contains("format must be 1"), problems);
  }

  /**
   * Builds a model whose sprite is one pixel of the given colour, so tint and type derive from a
   * single known value.
   */
  static BakedModel px(int abgr) { return new BakedModel.Of(new TextureAtlasSprite(new SpriteContents(1, 1, new int[] {abgr}))); }

  @Test void clientTintAndTypeFollowTexturesAndReloads() {
    Item item = cluster("copper_cluster");
    ItemStack stack = new ItemStack(item);
    var mc = Minecraft.m_91087_();
    var models = mc.m_91291_().models;
    var type = ItemProperties.m_117829_(item, new ResourceLocation("witchinggadgets", "cluster_type"));
    try {
      models.put(Items.COPPER_ORE, px(0xFF1010C0));
      models.put(Items.COPPER_INGOT, px(0xFF204080));
      // The tint is only read after this event, so the test relies on the event to recompute it
      // from the replaced models.
      MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(null, false, false));
      assertEquals(0xEFB489, mc.getItemColors().m_92676_(stack, 0));
      // Only layer 0 takes the colour; layer 1 stays at -1.
      assertEquals(-1, mc.getItemColors().m_92676_(stack, 1));
      assertEquals(1, type.m_141951_(stack, null, null, 0));
      // Changing only the ingot model and posting again must change the tint, which shows that the
      // ingot colour feeds it.
      models.put(Items.COPPER_INGOT, px(0xFF804020));
      MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(null, false, false));
      assertEquals(0x89B4EF, mc.getItemColors().m_92676_(stack, 0));
      models.put(Items.COPPER_ORE, px(0xFF10C0C0));
      // A new ore model is picked up on reload, moving cluster_type from 1 to 2.
      mc.reload();
      assertEquals(2, type.m_141951_(stack, null, null, 0));
    } finally { models.remove(Items.COPPER_ORE); models.remove(Items.COPPER_INGOT); }
  }

  @Test void tagAspectRowsBecomeItemEntries() {
    TestHost.server();
    // Raw copper must hold 3 terra as a direct entry that came from a tag row.
    assertEquals(3, ItemAspects.direct(new ItemStack(Items.RAW_COPPER)).orElseThrow().amount(TCAspects.catalog().require("terra")));
  }

  /**
   * Expands a document with two tag rows and returns it with single quotes for compact comparison.
   * The results show the forge:none row yields nothing and the tag_aspects key is removed.
   */
  static String expand() {
    var json = JsonParser.parseString("{'entries':[],'witchinggadgets:tag_aspects':[{'tag':'witchinggadgets:metals_mixed','aspects':1},{'tag':'forge:none','aspects':2}]}");
    TagAspectExpansion.expand(json);
    return json.toString().replace('"', '\'');
  }

  @Test void tagAspectsUseStagedTagsElseTheRegistrys() throws Exception {
    TestHost.server();
    try {
      // While the server runs, expansion uses the staged tag contents, copper ore and raw copper,
      // instead of the iron-only binding. Only after ServerStoppedEvent does it fall back to the
      // registry. The finally block restarts the server so later tests have staged tags again.
      ForgeRegistries.ITEMS.tags().bind(Map.of(ItemTags.create(new ResourceLocation("witchinggadgets:metals_mixed")), List.of(Items.IRON_INGOT)));
      assertEquals("{'entries':[{'items':['minecraft:copper_ore','minecraft:raw_copper'],'aspects':1}]}", expand());
      MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(null));
      assertEquals("{'entries':[{'items':['minecraft:iron_ingot'],'aspects':1}]}", expand());
    } finally { HostLoader.startServer(TestHost.DATA); }
  }
}
