// Stand-in for KubeJS.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;
import dev.latvian.mods.kubejs.script.BindingsEvent;

public class KubeJSPlugin {
  public void registerEvents(){} public void initStartup(){} public void registerRecipeSchemas(RegisterRecipeSchemasEvent e){} public void registerBindings(BindingsEvent e){}
}
