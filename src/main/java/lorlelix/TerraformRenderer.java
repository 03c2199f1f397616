/*
 * Draws the terraformer and its focus blocks from one OBJ model, both in the world and as items.
 * draw() is the shared path. It draws either the main or the focus groups, the body untinted and
 * the crystal group tinted with an aspect colour, and for a placed focus it also spins the
 * displayed block above the model. Both world renderers take the colour from a required aspect,
 * falling back to white. The item renderer has no level or position and passes null for both.
 * vent() emits particle puffs around a block on the client.
 */
package lorlelix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import tc4revival.aspect.Aspect;
import tc4revival.client.EssentiaVentParticles;

public class TerraformRenderer implements BlockEntityRenderer<Terraformer.Tile>
{
	static final ResourceLocation MODEL = new ResourceLocation("witchinggadgets", "models/terraformer.obj");
	static final ResourceLocation TEXTURE = new ResourceLocation("witchinggadgets", "textures/models/terraformer.png");

	public TerraformRenderer(BlockEntityRendererProvider.Context c)
	{
	}

	@Override
	public void m_6922_(Terraformer.Tile tile, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay)
	{
		draw(pose, buffers, light, overlay, tile.required() == null ? 0xFFFFFF : tile.required().color(), false, null, tile.m_58904_(), tile.m_58899_(),
				partial);
	}

	public static void draw(PoseStack pose, MultiBufferSource buffers, int light, int overlay, int color, boolean focus,
			Terraformer.Focus def, Level level, BlockPos pos, float partial)
	{
		pose.m_85836_();
		// Centres on x and z; focus geometry is shifted down a whole block.
		pose.m_85837_(0.5D, focus ? -1D : 0D, 0.5D);
		LegacyObj model = LegacyObj.get(MODEL);
		VertexConsumer out = buffers.m_6299_(RenderType.m_110458_(TEXTURE));
		// The first group is drawn white (untinted); only the crystal group gets the aspect
		// colour.
		model.draw(focus ? "focus_03" : "main_01", pose, out, light, overlay, 0xFFFFFF, 1f);
		model.draw(focus ? "focus_crystal_04" : "crystals_02", pose, out, light, overlay, color, 1f);
		// Item rendering passes a null level and null focus data, so inventory icons never show
		// the displayed block.
		if (focus && level != null && def != null)
		{
			ItemStack displayed = def.displayedBlock(level, pos);
			if (!displayed.m_41619_())
			{
				// One full turn every 40 ticks of the local player, smoothed by the partial tick.
				// At tick count 50 with partial 0.5 the angle is (10 + 0.5) / 40 * 360 = 94.5
				// degrees.
				float rotation = ((Minecraft.m_91087_().f_91074_.f_19797_ % 40) + partial) / 40f * 360f;
				// Raises the item 21 pixels and scales it to a quarter, then spins it about the Y
				// and Z axes by the same angle.
				pose.m_85837_(0D, 1.3125D, 0D);
				pose.m_85841_(0.25F, 0.25F, 0.25F);
				pose.m_252781_(Axis.f_252436_.m_252977_(rotation));
				pose.m_252781_(Axis.f_252403_.m_252977_(rotation));
				Minecraft.m_91087_().m_91291_().m_269128_(displayed, ItemDisplayContext.NONE, light, overlay, pose, buffers,
						level, 0);
			}
		}
		// Pops the one push above, so the caller's pose stack comes back unchanged.
		pose.m_85849_();
	}

	public static class FocusRenderer implements BlockEntityRenderer<Terraformer.FocusTile>
	{
		public FocusRenderer(BlockEntityRendererProvider.Context c)
		{
		}

		@Override
		public void m_6922_(Terraformer.FocusTile tile, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay)
		{
			// Assumes the block at a focus tile is a Terraformer.Focus; any other block would fail
			// this cast.
			Terraformer.Focus focus = (Terraformer.Focus) tile.m_58900_().m_60734_();
			Aspect aspect = focus.requiredAspect(tile.m_58904_(), tile.m_58899_());
			TerraformRenderer.draw(pose, buffers, light, overlay, aspect == null ? 0xFFFFFF : aspect.color(), true, focus, tile.m_58904_(),
					tile.m_58899_(), partial);
		}
	}

	public static class ItemRenderer extends BlockEntityWithoutLevelRenderer
	{
		private static ItemRenderer instance;

		/**
		 * Created on first call and reused after that.
		 */
		public static ItemRenderer instance()
		{
			if (instance == null)
				instance = new ItemRenderer();
			return instance;
		}

		public ItemRenderer()
		{
			super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
		}

		@Override
		public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light,
				int overlay)
		{
			// The stack's item must be a BlockItem. A non-focus block draws the main model with
			// white crystals.
			Block block = ((BlockItem) stack.m_41720_()).m_40614_();
			Terraformer.Focus focus = block instanceof Terraformer.Focus f ? f : null;
			// Asks for the aspect with no level or position, since an item has neither.
			Aspect aspect = focus == null ? null : focus.requiredAspect(null, null);
			TerraformRenderer.draw(pose, buffers, light, overlay, aspect == null ? 0xFFFFFF : aspect.color(), focus != null, focus, null, null, 0f);
		}
	}

	public static void vent(BlockPos p, int color)
	{
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		// Without a client level there is nowhere to spawn particles.
		if (level == null)
			return;
		// Four rounds over the four horizontal sides give 16 puffs, each 0.6875 blocks from the
		// centre toward its side at height 0.875, just past the block edge.
		for (int j = 0; j < 4; j++)
			for (Direction f : Direction.Plane.HORIZONTAL)
				EssentiaVentParticles.emit(level, p.m_123341_() + 0.5D + f.m_122429_() * 0.6875D, p.m_123342_() + 0.875D,
						p.m_123343_() + 0.5D + f.m_122431_() * 0.6875D, 0.1875D, 0.25D, 0.1875D, color, 2f);
	}
}
