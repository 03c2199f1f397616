/*
 * Holds two shared rules for gems and weapons: the set of the six primal aspects, resolved once
 * from the aspect catalog when the class loads, and the damage multiplier for a backstab.
 */
package lorlelix;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;

public class GemRules {
  // A HashSet, so contains(null) for a gem without an aspect answers false instead of throwing.
  public static final Set<Aspect> PRIMALS = Stream.of("aer", "terra", "ignis", "aqua", "ordo", "perditio")
    .map(TCAspects.catalog()::require).collect(Collectors.toSet());

  // Each level adds a fifth of the base, or half of it against an unaware target: level 3 gives
  // 1.6 times, or 2.5 times unaware; level 0 leaves the base.
  public static float backstab(float base, int level, boolean unaware) {
    return base * (1F + level * (unaware ? 0.5F : 0.2F));
  }
}
