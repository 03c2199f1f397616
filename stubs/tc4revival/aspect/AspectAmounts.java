// Stand-in for the host mod's API.
package tc4revival.aspect;

import java.util.*;

public class AspectAmounts {
  private final Map<Aspect,Integer> map=new LinkedHashMap<>();
  public AspectAmounts add(Aspect a,int n){if(n>0) map.merge(a,n,Integer::sum);return this;}
  public int remove(Aspect a,int n){int has=amount(a),t=Math.max(0,Math.min(has,n));if(has>t) map.put(a,has - t);else map.remove(a);return t;}
  public int amount(Aspect a){return map.getOrDefault(a,0);}
  public AspectAmounts copy(){var c=new AspectAmounts();c.map.putAll(map);return c;}
  public Map<Aspect,Integer> view(){return Collections.unmodifiableMap(map);}
  public boolean equals(Object o){return o instanceof AspectAmounts a&&a.map.equals(map);}
  public int hashCode(){return map.hashCode();}
}
