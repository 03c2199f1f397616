// Stand-in for the host mod's API.
package tc4revival.content;
public final class LegacySwordRules {
  public static float blockedDamage(float amount,boolean bypassesArmor){return bypassesArmor?amount:(1F+amount)*0.5F;}
}
