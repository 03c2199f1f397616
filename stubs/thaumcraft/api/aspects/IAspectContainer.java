// Stand-in for the host mod's API.
package thaumcraft.api.aspects;

import tc4revival.aspect.Aspect;

public interface IAspectContainer {
  AspectList getAspects();void setAspects(AspectList aspects);boolean accepts(Aspect aspect);int capacity(Aspect aspect);
  default int addToContainer(Aspect a,int n){
    if(a==null||n<=0||!accepts(a)) return Math.max(n,0);
    var am=getAspects().unwrap();int added=Math.min(n,Math.max(0,capacity(a) - am.amount(a)));
    if(added>0) setAspects(AspectList.from(am.add(a,added)));
    return n - added;
  }
  default boolean takeFromContainer(Aspect a,int n){var am=getAspects().unwrap();if(a==null||n<=0||am.amount(a)<n) return false;am.remove(a,n);setAspects(AspectList.from(am));return true;}
}
