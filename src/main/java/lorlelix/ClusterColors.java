/*
 * Computes and caches, per metal key, a two-element array of a tint color and a type number for
 * cluster items, sampled from the rendered textures of the metal's ore and ingot tag items. get
 * fills the static map on first request through sample, which reads pixels through the client's
 * item renderer; clear empties the map so later calls sample again.
 */
package lorlelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/** Client-only cluster tint sampled from the ore and ingot textures. */
public class ClusterColors
{
	private static final Map<String,int[]> VALUES=new HashMap<>();
	public static void clear() { VALUES.clear(); }
	public static int[] get(String metal)
	{
		return VALUES.computeIfAbsent(metal,ClusterColors::sample);
	}
	/**
	 * Type comes from the first ore pixel: 2 when red and green both exceed blue, else 1 when red
	 * leads, else 0 (0xC08040 gives 2). Color is the ingot pixel 65 percent through the list,
	 * passed twice through vibrant, unless the metal defines a non-negative color of its own.
	 */
	private static int[] sample(String metal)
	{
		ClusterMetals.Metal definition=ClusterMetals.get(metal);
		List<Integer> ore=pixels(BlastRecipe.tagged(definition.ore().toString(),1));
		List<Integer> ingot=pixels(BlastRecipe.tagged(definition.ingot().toString(),1));
		int type=0,color=0xFFFFFF;
		if(!ore.isEmpty())
		{
			int c=ore.get(0),r=(c>>16)&255,g=(c>>8)&255,b=c&255;
			type=r>b&&g>b?2:r>g&&r>b?1:0;
		}
		if(!ingot.isEmpty())
			color=vibrant(vibrant(ingot.get((int)(ingot.size()*0.65))));
		return new int[]{definition.color()<0?color:definition.color(),type};
	}
	/**
	 * Collects opaque pixels from each distinct quad sprite, or from m_6160_ when the quads yield
	 * none. Pixels are read as ABGR, so red is the low byte, and each channel is averaged with the
	 * item tint (white when -1); red 200 with tint red 100 gives 150. Pure black results are
	 * dropped.
	 */
	private static List<Integer> pixels(ItemStack item)
	{
		ArrayList<Integer> values=new ArrayList<>();
		if(item.m_41619_())
			return values;
		var mc=Minecraft.m_91087_();
		BakedModel model=mc.m_91291_().m_174264_(item,mc.f_91073_,mc.f_91074_,0);
		LinkedHashSet<TextureAtlasSprite> sprites=new LinkedHashSet<>();
		RandomSource random=RandomSource.m_216335_(0);
		for(BakedQuad quad:model.m_213637_(null,null,random))
			sprites.add(quad.m_173410_());
		if(sprites.isEmpty())
			sprites.add(model.m_6160_());
		int tint=mc.getItemColors().m_92676_(item,0);
		if(tint==-1)
			tint=0xFFFFFF;
		for(var sprite:sprites)
			for(int y=0;y<sprite.m_245424_().m_245330_();y++)
				for(int x=0;x<sprite.m_245424_().m_246492_();x++)
				{
					int abgr=sprite.getPixelRGBA(0,x,y);
					if((abgr>>>24)!=0)
					{
						int r=abgr&255,g=(abgr>>8)&255,b=(abgr>>16)&255;
						int c=(((r+((tint>>16)&255))/2)<<16)|(((g+((tint>>8)&255))/2)<<8)
							|((b+(tint&255))/2);
						if(c>0)
							values.add(c);
					}
				}
		return values;
	}
	/**
	 * Moves each channel halfway toward 255 when it is the strict maximum, toward 0x88 when it is
	 * the strict minimum, and toward 0xBB otherwise; 0x804020 gives red 191, green 125 and blue
	 * 84.
	 */
	public static int vibrant(int c)
	{
		int r=(c>>16)&255,g=(c>>8)&255,b=c&255;
		return (((r+(r>g&&r>b?255:r<g&&r<b?0x88:0xBB))/2)<<16)
			|(((g+(g>r&&g>b?255:g<r&&g<b?0x88:0xBB))/2)<<8)
			|((b+(b>r&&b>g?255:b<r&&b<g?0x88:0xBB))/2);
	}
}
