// Stand-in for Minecraft.
package net.minecraft.util;
public class RandomSource extends java.util.Random{
  public RandomSource(){}public RandomSource(long seed){super(seed);}
  public static RandomSource m_216327_(){return new RandomSource();}
  public static RandomSource m_216335_(long seed){return new RandomSource(seed);}
  public float m_188501_(){return nextFloat();}public int m_188503_(int n){return nextInt(n);}
}
