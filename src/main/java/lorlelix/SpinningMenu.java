/*
 * Builds the spinning wheel's container menu: six wheel slots, then the player's 27 inventory
 * slots and 9 hotbar slots. It also syncs two numbers, progress and duration, which the screen
 * reads through progress() and duration(). On a side that has the wheel's tile, the slots and
 * numbers read and write the tile directly. Quick moves shift stacks between the wheel and the
 * player by slot index.
 */
package lorlelix;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SpinningMenu extends AbstractContainerMenu
{
	private final Container wheel;
	private final ContainerData data;

	public SpinningMenu(int id, Inventory inv, BlockPos pos)
	{
		super(Content.SPINNING_MENU.get(), id);
		// A client that has not received the wheel yet gets empty stand-ins until the slots sync.
		if (inv.f_35978_.m_9236_().m_7702_(pos) instanceof SpinningWheel.Tile tile)
		{
			wheel = tile;
			data = new ContainerData()
			{
				@Override
				public int m_6413_(int i)
				{
					// Index 0 is progress; any other index reads duration.
					return i == 0 ? tile.progress : tile.duration;
				}

				@Override
				public void m_8050_(int i, int value)
				{
					if (i == 0)
						tile.progress = value;
					else
						tile.duration = value;
				}

				@Override
				public int m_6499_()
				{
					return 2;
				}
			};
		}
		else
		{
			wheel = new SimpleContainer(6);
			data = new SimpleContainerData(2);
		}
		// Five input slots sit in a row at y 17, then comes output slot 5, which refuses any stack
		// a player tries to place.
		for (int i = 0; i < 5; i++)
			m_38897_(new Slot(wheel, i, 26 + i * 18, 17));
		m_38897_(new Slot(wheel, 5, 80, 53)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return false;
			}
		});
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			m_38897_(new Slot(inv, col, 8 + col * 18, 142));
		m_38884_(data);
	}

	public int progress()
	{
		return data.m_6413_(0);
	}

	public int duration()
	{
		return data.m_6413_(1);
	}

	@Override
	public ItemStack m_7648_(Player p, int index)
	{
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack moved = stack.m_41777_();
		// Wheel slots 0 to 5 move into the player's inventory, the player's stacks into inputs 0
		// to 4 only.
		if (index < 6 ? !m_38903_(stack, 6, 42, true) : !m_38903_(stack, 0, 5, false))
			return ItemStack.f_41583_;
		// An emptied source slot is cleared; a partial move only marks the slot as changed.
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		slot.m_142406_(p, stack);
		return moved;
	}

	@Override
	public boolean m_6875_(Player p)
	{
		return wheel.m_6542_(p);
	}
}
