// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
  List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random);
  TextureAtlasSprite m_6160_();
  /** Stand-in: a model of one quad of one sprite. */
  record Of(TextureAtlasSprite m_6160_) implements BakedModel {
    public List<BakedQuad> m_213637_(BlockState b, Direction d, RandomSource r) { return List.of(new BakedQuad(m_6160_)); }
  }
}
