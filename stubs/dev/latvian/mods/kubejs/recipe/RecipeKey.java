// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.recipe;
public record RecipeKey<T>(String name,String type){}
