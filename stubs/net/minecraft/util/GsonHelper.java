// Stand-in for Minecraft.
package net.minecraft.util;
import com.google.gson.*;
public class GsonHelper{
  /**
   * Only presence is checked, so a wrong type raises Gson's own exceptions rather than Minecraft's
   * JsonSyntaxException.
   */
  static JsonElement get(JsonObject o,String k){if(!o.has(k))throw new JsonSyntaxException("Missing "+k);return o.get(k);}
  public static String m_13906_(JsonObject o,String k){return get(o,k).getAsString();}
  public static String m_13851_(JsonObject o,String k,String d){return o.has(k)?m_13906_(o,k):d;}
  public static int m_13927_(JsonObject o,String k){return get(o,k).getAsInt();}
  public static int m_13824_(JsonObject o,String k,int d){return o.has(k)?m_13927_(o,k):d;}
  public static boolean m_13855_(JsonObject o,String k,boolean d){return o.has(k)?get(o,k).getAsBoolean():d;}
  public static JsonObject m_13930_(JsonObject o,String k){return get(o,k).getAsJsonObject();}
  public static JsonArray m_13933_(JsonObject o,String k){return get(o,k).getAsJsonArray();}
}
