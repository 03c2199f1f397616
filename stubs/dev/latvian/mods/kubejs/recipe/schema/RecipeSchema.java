// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import java.util.List;

public record RecipeSchema(List<RecipeKey<?>> required,List<RecipeKey<?>> optional){}
