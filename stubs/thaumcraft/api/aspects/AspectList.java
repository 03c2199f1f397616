// Stand-in for the host mod's API.
package thaumcraft.api.aspects;

import tc4revival.aspect.AspectAmounts;

public final class AspectList {
  private final AspectAmounts amounts;
  private AspectList(AspectAmounts amounts){this.amounts=amounts.copy();}
  public static AspectList from(AspectAmounts amounts){return new AspectList(amounts);}
  public AspectAmounts unwrap(){return amounts.copy();}
}
