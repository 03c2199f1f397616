// Stand-in for the host mod's API.
package tc4revival.client;

import java.util.*;
import net.minecraft.world.level.Level;

public record EssentiaVentParticles(double x,double y,double z,double dx,double dy,double dz,int color,float scale){
  public static final List<EssentiaVentParticles> EMITTED=new ArrayList<>();
  public static void emit(Level l,double x,double y,double z,double dx,double dy,double dz,int color,float scale){EMITTED.add(new EssentiaVentParticles(x,y,z,dx,dy,dz,color,scale));}
}
