/*
 * Extends the crucible recipe with a metal name and a transmutation flag read from JSON. For a
 * transmutation built locally, costs takes the aspects of one forge:ingots/<metal> item minus
 * metallum and adds the base recipe's metallum, caching the ingot part per direct resolver
 * instance. A received recipe keeps the base costs. The serializer writes the sender's computed
 * costs into the aspects field. A transmutation produces three items of forge:nuggets/<metal>.
 */
package lorlelix;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;
import tc4revival.aspect.item.ItemAspectResolver;
import tc4revival.aspect.item.ItemAspects;
import tc4revival.content.CrucibleRecipe;

import thaumcraft.api.research.ResearchCategories;

/** Crucible recipe for a metal; transmutations cost the ingot's aspects apart from metallum. */
public class MetalCrucibleRecipe extends CrucibleRecipe
{
	public final String metal;public final boolean transmutation;
	private final JsonObject json;
	private final boolean received;
	/**
	 * Ingot aspects without metallum, paired with the resolver that produced them; volatile so
	 * that a snapshot is published as a whole.
	 */
	private volatile CostSnapshot calculated;
	public MetalCrucibleRecipe(ResourceLocation id,JsonObject json,boolean received)
	{
		super(id,json); this.json=json.deepCopy(); this.received=received;
		metal=json.get("metal").getAsString(); transmutation=json.get("transmutation").getAsBoolean();
	}
	@Override public AspectAmounts costs()
	{
		if(!transmutation||received)
			return super.costs();
		ItemAspectResolver direct=ItemAspects.directResolver();
		var snapshot=calculated;
		// Recompute when the direct resolver instance has changed
		if(snapshot==null||snapshot.resolver()!=direct)
		{
			// An ingot with no direct aspects gives an empty set, so the cost becomes only the
			// base metallum.
			var amounts=ItemAspects.direct(BlastRecipe.tagged("forge:ingots/"+metal,1)).orElseGet(AspectAmounts::new).copy();
			// All metallum is removed so that the base recipe's metallum amount replaces it rather
			// than adding to it.
			Aspect metallum=TCAspects.catalog().require("metallum"); amounts.remove(metallum,amounts.amount(metallum));
			calculated=snapshot=new CostSnapshot(direct,amounts);
		}
		// For example, ingot aspects metallum 10 and ordo 2 with a base metallum of 5 give ordo 2
		// and metallum 5; any other base aspects are not included.
		var result=snapshot.amounts().copy();Aspect metallum=TCAspects.catalog().require("metallum");
		result.add(metallum,super.costs().amount(metallum));return result;
	}
	/**
	 * A transmutation needs the config switch and both the ingot and nugget tags to resolve to
	 * items; other recipes depend on Metallurgy.enabled.
	 */
	public boolean available() { return transmutation?WGConfig.TRANSMUTATIONS.get()
		&&!BlastRecipe.tagged("forge:ingots/"+metal,1).m_41619_()
		&&!BlastRecipe.tagged("forge:nuggets/"+metal,1).m_41619_():Metallurgy.enabled(metal); }
	public boolean matches(Input input,Level level)
	{
		// Slot 0 holds the catalyst, and the recipe matches only if the container's aspects cover
		// every cost.
		return available()&&ResearchCategories.enabled(research())
			&&input.researchKnown(research())&&catalystMatches(input.m_8020_(0))
			&&remainder(input.aspects()).isPresent();
	}
	/**
	 * Returns empty if any cost aspect is short, such as ordo 1 against a cost of ordo 2;
	 * otherwise it returns a copy of the contents with each cost removed.
	 */
	public Optional<AspectAmounts> remainder(AspectAmounts contents)
	{
		AspectAmounts fee=costs();
		if(fee.view().entrySet().stream().anyMatch(e->contents.amount(e.getKey())<e.getValue()))
			return Optional.empty();
		AspectAmounts result=contents.copy(); fee.view().forEach(result::remove);
		return Optional.of(result);
	}
	@Override public ItemStack m_8043_(RegistryAccess r)
	{
		// An unavailable recipe yields f_41583_, so it shows no result.
		if(!available())
			return ItemStack.f_41583_;
		return transmutation?BlastRecipe.tagged("forge:nuggets/"+metal,3):super.m_8043_(r);
	}
	public ItemStack assemble(Input input,RegistryAccess r) { return m_8043_(r); }
	@Override public RecipeSerializer<?> m_7707_() {return Content.METAL_CRUCIBLE.get();}
	@Override public ItemStack m_5874_(Container container,RegistryAccess access)
	{
		// The cast throws ClassCastException for any container that is not a CrucibleRecipe.Input.
		return assemble((CrucibleRecipe.Input)container,access);
	}
	@Override public boolean m_5818_(Container container,Level level)
	{
		return matches((CrucibleRecipe.Input)container,level);
	}

	private record CostSnapshot(Object resolver,AspectAmounts amounts){}

	/**
	 * The payload drops nugget_transmutation and replaces aspects with this side's computed costs
	 * keyed by aspect tag; the receiver marks the recipe as received, so costs returns the base
	 * costs instead of recomputing them.
	 */
	public static class Serializer implements RecipeSerializer<MetalCrucibleRecipe>
	{
		@Override public MetalCrucibleRecipe m_6729_(ResourceLocation id,JsonObject j) {return new MetalCrucibleRecipe(id,j,false);}
		@Override public MetalCrucibleRecipe m_8005_(ResourceLocation id,FriendlyByteBuf b)
		{
			return new MetalCrucibleRecipe(id,JsonParser.parseString(b.m_130136_(65536)).getAsJsonObject(),true);
		}
		@Override public void m_6178_(FriendlyByteBuf b,MetalCrucibleRecipe r)
		{
			JsonObject json=r.json.deepCopy(); json.remove("nugget_transmutation");
			JsonObject fees=new JsonObject(); r.costs().view().forEach((a,n)->fees.addProperty(a.tag(),n));
			json.add("aspects",fees); b.m_130072_(json.toString(),65536);
		}
	}
}
