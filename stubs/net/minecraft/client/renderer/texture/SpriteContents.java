// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public record SpriteContents(int m_246492_, int m_245330_, int[] abgr) {}
