// Stand-in for Forge.
package net.minecraftforge.common.crafting.conditions;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface ICondition {
  interface IContext { <T> Map<ResourceLocation, Collection<Holder<T>>> getAllTags(ResourceKey<? extends Registry<T>> registry); }
}
