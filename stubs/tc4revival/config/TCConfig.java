// Stand-in for the host mod's API.
package tc4revival.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TCConfig {
  private static final ForgeConfigSpec.Builder B=new ForgeConfigSpec.Builder();
  public static final class Server {public final ForgeConfigSpec.BooleanValue allowMirrors=B.define("allowMirrors",true);}
  public static final Server SERVER=new Server();
  public static final ForgeConfigSpec SPEC=B.build();
}
