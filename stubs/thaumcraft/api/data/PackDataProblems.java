// Stand-in for the host mod's API.
package thaumcraft.api.data;

import java.util.*;

public final class PackDataProblems {
  private static final Map<String,List<String>> ALL=new TreeMap<>();
  public static void replace(String key,List<String> problems){ALL.put(key,List.copyOf(problems));}
  public static List<String> get(String key){return ALL.getOrDefault(key,List.of());}
}
