/*
 * Defines a facing block whose block entity draws essentia one unit at a time from mirrors behind
 * it and offers it on its front face. On the server, the ticker asks the transport in front which
 * aspect it wants, then looks for a mirror that can give one unit of it. The entity holds that
 * single unit until takeEssentia drains it through the front. retryUntil spaces out these
 * attempts, and changed marks the entity dirty and sends a block update at most once every five
 * ticks. The saved data doubles as the client sync tag.
 */
package lorlelix;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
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
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.config.TCConfig;
import tc4revival.content.EssentiaMirrorBlockEntity;
import tc4revival.content.EssentiaTransport;
import tc4revival.network.EssentiaSourcePacket;

import thaumcraft.api.aspects.IEssentiaTransport;

public class MirrorPump extends BaseEntityBlock {
    public MirrorPump() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(4, 9).m_60922_((state, level, pos, type) -> false).m_60955_());
        // Facing defaults to north until placement sets it from the context.
        m_49959_(f_49792_.m_61090_().m_61124_(SpinningWheel.FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        b.m_61104_(SpinningWheel.FACING);
    }

    public BlockState m_5573_(BlockPlaceContext c) {
        return m_49966_().m_61124_(SpinningWheel.FACING, c.m_8125_());
    }

    public RenderShape m_7514_(BlockState s) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public BlockEntity m_142194_(BlockPos p, BlockState s) {
        return new Tile(p, s);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level l, BlockState s, BlockEntityType<T> t) {
        // No ticker is returned on the client, so the pull logic runs only on the server.
        return l.f_46443_ ? null : m_152132_(t, Content.PUMP_TILE.get(), (level, pos, state, entity) -> Tile.tick(level, pos, state, (Tile) entity));
    }

    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        // East, west and south each trim four pixels off one side (x from 4, x to 12, z from 4);
        // north and any other value use a full cube.
        return switch (s.m_61143_(SpinningWheel.FACING)) {
            case EAST -> Block.m_49796_(4, 0, 0, 16, 16, 16);
            case WEST -> Block.m_49796_(0, 0, 0, 12, 16, 16);
            case SOUTH -> Block.m_49796_(0, 0, 4, 16, 16, 16);
            default -> Shapes.m_83144_();
        };
    }

    public static class Tile extends BlockEntity implements IEssentiaTransport {
        public Aspect aspect;
        public int amount;
        /**
         * retryUntil is a game time before which tick does nothing. lastSyncTick starts at
         * Long.MIN_VALUE, so the first changed call always syncs, and adding 5 to it cannot
         * overflow.
         */
        private long retryUntil, lastSyncTick = Long.MIN_VALUE;

        public Tile(BlockPos p, BlockState s) {
            super(Content.PUMP_TILE.get(), p, s);
        }

        public Direction facing() {
            return m_58900_().m_61143_(SpinningWheel.FACING);
        }

        public static void tick(Level l, BlockPos p, BlockState s, Tile tile) {
            // Holding any essentia stops the pull, which caps the buffer at one unit.
            if (!TCConfig.SERVER.allowMirrors.get() || tile.amount >= 1 || l.m_46467_() < tile.retryUntil)
                return;
            BlockPos front = p.m_121945_(tile.facing());
            // If the front position is not loaded or holds no EssentiaTransport, the pump waits 10
            // ticks before checking again.
            if (!l.m_46805_(front) || !(l.m_7702_(front) instanceof EssentiaTransport transport)) {
                tile.retryUntil = l.m_46467_() + 10;
                return;
            }
            // The front neighbour is asked for its suction on the face pointing back at the pump.
            // If there is no suction, or the aspect differs from one already held, the pump waits
            // 5 ticks.
            Aspect a = transport.suctionType(tile.facing().m_122424_());
            if (a == null || tile.aspect != null && !tile.aspect.equals(a)) {
                tile.retryUntil = l.m_46467_() + 5;
                return;
            }
            // Mirrors are tried in the order mirrors() returns. The first one that gives up a unit
            // supplies it, and a packet with both positions and the aspect colour is sent.
            for (EssentiaMirrorBlockEntity mirror : tile.mirrors())
                if (mirror.takeFromContainer(a, 1)) {
                    tile.aspect = a;
                    tile.amount = 1;
                    tile.retryUntil = l.m_46467_() + 5;
                    tile.changed();
                    EssentiaSourcePacket.send((ServerLevel) l, p, mirror.m_58899_(), a.color());
                    return;
                }
            // No mirror gave up the aspect, so the next attempt is 10 ticks away.
            tile.retryUntil = l.m_46467_() + 10;
        }

        // Visible mirrors behind the pump, within 8 blocks, ordered by height, sideways offset, then distance.
        public List<EssentiaMirrorBlockEntity> mirrors() {
            ArrayList<EssentiaMirrorBlockEntity> out = new ArrayList<>();
            // Without a level there is nothing to scan, so the list is empty.
            if (f_58857_ == null)
                return out;
            Direction rear = facing().m_122424_();
            // Scans every chunk overlapping eight blocks either side. For example, x 20 gives
            // (12>>4)=0 to (28>>4)=1, so chunks 0 and 1. Chunks that come back null are skipped
            // rather than loaded.
            for (int x = (f_58858_.m_123341_() - 8) >> 4; x <= (f_58858_.m_123341_() + 8) >> 4; ++x)
                for (int z = (f_58858_.m_123343_() - 8) >> 4; z <= (f_58858_.m_123343_() + 8) >> 4; ++z) {
                    LevelChunk c = f_58857_.m_7726_().m_62227_(x, z, false);
                    if (c == null)
                        continue;
                    for (BlockEntity be : c.m_62954_().values())
                        if (be instanceof EssentiaMirrorBlockEntity mirror && !be.m_58901_()) {
                            BlockPos delta = be.m_58899_().m_121996_(f_58858_);
                            // length projects the offset onto the rear direction, and width takes
                            // the other horizontal axis. With rear facing west and offset (-3, 2,
                            // 1), length is 3 and width is 1. Only a length of 1 to 7 counts as
                            // behind.
                            int length = delta.m_123341_() * rear.m_122429_() + delta.m_123343_() * rear.m_122431_();
                            int width = rear.m_122434_() == Direction.Axis.X ? delta.m_123343_() : delta.m_123341_();
                            if (length > 0 && length < 8 && Math.abs(delta.m_123342_()) <= 8 && Math.abs(width) <= 8 && canSee(mirror))
                                out.add(mirror);
                        }
                }
            // Lower mirrors come first. Ties are broken by the absolute sideways coordinate, which
            // for one pump gives the same order as the offset, and then by the same length
            // measure, nearest first.
            out.sort(Comparator.comparingInt((EssentiaMirrorBlockEntity m) -> m.m_58899_().m_123342_()).thenComparingInt(m -> rear.m_122434_() == Direction.Axis.X ? m.m_58899_().m_123343_() : m.m_58899_().m_123341_()).thenComparingInt(m -> {
                BlockPos d = m.m_58899_().m_121996_(f_58858_);
                return d.m_123341_() * rear.m_122429_() + d.m_123343_() * rear.m_122431_();
            }));
            return out;
        }

        public boolean canSee(EssentiaMirrorBlockEntity mirror) {
            Direction rear = facing().m_122424_();
            // The ray runs from the centre of the block directly behind the pump to the centre of
            // the block in front of the mirror's face, ignoring fluids.
            Vec3 start = Vec3.m_82512_(f_58858_).m_82520_(rear.m_122429_(), rear.m_122430_(), rear.m_122431_());
            Direction f = mirror.facing();
            Vec3 end = new Vec3(mirror.m_58899_().m_123341_() + .5 + f.m_122429_(), mirror.m_58899_().m_123342_() + .5 + f.m_122430_(), mirror.m_58899_().m_123343_() + .5 + f.m_122431_());
            BlockHitResult hit = f_58857_.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
            // A clear ray, or one whose first hit is the pump itself or the mirror, counts as
            // seeing the mirror.
            return hit.m_6662_() == HitResult.Type.MISS || hit.m_82425_().equals(f_58858_) || hit.m_82425_().equals(mirror.m_58899_());
        }

        public void changed() {
            m_6596_();
            // The entity is marked dirty on every call, but the block update is sent only on the
            // server and at most once per five game ticks.
            if (f_58857_ != null && !f_58857_.f_46443_ && f_58857_.m_46467_() >= lastSyncTick + 5) {
                lastSyncTick = f_58857_.m_46467_();
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
            }
        }

        /**
         * Only the front face connects and can output. The pump never accepts input and reports no
         * suction, so it only acts as a source.
         */
        public boolean connectable(Direction f) {
            return f == facing();
        }

        public boolean canInput(Direction f) {
            return false;
        }

        public boolean canOutput(Direction f) {
            return connectable(f);
        }

        public Aspect suctionType(Direction f) {
            return null;
        }

        public int suction(Direction f) {
            return 0;
        }

        public int minimumSuction() {
            return 0;
        }

        public Aspect essentiaType(Direction f) {
            return aspect;
        }

        public int essentiaAmount(Direction f) {
            return amount;
        }

        public int addEssentia(Aspect a, int n, Direction f) {
            return 0;
        }

        public int takeEssentia(Aspect a, int n, Direction f) {
            // Only the held aspect is given, and only in full. With a one-unit buffer, the only
            // request that succeeds is n equal to 1; anything else returns 0 and changes nothing.
            if (!canOutput(f) || a == null || !a.equals(aspect) || n <= 0 || amount < n)
                return 0;
            amount -= n;
            // Clearing the aspect once empty lets tick accept whatever aspect the front asks for
            // next.
            if (amount == 0)
                aspect = null;
            changed();
            return n;
        }

        @Override
        protected void m_183515_(CompoundTag t) {
            super.m_183515_(t);
            t.m_128405_("amount", amount);
            if (aspect != null)
                t.m_128359_("aspect", aspect.tag());
        }

        @Override
        public void m_142466_(CompoundTag t) {
            super.m_142466_(t);
            // An aspect the catalog cannot find loads as null and forces amount to 0. Otherwise
            // amount is clamped to 0..1, so a stored 5 loads as 1.
            aspect = TCAspects.catalog().find(t.m_128461_("aspect")).orElse(null);
            amount = aspect == null ? 0 : Math.max(0, Math.min(1, t.m_128451_("amount")));
            if (amount == 0)
                aspect = null;
        }

        public CompoundTag m_5995_() {
            // The client sync tag is the full saved data, so amount and aspect reach the client
            // with each update.
            return m_187482_();
        }

        public ClientboundBlockEntityDataPacket getUpdatePacket() {
            return ClientboundBlockEntityDataPacket.m_195640_(this);
        }

        public Packet m_58483_() {
            // Returns the same packet as getUpdatePacket, which is built from this entity's update
            // tag.
            return getUpdatePacket();
        }
    }
}
