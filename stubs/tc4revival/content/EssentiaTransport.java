// Stand-in for the host mod's API.
package tc4revival.content;

import net.minecraft.core.Direction;
import tc4revival.aspect.Aspect;

public interface EssentiaTransport {
  boolean connectable(Direction f);boolean canInput(Direction f);boolean canOutput(Direction f);
  Aspect suctionType(Direction f);int suction(Direction f);int minimumSuction();
  Aspect essentiaType(Direction f);int essentiaAmount(Direction f);
  int addEssentia(Aspect a,int n,Direction f);int takeEssentia(Aspect a,int n,Direction f);
}
