// Stand-in for the host mod's API.
package tc4revival.aspect;

import net.minecraft.nbt.CompoundTag;

public final class AspectNbt {
  public record Decoded(AspectAmounts amounts){}
  public static void write(CompoundTag tag,AspectAmounts a){var t=new CompoundTag();a.view().forEach((k,n)->t.m_128405_(k.tag(),n));tag.m_128365_("Aspects",t);}
  public static Decoded read(CompoundTag tag,TCAspects catalog){var t=tag.m_128469_("Aspects");var out=new AspectAmounts();for(String k:t.m_128431_()) catalog.find(k).ifPresent(a->out.add(a,t.m_128451_(k)));return new Decoded(out);}
}
