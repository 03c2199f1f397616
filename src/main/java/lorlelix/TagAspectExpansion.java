/*
 * Rewrites a JSON object's "witchinggadgets:tag_aspects" rows into concrete entries. Each row's
 * tag resolves to a sorted set of item ids, and a new entry holding those items and a copy of the
 * row's aspects is appended to the object's "entries" array; the tag key is then removed. Item
 * tags come from a map that a highest-priority reload listener captures and that is cleared when
 * the server stops. Without that map, the registry's tag manager is asked instead. The
 * package-private overload takes the resolver as a function, keeping the JSON rewrite apart from
 * tag lookup.
 */
package lorlelix;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITagManager;

@Mod.EventBusSubscriber(modid = "witchinggadgets")
public class TagAspectExpansion
{
	/**
	 * Volatile so a map stored by the reload listener is visible to threads that later expand
	 * JSON.
	 */
	private static volatile Map<ResourceLocation, Collection<Holder<Item>>> serverItemTags;

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void reload(AddReloadListenerEvent event)
	{
		ICondition.IContext context = event.getConditionContext();
		// The context is captured now; the tags are pulled only when the listener runs during the
		// reload.
		event.addListener(loadItemTags(() -> context.getAllTags(Registries.f_256913_)));
	}

	static ResourceManagerReloadListener loadItemTags(Supplier<Map<ResourceLocation, Collection<Holder<Item>>>> next)
	{
		return resources -> serverItemTags = next.get();
	}

	@SubscribeEvent
	public static void stopped(ServerStoppedEvent event)
	{
		serverItemTags = null;
	}

	public static void expand(JsonElement value)
	{
		if (value instanceof JsonObject root && root.has("witchinggadgets:tag_aspects"))
		{
			// Read once, so one expansion uses a single snapshot even if a reload or a stop
			// replaces the field meanwhile.
			Map<ResourceLocation, Collection<Holder<Item>>> staged = serverItemTags;
			expand(value, id ->
			{
				ResourceLocation tag = ResourceLocation.parse(id);
				TreeSet<String> ids = new TreeSet<>();
				if (staged != null)
					for (Holder<Item> holder : staged.getOrDefault(tag, List.of()))
						holder.m_203543_().ifPresent(k -> ids.add(k.m_135782_().toString()));
				else
				{
					// No staged server tags: fall back to the registry's current item tags.
					ITagManager<Item> tags = ForgeRegistries.ITEMS.tags();
					if (tags != null)
						for (Item item : tags.getTag(TagKey.m_203882_(Registries.f_256913_, tag)))
							ids.add(ForgeRegistries.ITEMS.getKey(item).toString());
				}
				return ids;
			});
		}
	}

	static void expand(JsonElement value, Function<String, Collection<String>> members)
	{
		if (value instanceof JsonObject root && root.has("witchinggadgets:tag_aspects"))
		{
			// The object must already contain an "entries" array; expanded rows are appended after
			// its existing elements.
			JsonArray entries = root.getAsJsonArray("entries");
			for (JsonElement entry : root.getAsJsonArray("witchinggadgets:tag_aspects"))
			{
				JsonObject row = entry.getAsJsonObject();
				TreeSet<String> ids = new TreeSet<>(members.apply(row.get("tag").getAsString()));
				// A tag that resolves to no items adds no entry, so its row is dropped.
				if (ids.isEmpty())
					continue;

				JsonObject expanded = new JsonObject();
				JsonArray items = new JsonArray();
				ids.forEach(items::add);
				expanded.add("items", items);
				// Deep copy, so the new entry does not share the aspects element with the row.
				expanded.add("aspects", row.get("aspects").deepCopy());
				entries.add(expanded);
			}
			// Removed after the loop so the array being iterated is not changed. The key goes even
			// when every row was skipped.
			root.remove("witchinggadgets:tag_aspects");
		}
	}
}
