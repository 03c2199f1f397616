// Stand-in for Minecraft.
package net.minecraft.server.level;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;
public class ServerPlayer extends Player {
  public ServerPlayer(ServerLevel level, String name) {
    super(level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    // Joins the player list at construction, unlike Minecraft, which adds players at login.
    level.m_7654_().m_6846_().add(this);
  }
}
