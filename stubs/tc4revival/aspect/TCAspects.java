// Stand-in for the host mod's API.
package tc4revival.aspect;

import java.util.*;

public final class TCAspects {
  private static final TCAspects CATALOG=new TCAspects();
  private final Map<String,Aspect> byTag=new LinkedHashMap<>();
  private TCAspects(){
    Object[] all={"aer",0xFFFF7E,"terra",0x56C000,"ignis",0xFF5A01,"aqua",0x3CD4FC,"ordo",0xD5D4EC,"perditio",0x404040,"metallum",0xB5B5CD,"vitreus",0x80FFFF,"vacuos",0x888888,
      "praecantatio",0x9700C0,"instrumentum",0x4040EE,"telum",0xC05050,"tutamen",0x00C0C0,"potentia",0xC0FFFF,"permutatio",0x578357,"venenum",0x89F000,"vitium",0x800080,"herba",0x01AC00};
    for(int i=0;i<all.length;i+=2) byTag.put((String)all[i],new Aspect((String)all[i],(Integer)all[i+1]));
  }
  public static TCAspects catalog(){return CATALOG;}
  public Optional<Aspect> find(String tag){return Optional.ofNullable(tag==null?null:byTag.get(tag.replaceFirst("^thaumcraft:","")));}
  public Aspect require(String tag){return find(tag).orElseThrow(()->new IllegalArgumentException("Unknown aspect "+tag));}
}
