/*
 * Loads Wavefront OBJ models from the classpath and draws them into a vertex consumer. get()
 * parses each model once and caches it by id. load() keeps vertices and texture coordinates in
 * running lists and flattens each face into corners of position plus uv, filed under the last
 * group line seen. draw() then emits every face of a group as one quad.
 */
package lorlelix;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

/** A Wavefront OBJ model from the mod's resources, drawn one group at a time. */
public class LegacyObj {
  private static final Map<ResourceLocation, LegacyObj> CACHE = new HashMap<>();
  // Group name -> faces; each corner is x, y, z, u, v.
  public final Map<String, List<float[][]>> groups = new HashMap<>();

  /**
   * Synchronized so that concurrent first requests parse a model only once. A load that throws
   * stores nothing, so the next call tries again.
   */
  public static synchronized LegacyObj get(ResourceLocation id) { return CACHE.computeIfAbsent(id, LegacyObj::load); }

  private static LegacyObj load(ResourceLocation id) {
    LegacyObj obj = new LegacyObj();
    List<float[]> v = new ArrayList<>(), vt = new ArrayList<>();
    List<float[][]> faces = null;
    // Any failure, including a missing resource or a malformed number, ends in the
    // IllegalStateException below, which names the model id.
    try (var in = new BufferedReader(new InputStreamReader(LegacyObj.class.getResourceAsStream("/assets/" + id.m_135827_() + "/" + id.m_135815_())))) {
      for (String line; (line = in.readLine()) != null;) {
        String[] t = line.trim().split("\\s+");
        if (t[0].equals("v") || t[0].equals("vt"))
          (t[0].equals("v") ? v : vt).add(new float[] {Float.parseFloat(t[1]), Float.parseFloat(t[2]), t.length > 3 ? Float.parseFloat(t[3]) : 0});
        else if (t[0].equals("g"))
          faces = obj.groups.computeIfAbsent(t[1], k -> new ArrayList<>());
        else if (t[0].equals("f")) {
          float[][] face = new float[t.length - 1][];
          for (int i = 0; i < face.length; i++) {
            // v, v/vt or v/vt/vn, counted from 1; OBJ counts texture rows from the bottom.
            String[] c = t[i + 1].split("/");
            // A corner without a texture index gets u and v of 0, which becomes v of 1 after the
            // flip.
            float[] p = v.get(Integer.parseInt(c[0]) - 1), uv = c.length > 1 && !c[1].isEmpty() ? vt.get(Integer.parseInt(c[1]) - 1) : new float[2];
            face[i] = new float[] {p[0], p[1], p[2], uv[0], 1 - uv[1]};
          }
          faces.add(face);
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read OBJ model " + id, e);
    }
    return obj;
  }

  public void draw(String group, PoseStack pose, VertexConsumer out, int light, int overlay, int color, float alpha) {
    var m = pose.m_85850_().m_252922_();
    for (float[][] face : groups.getOrDefault(group, List.of()))
      // A triangle repeats its last corner to fill the quad.
      for (int i = 0; i < 4; i++) {
        float[] c = face[Math.min(i, face.length - 1)];
        // Colour is packed as 0xRRGGBB, so 0xFFFFFF gives full white. Alpha from 0 to 1 scales to
        // 0 to 255, and every vertex gets an upward normal.
        out.m_252986_(m, c[0], c[1], c[2]).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, (int) (alpha * 255)).m_7421_(c[3], c[4]).m_86008_(overlay).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
      }
  }
}
