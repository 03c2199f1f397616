// Stand-in for the host mod's API.
package tc4revival.compat.kubejs;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.*;
import dev.latvian.mods.kubejs.script.data.DataPackEventJS;
import java.util.function.Consumer;

public class ThaumcraftKubeJSPlugin extends KubeJSPlugin {
  public static void onServerData(BindingsEvent e,Consumer<DataPackEventJS> generate){if(e.getType()==ScriptType.SERVER) e.serverData.add(generate);}
}
