// Stand-in for the host mod's API.
package thaumcraft.api.aspects;

import tc4revival.aspect.TCAspects;

public final class Aspect {
  public static final Aspect EARTH=new Aspect("terra");
  private final tc4revival.aspect.Aspect aspect;
  private Aspect(String tag){aspect=TCAspects.catalog().require(tag);}
  public String getTag(){return aspect.tag();}
}
