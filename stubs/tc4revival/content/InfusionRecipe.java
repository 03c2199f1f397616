// Stand-in for the host mod's API.
package tc4revival.content;
public final class InfusionRecipe {}
