/*
 * Defines a blasting recipe built from JSON. A recipe has an ingredient, a required stack count, a
 * duration, an optional special flag, and result and bonus outputs that may name an item tag
 * instead of an item. Outputs are resolved lazily from a kept JSON copy and cached per recipe
 * against a static generation counter. A tag reload clears the static tag cache and the
 * synthesized cluster recipes and bumps the counter, so each recipe re-resolves on its next use.
 * find tries registered recipes of this type first, then synthesizes a cluster-to-ingot recipe for
 * configured forge:clusters tags.
 */
package lorlelix;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITagManager;

@Mod.EventBusSubscriber(modid = "witchinggadgets")
public class BlastRecipe implements Recipe<Container>
{
	/**
	 * Maps a tag id string to the first item found in that tag, or to an empty Optional when the
	 * tag has none; it is shared by every caller of tagged and emptied by clearAutomatic.
	 */
	private static final Map<String,Optional<Item>> TAG_FIRST_ITEM=new ConcurrentHashMap<>();
	/** Bumped on tag reload so recipes re-resolve their tag-based outputs. */
	private static volatile int cacheGeneration;

	@SubscribeEvent
	public static void tagsUpdated(TagsUpdatedEvent event)
	{
		// Tag contents may have changed, so the tag cache, the synthesized cluster recipes and
		// every recipe's resolved outputs must all be dropped here.
		clearAutomatic();
	}

	public final ResourceLocation id;
	public final Ingredient input;
	/**
	 * count is the least number of items a stack must hold for matches to succeed; time is 440
	 * when the JSON has no duration.
	 */
	public final int count,time;
	public final boolean special;
	/**
	 * Kept so that outputs can be re-resolved after a tag reload and so that the serializer can
	 * resend the recipe unchanged.
	 */
	private final JsonObject json;
	/**
	 * Generation that cachedOutput and cachedBonus were resolved for; -1 differs from the
	 * counter's starting value of 0, so the first access always resolves.
	 */
	private volatile int resolvedGeneration=-1;
	private ItemStack cachedOutput=ItemStack.f_41583_;
	private ItemStack cachedBonus=ItemStack.f_41583_;

	public BlastRecipe(ResourceLocation id,JsonObject json)
	{
		// The JSON is deep-copied so that later edits to the caller's object cannot change the
		// outputs resolved from it.
		this.id=id; this.json=json.deepCopy();
		input=Ingredient.m_43917_(json.get("ingredient"));
		count=integer(json,"count",1);
		time=integer(json,"duration",440);
		special=json.has("special")&&json.get("special").getAsBoolean();
		// A zero or negative count or duration rejects the whole recipe with an exception naming
		// its id.
		if(count<1||time<1)
			throw new IllegalArgumentException("Invalid blast recipe "+id);
	}
	static int integer(JsonObject j,String key,int fallback)
		{return j.has(key)?j.get(key).getAsInt():fallback;}
	/**
	 * Gives a stack of the tag's first item with the given count, or f_41583_ when there is no tag
	 * manager or the tag is empty. A tag that has no items is cached as well, so it is not looked
	 * up again until clearAutomatic runs.
	 */
	public static ItemStack tagged(String tag,int count)
	{
		ITagManager<Item> tags=ForgeRegistries.ITEMS.tags();
		if(tags==null)
			return ItemStack.f_41583_;
		var found=TAG_FIRST_ITEM.computeIfAbsent(tag,k->
			tags.getTag(TagKey.m_203882_(Registries.f_256913_,
				new ResourceLocation(k))).stream().findFirst());
		return found.map(i->new ItemStack(i,count)).orElse(ItemStack.f_41583_);
	}
	public static ItemStack output(JsonObject data)
	{
		if(data==null)
			return ItemStack.f_41583_;
		// A "tag" key takes priority over a plain item result, and the "count" beside it applies
		// only to the tag form. An item that is not registered gives an empty result.
		ItemStack result;
		try
		{
			result=data.has("tag")?tagged(data.get("tag").getAsString(),integer(data,"count",1)):ShapedRecipe.m_151274_(data);
		}
		catch(JsonSyntaxException e)
		{
			result=ItemStack.f_41583_;
		}
		// If the primary form gave nothing, including the JSON error case, fallback_tag with its
		// own fallback_count (default 1) is tried; for example, an unknown item with fallback_tag
		// forge:ingots/tin gives one item of that tag if it has any.
		if(result.m_41619_()&&data.has("fallback_tag"))
			result=tagged(data.get("fallback_tag").getAsString(),integer(data,"fallback_count",1));
		return result;
	}
	private void ensureResolved()
	{
		// The counter is read once, so the stored generation is the one the outputs were resolved
		// against; if a reload bumps the counter mid-resolve, the next call resolves again.
		int gen=cacheGeneration;
		if(resolvedGeneration!=gen)
		{
			// A missing result or bonus object yields null here, which output turns into f_41583_.
			cachedOutput=output(json.getAsJsonObject("result"));
			cachedBonus=output(json.getAsJsonObject("bonus"));
			resolvedGeneration=gen;
		}
	}
	public ItemStack output()
	{
		ensureResolved();
		return cachedOutput.m_41777_();
	}
	public ItemStack bonus()
	{
		ensureResolved();
		return cachedBonus.m_41777_();
	}
	public boolean matches(ItemStack stack)
	{
		ensureResolved();
		// A stack matches only if it holds at least count items, the result did not resolve to an
		// m_41619_ stack, and the ingredient accepts it, so a recipe whose output tag is empty
		// never matches.
		return stack.m_41613_()>=count&&!cachedOutput.m_41619_()&&input.test(stack);
	}
	/**
	 * Matching registered recipes are sorted by id, so the pick does not depend on registry order.
	 * Otherwise each forge:clusters/ tag on the stack loses its nine-character clusters/ prefix,
	 * for example giving copper. That name must appear in TRIPLING_CLUSTERS, and tags are tried in
	 * id order.
	 */
	public static Optional<BlastRecipe> find(Level l,ItemStack stack)
	{
		var explicit=l.m_7465_().m_44013_(Content.BLAST_RECIPES.get()).stream()
			.filter(r->r.matches(stack))
			.sorted(Comparator.comparing(r->r.id))
			.findFirst();
		if(explicit.isPresent())
			return explicit;
		// Fall back to an automatic recipe for configured forge:clusters/<metal> tags
		return stack.m_204131_()
			.filter(t->t.f_203868_().m_135827_().equals("forge")
				&&t.f_203868_().m_135815_().startsWith("clusters/")
				&&WGConfig.TRIPLING_CLUSTERS.get().contains(t.f_203868_().m_135815_().substring(9)))
			.sorted(Comparator.comparing(t->t.f_203868_().toString()))
			.map(t->automaticCluster(t.f_203868_().m_135815_().substring(9)))
			.filter(r->r.matches(stack))
			.findFirst();
	}
	/**
	 * Synthesized cluster recipes keyed by metal path; each is built once per metal until
	 * clearAutomatic empties the map.
	 */
	private static final Map<String,BlastRecipe> AUTOMATIC_CLUSTERS=new ConcurrentHashMap<>();
	/**
	 * Builds the same JSON an explicit recipe would carry: input tag forge:clusters/<metal>, a
	 * result of three forge:ingots/<metal>, and a bonus of one forge:nuggets/<metal>. Count
	 * defaults to 1 and duration to 440, and the id is witchinggadgets:automatic_cluster/<metal>.
	 */
	private static BlastRecipe automaticCluster(String metal)
	{
		return AUTOMATIC_CLUSTERS.computeIfAbsent(metal,key->
		{
			JsonObject j=new JsonObject(),input=new JsonObject();
			input.addProperty("tag","forge:clusters/"+key);
			j.add("ingredient",input);
			JsonObject output=new JsonObject();
			output.addProperty("tag","forge:ingots/"+key);
			output.addProperty("count",3);
			j.add("result",output);
			JsonObject bonus=new JsonObject();
			bonus.addProperty("tag","forge:nuggets/"+key);
			j.add("bonus",bonus);
			return new BlastRecipe(new ResourceLocation("witchinggadgets","automatic_cluster/"+key),j);
		});
	}
	public static void clearAutomatic()
	{
		TAG_FIRST_ITEM.clear();
		AUTOMATIC_CLUSTERS.clear();
		// The counter is bumped after both caches are emptied, so re-resolution on the new
		// generation looks tags up afresh.
		cacheGeneration++;
	}
	@Override public boolean m_5818_(Container c,Level l)
		{return c.m_6643_()>0&&matches(c.m_8020_(0));}
	@Override public ItemStack m_5874_(Container c,RegistryAccess r)
		{return output();}
	@Override public ItemStack m_8043_(RegistryAccess r)
		{return output();}
	@Override public boolean m_8004_(int x,int y)
		{return x*y>0;}
	@Override public boolean m_5598_()
		{return true;}
	@Override public ResourceLocation m_6423_()
		{return id;}
	@Override public RecipeType<?> m_6671_()
		{return Content.BLAST_RECIPES.get();}
	@Override public RecipeSerializer<?> m_7707_()
		{return Content.BLAST_SERIALIZER.get();}

	/**
	 * The network form is the stored JSON as a string of at most 65536 characters, so the receiver
	 * rebuilds the recipe through the same constructor and checks as the JSON loader.
	 */
	public static class Serializer implements RecipeSerializer<BlastRecipe>
	{
		@Override public BlastRecipe m_6729_(ResourceLocation id,JsonObject j)
			{return new BlastRecipe(id,j);}
		@Override public BlastRecipe m_8005_(ResourceLocation id,FriendlyByteBuf b)
			{return m_6729_(id,JsonParser.parseString(b.m_130136_(65536)).getAsJsonObject());}
		@Override public void m_6178_(FriendlyByteBuf b,BlastRecipe r)
			{b.m_130072_(r.json.toString(),65536);}
	}
}
