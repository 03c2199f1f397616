/*
 * Holds the cluster metal definitions. A static block reads the bundled list from the jar; load
 * then adds entries from each other mod's data file and from the startup definition sources, and
 * reports failures through PackDataProblems. collect validates each row, registers it under
 * Metal.key in first-come order and keeps a normalized JSON copy, which fingerprint returns sorted
 * by id. Bundled entries are read before any call to load can run, so they win any key clash.
 */
package lorlelix;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.StreamSupport;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

import thaumcraft.api.data.PackDataProblems;
import thaumcraft.api.data.PackFields;
import thaumcraft.api.data.StartupDefinitionSources;

/** Pack-owned cluster metal definitions, kept in load order. */
public final class ClusterMetals
{
	/**
	 * nugget and raw are null when their tag fields are absent from the row.
	 */
	public record Metal(ResourceLocation id,int color,ResourceLocation ore,ResourceLocation ingot,
		ResourceLocation nugget,ResourceLocation raw)
	{
		/** Native metals are keyed by their bare path, foreign ones by their full id. */
		String key() { return id.m_135827_().equals("witchinggadgets")?id.m_135815_():id.toString(); }
		/** Foreign cluster items are namespaced so identical metal paths cannot collide. */
		String itemPath()
		{
			// For example, witchinggadgets:copper gives copper_cluster, while othermod:copper
			// gives clusters/othermod/copper_cluster.
			return id.m_135827_().equals("witchinggadgets")
				?id.m_135815_()+"_cluster"
				:"clusters/"+id.m_135827_()+"/"+id.m_135815_()+"_cluster";
		}
	}

	/**
	 * Keyed by Metal.key; insertion order is kept so that definitions follows load order.
	 */
	private static final Map<String,Metal> metals=new LinkedHashMap<>();
	/** Metal keys in load order. */
	static final List<String> names=new ArrayList<>();
	/**
	 * Messages for rejected files and rows, from both the static block and load, handed to
	 * PackDataProblems at the end of load.
	 */
	private static final List<String> errors=new ArrayList<>();
	/** Normalized rows of accepted entries, in {@link #names} order. */
	private static final JsonArray resolvedRows=new JsonArray();
	private static final String FILE="/data/witchinggadgets/thaumcraft/cluster_metals.json";
	static
	{
		// A missing bundled file makes requireNonNull throw, which fails class initialization, and
		// read errors are rethrown unchecked; bundled ids must use the witchinggadgets namespace.
		try(InputStream stream=Objects.requireNonNull(ClusterMetals.class.getResourceAsStream(FILE));
			var reader=new InputStreamReader(stream,StandardCharsets.UTF_8))
		{
			collect("witchinggadgets",FILE,JsonParser.parseReader(reader).getAsJsonObject()
				.getAsJsonArray("entries"));
		}
		catch(IOException e) {throw new UncheckedIOException(e);}
	}
	/**
	 * Skips this mod, whose file the static block already read, and mods without the file. A file
	 * that fails to parse or whose format is not 1 is rejected whole with one error line, while
	 * bad rows in an accepted file are rejected one by one. Startup rows pass a null owner, so
	 * their ids may use any namespace.
	 */
	static void load()
	{
		for(IModInfo mod:ModList.get().getMods())
		{
			String owner=mod.getModId();
			if(owner.equals("witchinggadgets"))
				continue;
			Path file=mod.getOwningFile().getFile().findResource("data",owner,"thaumcraft","cluster_metals.json");
			if(!Files.isRegularFile(file))
				continue;
			try(BufferedReader reader=Files.newBufferedReader(file))
			{
				var root=JsonParser.parseReader(reader).getAsJsonObject();
				if(GsonHelper.m_13824_(root,"format",1)!=1)
					throw new IllegalArgumentException("format must be 1");
				collect(owner,file.toString(),GsonHelper.m_13933_(root,"entries"));
			}
			catch(IOException|RuntimeException e) {errors.add(owner+" "+file+": "+e.getMessage());}
		}
		collect(null,"startup definition sources",StartupDefinitionSources.rows("cluster_metals"));
		PackDataProblems.replace("witchinggadgets/cluster_metals",errors);
	}
	/**
	 * id, ore_tag and ingot_tag are required through PackFields.id; nugget_tag and raw_tag are
	 * read only when present.
	 */
	public static Metal decode(JsonObject row)
	{
		return new Metal(ResourceLocation.parse(PackFields.id(row,"id")),
			PackFields.integer(row,"color",-1,0xFFFFFF),tag(row,"ore_tag"),tag(row,"ingot_tag"),
			row.has("nugget_tag")?tag(row,"nugget_tag"):null,row.has("raw_tag")?tag(row,"raw_tag"):null);
	}
	/**
	 * Each row is handled alone: a failure is logged with its position and id, or ? if the id
	 * could not be read, and the loop goes on. A namespace that differs from a non-null owner, or
	 * a key already taken, is rejected before anything is recorded, so names, metals and
	 * resolvedRows stay in step.
	 */
	private static void collect(String owner,String file,JsonArray entries)
	{
		int index=0;
		for(JsonElement raw:entries)
		{
			String key="?";
			int position=index++;
			try
			{
				JsonObject row=raw.getAsJsonObject();
				key=PackFields.id(row,"id");
				Metal metal=decode(row);
				ResourceLocation id=metal.id();
				if(owner!=null&&!id.m_135827_().equals(owner))
					throw new IllegalArgumentException("id must belong to "+owner);
				if(metals.putIfAbsent(metal.key(),metal)!=null)
					throw new IllegalArgumentException("duplicate cluster metal "+id);
				names.add(metal.key());
				JsonObject normalized=new JsonObject();
				normalized.addProperty("id",id.toString());
				normalized.addProperty("color",metal.color());
				normalized.addProperty("ore_tag",metal.ore().toString());
				normalized.addProperty("ingot_tag",metal.ingot().toString());
				if(metal.nugget()!=null)
					normalized.addProperty("nugget_tag",metal.nugget().toString());
				if(metal.raw()!=null)
					normalized.addProperty("raw_tag",metal.raw().toString());
				resolvedRows.add(normalized);
			}
			catch(RuntimeException e) {errors.add(file+" entries["+position+"] id="+key+": "+e.getMessage());}
		}
	}
	private static ResourceLocation tag(JsonObject row,String field)
		{return ResourceLocation.parse(PackFields.id(row,field));}
	/** Copies of the normalized rows sorted by id, independent of load order. */
	static JsonArray fingerprint()
	{
		// Sorting on the id string gives an order that does not depend on load order, and deep
		// copies keep callers from editing resolvedRows.
		JsonArray sorted=new JsonArray();
		StreamSupport.stream(resolvedRows.spliterator(),false)
			.sorted(Comparator.comparing(row->row.getAsJsonObject().get("id").getAsString()))
			.forEach(row->sorted.add(row.deepCopy()));
		return sorted;
	}
	/**
	 * The returned view rejects changes but reflects metals added later.
	 */
	public static Collection<Metal> definitions() {return Collections.unmodifiableCollection(metals.values());}
	public static Metal get(String name) {return metals.get(name);}
	private ClusterMetals() {}
}
