// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;

public class RecipeNamespace extends LinkedHashMap<String,RecipeSchema> {
  public final String name;
  public RecipeNamespace(String name){this.name=name;}
  public RecipeNamespace register(String id,RecipeSchema schema){put(id,schema);return this;}
}
