/*
 * Runs a directional, animated crafting block whose block entity holds five input slots and one
 * output slot, and advances a spinning recipe each tick on the server only. The block supplies the
 * facing on placement, a hitbox that depends on facing, the server-side ticker, opening the menu
 * on use, and dropping the contents when a different block replaces it. The nested Tile caches the
 * matched recipe behind a dirty flag. Its slot-mutating overrides set that flag for input slots,
 * so the recipe manager is queried again only after inputs change, after loading, or after a
 * craft. Resets and completions save and send a block update through changed(), while counting up
 * only marks the tile changed now and then.
 */
package lorlelix;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class SpinningWheel extends BaseEntityBlock
{
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public SpinningWheel()
	{
		// Hardness 2.5 and blast resistance 6; the last call turns off occlusion, since the shape
		// is narrower than a full block.
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60913_(2.5F, 6F).m_60955_());
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext c)
	{
		// Faces opposite the placer's horizontal look, so the front points back at the player: a
		// player looking north places it facing south.
		return m_49966_().m_61124_(FACING, c.m_8125_().m_122424_());
	}

	@Override
	public RenderShape m_7514_(BlockState s)
	{
		// No baked model is drawn; the block entity renderer draws everything.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c)
	{
		// The box runs the full block length along the facing axis, is 8 pixels thick across it,
		// and is 17 pixels tall. Facing east or west (X axis) gives x 0..16 and z 4..12; north or
		// south gives x 4..12 and z 0..16.
		return s.m_61143_(FACING).m_122434_() == Direction.Axis.X ? Block.m_49796_(0, 0, 4, 16, 17, 12)
				: Block.m_49796_(4, 0, 0, 12, 17, 16);
	}

	@Override
	public BlockEntity m_142194_(BlockPos p, BlockState s)
	{
		return new SpinningWheel.Tile(p, s);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level l, BlockState s, BlockEntityType<T> type)
	{
		// Client levels get no ticker. The helper returns a ticker only when the type is
		// SPINNING_TILE, so the cast to Tile runs only for that type.
		return l.f_46443_ ? null
				: m_152132_(type, Content.SPINNING_TILE.get(), (level, pos, state, entity) -> Tile.tick(level, pos, state, (Tile) entity));
	}

	@Override
	public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (player instanceof ServerPlayer server && l.m_7702_(p) instanceof Tile tile)
			NetworkHooks.openScreen(server, tile, p);
		// Reports a sided success, so both the client and the server treat the click as handled
		// even though only the server opens the screen.
		return InteractionResult.m_19078_(l.f_46443_);
	}

	@Override
	public void m_6810_(BlockState s, Level l, BlockPos p, BlockState next, boolean moving)
	{
		// Contents drop only when the block itself is replaced, not on a mere state change such as
		// a new facing. The super call must still run so the block entity is removed.
		if (s.m_60734_() != next.m_60734_() && l.m_7702_(p) instanceof Tile tile)
			Containers.m_19002_(l, p, tile);
		super.m_6810_(s, l, p, next, moving);
	}

	public static class Tile extends SidedInventoryEntity implements MenuProvider
	{
		/**
		 * Slots 0..4 are inputs and slot 5 is the output; the numbering is fixed by the loops and
		 * the face and slot checks below.
		 */
		private NonNullList<ItemStack> items = NonNullList.m_122780_(6, ItemStack.f_41583_);
		public int progress;
		/**
		 * Overwritten from the matched recipe on every working tick; 120 applies only until a
		 * recipe matches.
		 */
		public int duration = 120;
		/**
		 * Starts true so the first tick, and the first tick after loading, matches a recipe.
		 */
		private boolean dirty = true;
		private SpinningRecipe cachedRecipe;

		public Tile(BlockPos p, BlockState s)
		{
			super(Content.SPINNING_TILE.get(), p, s);
		}

		private boolean inputsEmpty()
		{
			// Looks only at the five inputs; the output slot does not count.
			for (int i = 0; i < 5; i++)
				if (!items.get(i).m_41619_())
					return false;
			return true;
		}

		public static void tick(Level l, BlockPos p, BlockState s, Tile tile)
		{
			// With no inputs, the cache is dropped and dirty is cleared because there is nothing
			// to match. Adding an input through the slot methods sets it again.
			if (tile.inputsEmpty())
			{
				tile.cachedRecipe = null;
				tile.dirty = false;
				if (tile.progress != 0)
				{
					tile.progress = 0;
					tile.changed();
				}
				return;
			}

			// Re-match the recipe only after the inputs changed, or while idle when the cached one no longer matches.
			if (tile.dirty || (tile.progress == 0 && tile.cachedRecipe != null && !tile.cachedRecipe.m_5818_(tile, l)))
			{
				tile.cachedRecipe = l.m_7465_().m_44015_(Content.SPINNING.get(), tile, l).orElse(null);
				tile.dirty = false;
			}
			SpinningRecipe recipe = tile.cachedRecipe;

			if (recipe == null)
			{
				if (tile.progress != 0)
				{
					tile.progress = 0;
					tile.changed();
				}
				return;
			}

			// Read fresh each tick and copied before it is stored, so the recipe's own stack is
			// never placed in a slot.
			ItemStack result = recipe.m_8043_(l.m_9598_());
			ItemStack output = tile.items.get(5);

			tile.duration = recipe.duration();

			// Stalls when the output holds a different item or tags, or when merging would pass
			// the max stack size. Output 60 plus result 8 with max 64 gives 68 > 64, so progress
			// resets to 0 and the wheel waits.
			if (!output.m_41619_() && (!ItemStack.m_150942_(output, result)
					|| output.m_41613_() + result.m_41613_() > output.m_41741_()))
			{
				if (tile.progress != 0)
				{
					tile.progress = 0;
					tile.changed();
				}
				return;
			}

			// Progress reaches the duration after that many ticks, and the craft happens on the
			// following tick. With duration 120 a craft takes 121 ticks.
			if (tile.progress >= tile.duration)
			{
				if (output.m_41619_())
					tile.items.set(5, result.m_41777_());
				else
					output.m_41769_(result.m_41613_());

				// Every craft takes exactly one item from each of the five input slots, whatever
				// the recipe's ingredients are.
				for (int i = 0; i < 5; i++)
					tile.items.get(i).m_41774_(1);

				tile.progress = 0;
				// Forces a new match on the next tick, because a craft may have emptied inputs or
				// left a different set.
				tile.dirty = true;
				tile.changed();
				return;
			}

			tile.progress++;

			// Only marks the tile for saving, about once per 20 game ticks, offset by the packed
			// position so wheels in different places do not all save on the same tick. No block
			// update is sent here.
			final int savePeriod = 20;
			if (((l.m_46467_() + p.m_121878_()) % savePeriod) == 0)
				tile.m_6596_();
		}

		private void changed()
		{
			// Marks the tile for saving, then sends a block update (flag 3) so clients receive the
			// new update tag.
			m_6596_();
			if (f_58857_ != null)
				f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
		}

		@Override
		public void m_142466_(CompoundTag nbt)
		{
			super.m_142466_(nbt);
			// A fresh list makes slots missing from the tag end up empty instead of keeping stale
			// stacks.
			items = NonNullList.m_122780_(6, ItemStack.f_41583_);
			ContainerHelper.m_18980_(nbt, items);
			// Clamps a negative saved progress to 0; the recipe cache is not saved, so dirty
			// forces a new match.
			progress = Math.max(0, nbt.m_128451_("progress"));
			dirty = true;
		}

		@Override
		protected void m_183515_(CompoundTag nbt)
		{
			super.m_183515_(nbt);
			ContainerHelper.m_18973_(nbt, items);
			nbt.m_128405_("progress", progress);
		}

		@Override
		public CompoundTag m_5995_()
		{
			// The update tag is the full saved data, so clients get the items and the progress.
			return m_187482_();
		}

		@Override
		public Packet m_58483_()
		{
			return getUpdatePacket();
		}

		public ClientboundBlockEntityDataPacket getUpdatePacket()
		{
			return ClientboundBlockEntityDataPacket.m_195640_(this);
		}

		@Override
		public int m_6643_()
		{
			return 6;
		}

		@Override
		public boolean m_7983_()
		{
			// Includes the output slot, unlike inputsEmpty.
			return items.stream().allMatch(ItemStack::m_41619_);
		}

		@Override
		public ItemStack m_8020_(int i)
		{
			return items.get(i);
		}

		@Override
		public ItemStack m_7407_(int i, int count)
		{
			ItemStack out = ContainerHelper.m_18969_(items, i, count);
			// Only input changes can change the matched recipe; taking from the output leaves the
			// cache valid.
			if (i < 5)
				dirty = true;
			changed();
			return out;
		}

		@Override
		public ItemStack m_8016_(int i)
		{
			if (i < 5)
				dirty = true;
			return ContainerHelper.m_18966_(items, i);
		}

		@Override
		public void m_6836_(int i, ItemStack stack)
		{
			items.set(i, stack);
			// The stack is already in the list, so this clamp changes the stored stack: a stack of
			// 80 with max 64 is kept as 64.
			stack.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
			if (i < 5)
				dirty = true;
			changed();
		}

		@Override
		public boolean m_6542_(Player p)
		{
			// Valid while this exact tile still occupies its position and the player is within 8
			// blocks of the block centre (squared distance 64).
			return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
					&& p.m_20275_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D, f_58858_.m_123343_() + 0.5D) <= 64D;
		}

		@Override
		public void m_6211_()
		{
			items.clear();
			dirty = true;
			changed();
		}

		@Override
		public int[] m_7071_(Direction d)
		{
			// No side means all six slots, the bottom face exposes only the output, and every
			// other face exposes only the inputs.
			return d == null ? new int[]
			{ 0, 1, 2, 3, 4, 5 } : d == Direction.DOWN ? new int[]
			{ 5 } : new int[]
			{ 0, 1, 2, 3, 4 };
		}

		@Override
		public boolean m_7013_(int slot, ItemStack stack)
		{
			// Only input slots ever accept items.
			return slot >= 0 && slot < 5;
		}

		@Override
		public boolean m_7155_(int slot, ItemStack stack, Direction d)
		{
			return slot < 5;
		}

		@Override
		public boolean m_7157_(int slot, ItemStack stack, Direction d)
		{
			// Automation can extract only from the output slot.
			return slot == 5;
		}

		@Override
		public Component m_5446_()
		{
			return Component.m_237115_("tile.WG_WoodenDevice.spinningWheel");
		}

		@Override
		public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p)
		{
			// The menu receives the position rather than this tile.
			return new SpinningMenu(id, inv, f_58858_);
		}
	}
}
