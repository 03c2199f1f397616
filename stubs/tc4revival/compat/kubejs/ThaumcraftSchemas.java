// Stand-in for the host mod's API.
package tc4revival.compat.kubejs;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import java.util.*;

public final class ThaumcraftSchemas {
  public record Component(String type){public Component asArray(){return new Component(type+"[]");} public <T> RecipeKey<T> key(String n){return new RecipeKey<>(n,type);}}
  public static final Component ASPECT=new Component("aspect");
  public static RecipeKey<String> text(String n){return new RecipeKey<>(n,"text");}
  public static RecipeKey<Boolean> bool(String n){return new RecipeKey<>(n,"bool");}
  public static RecipeKey<Integer> integer(String n){return new RecipeKey<>(n,"integer");}
  public static RecipeKey<Object> json(String n){return new RecipeKey<>(n,"json");}
  public static RecipeKey<Object> input(String n){return new RecipeKey<>(n,"input");}
  public static RecipeKey<Object> inputs(String n){return new RecipeKey<>(n,"input[]");}
  public static RecipeKey<Object> output(String n){return new RecipeKey<>(n,"output");}
  public static RecipeSchema simple(RecipeKey<?>[] required,RecipeKey<?>[] optional){return new RecipeSchema(List.of(required),List.of(optional));}
  public static RecipeSchema crucible(RecipeKey<?>... extra){return of(extra,output("result"),input("catalyst"));}
  public static RecipeSchema infusion(){return of(new RecipeKey<?>[]{integer("instability")},output("result"),input("center"),inputs("components"));}
  public static RecipeSchema arcane(){return of(new RecipeKey<?>[0],output("result"),inputs("ingredients"));}
  private static RecipeSchema of(RecipeKey<?>[] extra,RecipeKey<?>... keys){List<RecipeKey<?>> k=new ArrayList<>(List.of(keys));k.add(text("research"));k.add(ASPECT.asArray().key("aspects"));k.addAll(List.of(extra));return new RecipeSchema(k,List.of());}
}
