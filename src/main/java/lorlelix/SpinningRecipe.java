/*
 * Defines a shapeless spinning recipe read from JSON: one to five ingredients, a result stack and
 * a duration. matches() gathers the non-empty stacks from the first five slots and pairs them one
 * to one with the ingredients by backtracking, so their order does not matter. The serializer
 * ships the recipe's JSON to clients as text and rebuilds it through the same constructor, so both
 * sides apply the same checks.
 */
package lorlelix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class SpinningRecipe implements Recipe<Container>
{
	public final ResourceLocation id;
	public final List<Ingredient> ingredients = new ArrayList<>();
	public final ItemStack result;
	private final int duration;
	private final JsonObject json;

	public SpinningRecipe(ResourceLocation id, JsonObject json)
	{
		this.id = id;
		// A copy of the source JSON is kept whole so the serializer can resend it unchanged.
		this.json = json.deepCopy();
		for (JsonElement e : GsonHelper.m_13933_(json, "ingredients"))
			ingredients.add(Ingredient.m_43917_(e));
		result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
		duration = GsonHelper.m_13927_(json, "duration");
		// The wheel has five input slots, so a recipe with more ingredients could never match.
		if (ingredients.isEmpty() || ingredients.size() > 5 || duration < 1)
			throw new IllegalArgumentException("Invalid spinning recipe " + id);
	}

	public int duration()
	{
		return duration;
	}

	@Override
	public boolean m_5818_(Container c, Level l)
	{
		List<ItemStack> inputs = new ArrayList<>();
		for (int i = 0; i < Math.min(5, c.m_6643_()); i++)
			if (!c.m_8020_(i).m_41619_())
				inputs.add(c.m_8020_(i));
		// The counts must match first, so an extra item or a missing one fails before any pairing
		// is tried.
		return inputs.size() == ingredients.size() && pair(inputs, 0, new boolean[inputs.size()]);
	}

	/**
	 * Tries each free input for ingredient next and backs out when the rest cannot pair, so an
	 * ingredient that accepts several inputs cannot take the only one another ingredient needs.
	 */
	private boolean pair(List<ItemStack> inputs, int next, boolean[] used)
	{
		if (next == ingredients.size())
			return true;
		// With ingredients string-or-wool then string, and inputs string then wool, the first
		// ingredient takes the string. The second then finds only wool and fails, so the first
		// backs out and takes the wool, leaving the string for the second.
		for (int i = 0; i < inputs.size(); i++)
			if (!used[i] && ingredients.get(next).test(inputs.get(i)))
			{
				used[i] = true;
				if (pair(inputs, next + 1, used))
					return true;
				used[i] = false;
			}
		return false;
	}

	@Override
	public ItemStack m_5874_(Container c, RegistryAccess r)
	{
		// Returns a copy so callers can change or consume the stack without altering the recipe.
		return result.m_41777_();
	}

	@Override
	public ItemStack m_8043_(RegistryAccess r)
	{
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int x, int y)
	{
		return true;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return id;
	}

	@Override
	public RecipeType<?> m_6671_()
	{
		return Content.SPINNING.get();
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return Content.SPINNING_SERIALIZER.get();
	}

	public static class Serializer implements RecipeSerializer<SpinningRecipe>
	{
		@Override
		public SpinningRecipe m_6729_(ResourceLocation id, JsonObject j)
		{
			return new SpinningRecipe(id, j);
		}

		@Override
		public SpinningRecipe m_8005_(ResourceLocation id, FriendlyByteBuf b)
		{
			// Reads at most 65536 characters, the same limit the writer below uses.
			return m_6729_(id, JsonParser.parseString(b.m_130136_(65536)).getAsJsonObject());
		}

		@Override
		public void m_6178_(FriendlyByteBuf b, SpinningRecipe r)
		{
			b.m_130072_(r.json.toString(), 65536);
		}
	}
}
