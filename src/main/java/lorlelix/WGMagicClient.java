/*
 * Wires the mod's client side to Forge events: block entity renderers, item tint and model
 * property hooks for metal clusters, the spinning screen, and cache resets for cluster colours.
 * Both cluster hooks read ClusterColors.get(metal), index 0 for the tint and index 1 for the model
 * type, so clearing the cache on a resource reload or tag update makes them sample again. draw()
 * renders the spinning wheel and mirror pump from OBJ models, and EffectIcon draws effect icons
 * from a sprite sheet.
 */
package lorlelix;

import java.util.function.IntSupplier;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class WGMagicClient {
  public static void register(IEventBus bus) {
    bus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, e -> {
      e.registerBlockEntityRenderer(Content.TERRAFORMER_TILE.get(), TerraformRenderer::new);
      e.registerBlockEntityRenderer(Content.TERRAFORM_FOCUS_TILE.get(), TerraformRenderer.FocusRenderer::new);
      // The spinning wheel and mirror pump need no renderer state of their own, so each renderer
      // is a lambda that hands the tile to draw() with the model's name.
      e.registerBlockEntityRenderer(Content.SPINNING_TILE.get(), c -> (tile, partial, pose, buffers, light, overlay) -> draw("spinning_wheel", tile, pose, buffers, light, overlay));
      e.registerBlockEntityRenderer(Content.PUMP_TILE.get(), c -> (tile, partial, pose, buffers, light, overlay) -> draw("mirror_pump", tile, pose, buffers, light, overlay));
    });
    // Layer 0 is the metal; the overlay keeps its own colours.
    bus.addListener(EventPriority.NORMAL, false, RegisterColorHandlersEvent.Item.class, e ->
      Metallurgy.CLUSTERS.forEach((metal, item) -> e.register((stack, layer) -> layer == 0 ? ClusterColors.get(metal)[0] : -1, item.get())));
    // The colours are sampled from textures of tagged items, so either reload drops them.
    bus.addListener(EventPriority.NORMAL, false, RegisterClientReloadListenersEvent.class, e -> e.registerReloadListener((ResourceManagerReloadListener) r -> ClusterColors.clear()));
    // Tag updates arrive on the game's event bus, not on the mod bus passed in.
    MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TagsUpdatedEvent.class, e -> ClusterColors.clear());
    // Screen and item property registration are queued with enqueueWork so they run on the main
    // thread rather than during parallel setup.
    bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, e -> e.enqueueWork(() -> {
      MenuScreens.m_96206_(Content.SPINNING_MENU.get(), SpinningScreen::new);
      Metallurgy.CLUSTERS.forEach((metal, item) -> ItemProperties.m_174570_(item.get(), new ResourceLocation("witchinggadgets", "cluster_type"), new ClampedItemPropertyFunction() {
        public float m_142187_(ItemStack s, ClientLevel l, LivingEntity en, int seed) { return ClusterColors.get(metal)[1]; }
        // The model overrides test 1 and 2, so the type is not clamped to 0..1.
        @Override public float m_141951_(ItemStack s, ClientLevel l, LivingEntity en, int seed) { return m_142187_(s, l, en, seed); }
      }));
    }));
  }

  // Draws the one group of the placeholder model of that name, turned by the block's facing (the models face south).
  static void draw(String name, BlockEntity tile, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
    pose.m_85836_();
    // Moves to the block's centre on x and z only, so the rotation turns the model about its
    // middle and its base stays at the block's floor.
    pose.m_85837_(0.5D, 0D, 0.5D);
    // Rotates about the vertical axis by the negative of the facing's angle. Every block drawn
    // here must have the wheel's FACING property.
    pose.m_252781_(Axis.f_252436_.m_252977_(-tile.m_58900_().m_61143_(SpinningWheel.FACING).m_122435_()));
    var out = buffers.m_6299_(RenderType.m_110458_(new ResourceLocation("witchinggadgets", "textures/models/" + name + ".png")));
    LegacyObj.get(new ResourceLocation("witchinggadgets", "models/" + name + ".obj")).draw(name, pose, out, light, overlay, 0xFFFFFF, 1f);
    // Pops the pose pushed above so that later renderers see it unchanged.
    pose.m_85849_();
  }

  /** Draws an effect's icon from the mod's sheet of 18-pixel cells, eight to a row. */
  public static class EffectIcon implements IClientMobEffectExtensions {
    private final IntSupplier index;

    public EffectIcon(IntSupplier index) { this.index = index; }

    private boolean draw(GuiGraphics g, int x, int y) {
      int i = index.getAsInt();
      // Cell i sits at column i % 8 and row i / 8, so index 10 reads 18 pixels from u 36, v 18.
      g.m_280218_(new ResourceLocation("witchinggadgets", "textures/gui/effects.png"), x, y, i % 8 * 18, i / 8 * 18, 18, 18);
      return true;
    }

    /**
     * Returning true tells Forge the icon is drawn, so the default one is not. The offsets place
     * the 18-pixel cell inside each slot.
     */
    @Override public boolean renderInventoryIcon(MobEffectInstance e, EffectRenderingInventoryScreen<?> s, GuiGraphics g, int x, int y, int blitOffset) { return draw(g, x + 6, y + 7); }
    @Override public boolean renderGuiIcon(MobEffectInstance e, Gui gui, GuiGraphics g, int x, int y, float z, float alpha) { return draw(g, x + 3, y + 3); }
  }
}
