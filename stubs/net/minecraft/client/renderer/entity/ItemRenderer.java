// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
  public final Map<Item, BakedModel> models = new HashMap<>();
  public final List<ItemStack> rendered = new ArrayList<>();
  public BakedModel m_174264_(ItemStack s, Level l, LivingEntity e, int seed) { return models.getOrDefault(s.m_41720_(), new BakedModel.Of(new TextureAtlasSprite(new SpriteContents(0, 0, null)))); }
  /**
   * Draws nothing and only appends the stack to rendered, unlike Minecraft, which draws the item.
   */
  public void m_269128_(ItemStack s, ItemDisplayContext c, int light, int overlay, PoseStack p, MultiBufferSource b, Level l, int seed) { rendered.add(s); }
}
