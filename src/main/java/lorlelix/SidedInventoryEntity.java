/*
 * Base for block entities that are also sided containers. Subclasses supply the slots, faces and
 * storage; this class only passes the type, position and state to BlockEntity.
 */
package lorlelix;

import net.minecraft.core.BlockPos;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity whose inventory hoppers and pipes reach through its faces. */
public abstract class SidedInventoryEntity extends BlockEntity implements WorldlyContainer
{
	public SidedInventoryEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}
}
