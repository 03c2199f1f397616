/*
 * Implements a terraforming machine block with an essentia-fed block entity, plus data-driven
 * focus blocks placed on top of it that name the aspect to consume and the biome to create. Focus
 * definitions are decoded from pack JSON rows, and register() turns each current definition into a
 * block and a block item. On the server the machine's tile pulls one unit of the focus's aspect
 * from a transport block below every fifth tick while a focus is present. Once per 20-tick cycle,
 * if it holds at least 4 units, it spends them plus 4 earth vis to rewrite one random nearby
 * column's biome. A block event then carries the aspect colour to clients.
 */
package lorlelix;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectNbt;
import tc4revival.aspect.TCAspects;
import tc4revival.content.EssentiaTransport;
import tc4revival.content.WorldBiomeChanges;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectContainer;
import thaumcraft.api.aspects.IEssentiaTransport;
import thaumcraft.api.data.PackDataTable;
import thaumcraft.api.data.PackFields;
import thaumcraft.api.visnet.VisNetHandler;

import witchinggadgets.api.ITerraformFocus;

public class Terraformer extends BaseEntityBlock {
  /**
   * One focus row: aspect and biome are ids, blocks are the item ids cycled for display, legacy is
   * the suffix of the focus block's description id, and enabled gates every lookup below.
   */
  public record FocusDefinition(String aspect, String biome, List<ResourceLocation> blocks, String legacy, boolean enabled) {
    /**
     * Single-display shorthand that parses one id and sets enabled to true.
     */
    public FocusDefinition(String aspect, String biome, String display, String legacy) { this(aspect, biome, List.of(ResourceLocation.parse(display)), legacy, true); }
    /**
     * List.copyOf gives an unmodifiable list and throws on null elements, so a definition's blocks
     * cannot change after construction.
     */
    public FocusDefinition { blocks = List.copyOf(blocks); }
    /**
     * Indexes element 0, so it relies on blocks being non-empty; decode enforces that, but direct
     * construction does not.
     */
    public String display() { return blocks.get(0).toString(); }
    ItemStack displayed(Level level) {
      // Advances one entry per 40 game ticks, e.g. at time 130 with two blocks, 130/40=3 and
      // floorMod(3,2)=1, giving the second block; a null level pins index 0.
      int index = level == null ? 0 : Math.floorMod(level.m_46467_() / 40L, blocks.size());
      var item = ForgeRegistries.ITEMS.getValue(blocks.get(index));
      // An id with no registered item yields the empty stack instead of throwing.
      return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }
  }
  private static final PackDataTable<FocusDefinition> TABLE = PackDataTable.register("witchinggadgets/terraformer_foci", true, Terraformer::decode).builtins("witchinggadgets", "defaults");
  public static final Map<String,FocusDefinition> DEFINITIONS = PackFields.view(TABLE::values);
  /**
   * Filled by register() in DEFINITIONS iteration order and keyed by the same names as
   * DEFINITIONS.
   */
  public static final Map<String,RegistryObject<Block>> FOCI = new LinkedHashMap<>();
  public static final Map<String,RegistryObject<Item>> ITEMS = new LinkedHashMap<>();

  private static FocusDefinition decode(JsonObject row) {
    var blocks = GsonHelper.m_13933_(row, "blocks");
    // An empty array is rejected here because display() and displayed() read element 0.
    if (blocks.size() == 0) throw new IllegalArgumentException("blocks must contain a display block");
    List<ResourceLocation> values = new ArrayList<>();
    for (var element : blocks) {
      var id = ResourceLocation.m_135820_(element.getAsString());
      // tryParse returns null for a malformed id; the message names the failing index, e.g. a bad
      // third element reports blocks[2].
      if (id == null) throw new IllegalArgumentException("Invalid blocks[" + values.size() + "]");
      values.add(id);
    }
    // The legacy fallback is evaluated eagerly, so every row needs an "id" field even when
    // "legacy" is given; enabled defaults to true.
    return new FocusDefinition(PackFields.id(row, "aspect"), PackFields.id(row, "biome"), values, GsonHelper.m_13851_(row, "legacy", row.get("id").getAsString()), GsonHelper.m_13855_(row, "enabled", true));
  }
  /**
   * Only definitions present when this runs get a block and item; the item supplier reads its
   * block through block.get(), so it depends on the block being registered first.
   */
  public static void register() {
    DEFINITIONS.forEach((name, definition) -> {
      String id = "terraform_focus_" + name;
      var block = Content.BLOCKS.register(id, () -> new Focus(name, definition));
      FOCI.put(name, block);
      ITEMS.put(name, Content.ITEMS.register(id, () -> new RenderedItem(block.get())));
    });
    ThaumcraftApi.addWarpToItem(new ResourceLocation("witchinggadgets","terraform_focus_hell"),1);
    ThaumcraftApi.addWarpToItem(new ResourceLocation("witchinggadgets","terraform_focus_taint"),2);
  }
  public Terraformer() {
    // Copies another block's properties, then sets strength 4/9, turns off occlusion, and supplies
    // a four-argument predicate that always answers false.
    super(Properties.m_60926_(Blocks.f_50075_).m_60913_(4F,9F).m_60955_().m_60922_((a,b,c,d)->false));
  }
  @Override public String m_7705_() { return "tile.WG_MetalDevice.terraformer"; }
  /**
   * ENTITYBLOCK_ANIMATED skips the baked model, so all drawing is left to the block entity
   * renderer.
   */
  @Override public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }
  @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new Tile(pos,state); }
  @Override public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
    // Clients get no ticker; on the server the helper returns a ticker only when the requested
    // type is TERRAFORMER_TILE.
    return level.f_46443_ ? null : m_152132_(type, Content.TERRAFORMER_TILE.get(), (l,p,s,t)->Tile.tick(l,p,s,(Tile)t));
  }
  /**
   * Resolution order: a block entity that is a focus, then a block that is a focus, then a
   * definition found by the block's registry id; returns null when none applies or the definition
   * is disabled.
   */
  public static ITerraformFocus focus(Level level, BlockPos pos) {
    var be = level.m_7702_(pos);
    if (be instanceof ITerraformFocus focus) return focus;
    var block = level.m_8055_(pos).m_60734_();
    if (block instanceof ITerraformFocus focus) return focus;
    var key = ForgeRegistries.BLOCKS.getKey(block);
    // The key string has the "namespace:path" form, so only DEFINITIONS entries keyed that way
    // match here.
    var data = key == null ? null : DEFINITIONS.get(key.toString());
    // The anonymous focus keeps the definition found at lookup time; an aspect missing from the
    // catalog makes requiredAspect return null.
    return data != null && data.enabled() ? new ITerraformFocus() {
      public Aspect requiredAspect(Level l,BlockPos p){ return TCAspects.catalog().find(data.aspect()).orElse(null); }
      public ResourceKey<Biome> createdBiome(Level l,BlockPos p){ return ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.parse(data.biome())); }
      public ItemStack displayedBlock(Level l,BlockPos p){ return data.displayed(l); }
    } : null;
  }
  public static class Focus extends BaseEntityBlock implements ITerraformFocus {
    public final String name; public final FocusDefinition definition;
    public Focus(String name, FocusDefinition data) { super(Properties.m_60926_(Blocks.f_50075_).m_60913_(4F,9F).m_60955_().m_60922_((a,b,c,d)->false)); this.name=name; this.definition=data; }
    @Override public String m_7705_() { return "tile.WG_MetalDevice.tfFocus" + definition.legacy(); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new FocusTile(pos,state); }
    /**
     * Taint and mushroom foci use a full cube; others use a 12x12 footprint inset 2 pixels on each
     * side and 12 pixels high.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return name.equals("taint") || name.equals("mushroom") ? Shapes.m_83144_() : Block.m_49796_(2,0,2,14,12,14); }
    /**
     * Each method looks its definition up again by name, so a removed or disabled row makes the
     * focus answer null or an empty stack.
     */
    public Aspect requiredAspect(Level l,BlockPos p){ var d = DEFINITIONS.get(name); return d != null && d.enabled() ? TCAspects.catalog().find(d.aspect()).orElse(null) : null; }
    public ResourceKey<Biome> createdBiome(Level l,BlockPos p){ var d = DEFINITIONS.get(name); return d != null && d.enabled() ? ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(d.biome())) : null; }
    public ItemStack displayedBlock(Level l,BlockPos p){ var d = DEFINITIONS.get(name); return d != null && d.enabled() ? d.displayed(l) : ItemStack.f_41583_; }
  }
  public static class FocusTile extends BlockEntity { public FocusTile(BlockPos pos, BlockState state) { super(Content.TERRAFORM_FOCUS_TILE.get(), pos,state); } }
  public static class RenderedItem extends BlockItem { public RenderedItem(Block block) { super(block,new Item.Properties()); }
    /**
     * Block items are drawn through the shared custom renderer rather than a baked item model.
     */
    @Override public void initializeClient(java.util.function.Consumer<IClientItemExtensions> properties) { properties.accept(new IClientItemExtensions(){ public BlockEntityWithoutLevelRenderer getCustomRenderer(){ return TerraformRenderer.ItemRenderer.instance(); } }); } }

  public static class Tile extends BlockEntity implements IAspectContainer, IEssentiaTransport {
    /**
     * stored holds collected essentia, ticks counts 0..19 through a transform cycle, and drawDelay
     * paces essentia pulls.
     */
    public AspectAmounts stored=new AspectAmounts(); public int ticks; public int drawDelay;
    public Tile(BlockPos p,BlockState s){ super(Content.TERRAFORMER_TILE.get(),p,s); }
    /**
     * The required aspect comes from the focus one block above; it is null without a level or
     * focus.
     */
    public Aspect required(){ if(f_58857_==null)return null; var f=focus(f_58857_,f_58858_.m_7494_()); return f==null?null:f.requiredAspect(f_58857_,f_58858_.m_7494_()); }
    public static void tick(Level l, BlockPos p, BlockState s, Tile tile) {
      tile.ticks++; var focus=focus(l,p.m_7494_()); var aspect=tile.required(); if(focus!=null&&aspect!=null){
      // drawDelay advances only while a focus and aspect exist, so pulls happen on every fifth
      // such tick; one unit moves only if the source below has lower suction than this tile's 128
      // and actually hands over exactly 1.
      if(++tile.drawDelay%5==0 && l.m_46805_(p.m_7495_()) && l.m_7702_(p.m_7495_()) instanceof EssentiaTransport source)
        if(source.connectable(Direction.UP)&&source.canOutput(Direction.UP)&&source.suction(Direction.UP)<tile.suction(Direction.DOWN)&&source.takeEssentia(aspect,1,Direction.UP)==1) tile.addToContainer(aspect,1);
      // Runs at most once per 20-tick cycle with 4 or more units stored, and only if the biome key
      // exists in the registry; up to 41 tries pick offsets of rand(16)-rand(16), i.e. -15..15 and
      // weighted toward 0, and keep the first loaded, in-border column not already in the target
      // biome.
      if(tile.ticks>=20&&tile.stored.amount(aspect)>=4){ var biome=focus.createdBiome(l,p.m_7494_()); if(biome!=null&&l.m_9598_().m_175515_(Registries.f_256952_).m_203636_(biome).isPresent()){ BlockPos chosen=null;
        // pick a random loaded column nearby whose biome is not the target yet
        for(int attempt=0;attempt<=40;attempt++){ var candidate=p.m_7918_(l.f_46441_.m_188503_(16)-l.f_46441_.m_188503_(16),0,l.f_46441_.m_188503_(16)-l.f_46441_.m_188503_(16)); if(l.m_46805_(candidate)&&l.m_6857_().m_61937_(candidate)&&!l.m_7062_().m_204216_(candidate).m_203565_(biome)){ chosen=candidate; break; } } if(chosen!=null)tile.transform((ServerLevel)l,chosen,biome,aspect); } } }
      // The reset sits outside the focus check, so ticks stays within 0..19 even when no focus is
      // present.
      if(tile.ticks>=20)tile.ticks=0;
    }
    /**
     * Rechecks every condition, then requires exactly 4 earth vis before changing the column; the
     * 4 aspect units are taken only after changeColumn succeeds, and event 1 sends the aspect
     * colour.
     */
    public boolean transform(ServerLevel level,BlockPos pos,ResourceKey<Biome> biome,Aspect aspect){ if(stored.amount(aspect)<4||!level.m_46805_(pos)||!level.m_6857_().m_61937_(pos)||level.m_7062_().m_204216_(pos).m_203565_(biome))return false; if(VisNetHandler.drainVis(level,f_58858_,thaumcraft.api.aspects.Aspect.EARTH,4)!=4)return false; if(!WorldBiomeChanges.changeColumn(level,pos,biome))return false; takeFromContainer(aspect,4); level.m_7696_(f_58858_,m_58900_().m_60734_(),1,aspect.color()); return true; }
    /**
     * Returning true for id 1 on the server lets the level pass the event to clients, where the
     * vent effect receives the colour.
     */
    @Override public boolean m_7531_(int id,int data){ if(id==1){ if(f_58857_!=null&&f_58857_.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT,()->()->TerraformRenderer.vent(f_58858_,data)); return true; } return super.m_7531_(id,data); }
    /**
     * Only the focus's current aspect is accepted and capacity is unbounded; changed() marks the
     * tile dirty and, on the server, sends a block update with flag 2 so clients resync.
     */
    public AspectList getAspects(){ return AspectList.from(stored); } public void setAspects(AspectList a){ stored=a.unwrap(); changed(); } public boolean accepts(Aspect a){ return a!=null&&a.equals(required()); } public int capacity(Aspect a){ return Integer.MAX_VALUE; } public void changed(){ m_6596_(); if(f_58857_!=null&&!f_58857_.f_46443_) f_58857_.m_7260_(f_58858_,m_58900_(),m_58900_(),2); }
    /**
     * Only the bottom face connects and takes input, and nothing is ever output; addEssentia
     * reports c minus what addToContainer returns, and 0 for a non-positive amount or another
     * face.
     */
    public boolean connectable(Direction d){return d==Direction.DOWN;} public boolean canInput(Direction d){return d==Direction.DOWN;} public boolean canOutput(Direction d){return false;} public int suction(Direction d){return required()!=null?128:0;} public Aspect suctionType(Direction d){return required();} public int minimumSuction(){return 0;} public Aspect essentiaType(Direction d){return null;} public int essentiaAmount(Direction d){return 0;} public int takeEssentia(Aspect a,int c,Direction d){return 0;} public int addEssentia(Aspect a,int c,Direction d){return c>0&&canInput(d)?c-addToContainer(a,c):0;}
    @Override protected void m_183515_(CompoundTag tag){ super.m_183515_(tag); AspectNbt.write(tag,stored); tag.m_128405_("tick",ticks); }
    /**
     * The saved tick is folded into 0..19, e.g. 45 becomes 5 and -3 becomes 17; drawDelay is not
     * stored, so it restarts at 0.
     */
    @Override public void m_142466_(CompoundTag tag){ super.m_142466_(tag); stored=AspectNbt.read(tag,TCAspects.catalog()).amounts(); ticks=Math.floorMod(tag.m_128451_("tick"),20); }
    /**
     * The update tag is the full save data without metadata, so the packet sends the stored
     * essentia and tick count to clients.
     */
    @Override public CompoundTag m_5995_(){ return m_187482_(); } public ClientboundBlockEntityDataPacket getUpdatePacket(){ return ClientboundBlockEntityDataPacket.m_195640_(this); } @Override public Packet<ClientGamePacketListener> m_58483_(){ return getUpdatePacket(); }
  }
}
