/*
 * Generates the JSON assets and data for the primordial gear set and the void metal block. It
 * produces item, block and blockstate models, a loot table, tags, crafting recipes, item aspects,
 * infusion recipes, and research entries with their book pages. Each file write is queued as a
 * future on the caller's jobs list through WGData.save. Infusion recipes are handed to
 * WGData.infusion. Each research entry is added to research, and a page entry keyed
 * "witchinggadgets:" plus the same research key is added to pages. Finally, four fortress upgrade
 * recipes are read from the classpath, pointed at the primordial helmet, and saved.
 */
package lorlelix;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;

import tc4revival.content.InfusionRecipe;

public class PrimordialData {
    /**
     * Builds an insertion-ordered, mutable map from alternating name and amount arguments, so
     * aspects("aer",16,"ignis",8) gives {aer=16, ignis=8} in that order. An odd argument count
     * throws ArrayIndexOutOfBoundsException when it reads the missing last value. A key that is
     * not a String or a value that is not an Integer throws ClassCastException.
     */
    static Map<String,Integer> aspects(Object... values) {
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
        // If a name repeats, the later amount replaces the earlier one, but the entry keeps the
        // position where the name first appeared.
        for (int i=0;i<values.length;i+=2) map.put((String)values[i], (Integer)values[i+1]);
        return map;
    }

    /**
     * Only queues futures on jobs and never waits for them, so the caller must join jobs before
     * treating the output as complete. Any failure while reading a classpath recipe stops the
     * method with an IllegalStateException after earlier jobs have already been queued.
     */
    public static void add(WGData data, CachedOutput cache, List<CompletableFuture<?>> jobs,
                           List<Object> research, List<Object> pages) {
        // Each tool model puts the overlay texture on layer1 above the base texture, and uses the
        // handheld parent so the item is held like a tool.
        for (String tool : List.of("sword","hammer","axe"))
            jobs.add(data.save(cache, "assets/witchinggadgets/models/item/primordial_"+tool+".json", WGData.map("parent","minecraft:item/handheld","textures",WGData.map("layer0","witchinggadgets:items/primordial"+tool,"layer1","witchinggadgets:items/primordial"+tool+"_overlay"))));
        // The post-increment inside the loop numbers the armor overlays helmet 0, chestplate 1,
        // leggings 2 and boots 3, so the order of the slot list decides which texture each piece
        // gets.
        int armorTexture=0;
        for (String slot : List.of("helmet","chestplate","leggings","boots"))
            jobs.add(data.save(cache, "assets/witchinggadgets/models/item/primordial_"+slot+".json", WGData.map("parent","minecraft:item/generated","textures",WGData.map("layer0","witchinggadgets:items/primordialarmorrune","layer1","witchinggadgets:items/primordialarmor"+armorTexture++))));
        jobs.add(data.save(cache, "assets/witchinggadgets/models/item/primordial_glove.json", WGData.map("parent","builtin/entity","textures",WGData.map("particle","witchinggadgets:items/researchicon"))));
        jobs.add(data.save(cache, "assets/witchinggadgets/models/item/powerless_pearl.json", WGData.map("parent","minecraft:item/generated","textures",WGData.map("layer0","witchinggadgets:items/mat_powerlesspearl"))));
        jobs.add(data.save(cache, "assets/witchinggadgets/models/block/void_metal_block.json", WGData.map("parent","minecraft:block/cube_all","textures",WGData.map("all","witchinggadgets:blocks/voidmetalblock"))));
        // The item model only inherits the block model, so the block texture is set in one place.
        jobs.add(data.save(cache, "assets/witchinggadgets/models/item/void_metal_block.json", WGData.map("parent","witchinggadgets:block/void_metal_block")));
    jobs.add(data.save(cache, "assets/witchinggadgets/blockstates/void_metal_block.json", WGData.map("variants",WGData.map("",WGData.map("model","witchinggadgets:block/void_metal_block")))));
    // A single roll with one item entry means the block drops itself.
    jobs.add(data.save(cache, "data/witchinggadgets/loot_tables/blocks/void_metal_block.json", WGData.map("type","minecraft:block","pools",List.of(WGData.map("rolls",1,"entries",List.of(WGData.map("type","minecraft:item","name","witchinggadgets:void_metal_block")))))));
        jobs.add(data.save(cache, "data/minecraft/tags/blocks/beacon_base_blocks.json", WGData.map("replace",false,"values",List.of("witchinggadgets:void_metal_block"))));
        jobs.add(data.save(cache, "data/forge/tags/blocks/storage_blocks/void.json", WGData.map("replace",false,"values",List.of("witchinggadgets:void_metal_block"))));
        jobs.add(data.save(cache, "data/forge/tags/items/storage_blocks/void.json", WGData.map("replace",false,"values",List.of("witchinggadgets:void_metal_block"))));
        // A 3x3 grid of any item in forge:ingots/void makes one block, and the shapeless recipe
        // below turns any block in forge:storage_blocks/void back into 9 void ingots.
        jobs.add(data.save(cache, "data/witchinggadgets/recipes/void_metal_block.json", WGData.map("type","minecraft:crafting_shaped","pattern",List.of("vvv","vvv","vvv"),"key",WGData.map("v",WGData.map("tag","forge:ingots/void")),"result",WGData.item("witchinggadgets:void_metal_block"))));
        jobs.add(data.save(cache, "data/witchinggadgets/recipes/void_metal_unpack.json", WGData.map("type","minecraft:crafting_shapeless","ingredients",List.of(WGData.map("tag","forge:storage_blocks/void")),"result",WGData.map("item","thaumcraft:void_ingot","count",9))));
        jobs.add(data.save(cache, "data/witchinggadgets/item_aspects/primordial.json", WGData.map("format",1,"entries",List.of(WGData.map("items",List.of("witchinggadgets:powerless_pearl"),"aspects",List.of(WGData.map("aspect","vitreus","amount",4),WGData.map("aspect","vacuos","amount",4)))))));
        // The six shards match the six aspects at 16 each, and the center pearl is turned into
        // thaumcraft:primordial_pearl.
        data.infusion(cache, jobs, "empower_pearl","EMPOWERPEARL","thaumcraft:primordial_pearl","witchinggadgets:powerless_pearl",3,aspects("aer",16,"ignis",16,"terra",16,"aqua",16,"ordo",16,"perditio",16),List.of("thaumcraft:air_shard","thaumcraft:fire_shard","thaumcraft:earth_shard","thaumcraft:water_shard","thaumcraft:order_shard","thaumcraft:entropy_shard"));
        data.infusion(cache, jobs, "primordial_glove","PRIMORDIALGLOVE","witchinggadgets:primordial_glove","thaumcraft:node_converter",6,aspects("praecantatio",32,"vitreus",16,"instrumentum",8,"aer",8,"ignis",8,"terra",8,"aqua",8,"ordo",8,"perditio",8),List.of("witchinggadgets:cloth_bewitched","thaumcraft:void_seed","thaumcraft:void_ingot","thaumcraft:primordial_pearl","thaumcraft:void_ingot","thaumcraft:void_seed"));
        for (String weapon : List.of("sword","hammer","axe")) {
            // The sword needs telum 64, while the hammer and axe need 32.
            Map<String,Integer> aspects=aspects("praecantatio",64,"metallum",128,"telum",weapon.equals("sword")?64:32,"aer",32,"ignis",32,"terra",32,"aqua",32,"ordo",32,"perditio",32);
            // Because the map is insertion-ordered, instrumentum comes last for the hammer and axe
            // and is absent for the sword.
            if (!weapon.equals("sword")) aspects.put("instrumentum",32);
            // The hammer is mapped to the void pickaxe, so the values are void_sword, void_pickaxe
            // and void_axe.
            String vanilla="thaumcraft:void_"+(weapon.equals("hammer")?"pickaxe":weapon);
            // Twelve components are arranged around the void metal block. The last slot repeats
            // the vanilla tool only for the axe. The sword therefore uses void_sword twice, the
            // hammer uses void_pickaxe plus void_sword, and the axe uses void_axe twice.
            data.infusion(cache, jobs, "primordial_"+weapon,"PRIMORDIALWEAPONRY","witchinggadgets:primordial_"+weapon,"witchinggadgets:void_metal_block",10,aspects,List.of("thaumcraft:wisp_essence",vanilla,"thaumcraft:wisp_essence","thaumcraft:primordial_pearl","thaumcraft:wisp_essence","thaumcraft:primal_charm","thaumcraft:wand_rod_greatwood","thaumcraft:primal_charm","thaumcraft:wisp_essence","thaumcraft:primordial_pearl","thaumcraft:wisp_essence",weapon.equals("axe")?vanilla:"thaumcraft:void_sword"));
        }
        for (String armor : List.of("helmet","chestplate","leggings","boots")) {
            // The seventh of the twelve components is the matching fortress piece, except for
            // boots, which use traveller_boots because no fortress boots are named.
            data.infusion(cache, jobs, "primordial_"+armor,"PRIMORDIALARMOR","witchinggadgets:primordial_"+armor,"witchinggadgets:void_metal_block",10,aspects("praecantatio",64,"metallum",128,"tutamen",32,"aer",32,"ignis",32,"terra",32,"aqua",32,"ordo",32,"perditio",32),List.of("thaumcraft:primordial_pearl","thaumcraft:wisp_essence","thaumcraft:primal_charm","thaumcraft:wisp_essence","thaumcraft:primordial_pearl","thaumcraft:void_ingot",armor.equals("boots")?"thaumcraft:traveller_boots":"thaumcraft:fortress_"+armor,"thaumcraft:void_ingot","thaumcraft:primordial_pearl","thaumcraft:wisp_essence","thaumcraft:primal_charm","thaumcraft:wisp_essence"));
        }
        // All eight aspects are set to 1. This map is used only for the gear-set research below.
        Map<String,Integer> all=aspects("praecantatio",1,"potentia",1,"aer",1,"ignis",1,"aqua",1,"terra",1,"ordo",1,"perditio",1);
        Map<String,Object> gear=WGData.research("PRIMORDIALGEARSET","primordial_glove",-2,3,3,all,List.of("VOIDMETAL","PRIMPEARL"),WGData.map(),2);
        // The item icon is removed and replaced by a GUI texture path before the entry is stored.
        // This pattern is repeated for the weapon and armor research.
        gear.remove("icon_item");gear.put("icon_resource","witchinggadgets:textures/gui/research/icon_primordialgear.png");research.add(gear);pages.add(WGData.map("key","witchinggadgets:PRIMORDIALGEARSET","pages",List.of(WGData.text("PRIMORDIALGEARSET.1"),WGData.text("PRIMORDIALGEARSET.2"))));
        // This research is marked secondary and hidden, and its itemTriggers entry names one
        // powerless pearl. Its page pairs the text with the empower_pearl infusion recipe.
        research.add(WGData.research("EMPOWERPEARL","powerless_pearl",-3,5,1,aspects("praecantatio",8,"vitreus",4,"vacuos",4,"potentia",4),List.of("PRIMPEARL"),WGData.map("isSecondary",true,"isHidden",true,"itemTriggers",List.of(WGData.map("item","witchinggadgets:powerless_pearl","count",1))),2));pages.add(WGData.map("key","witchinggadgets:EMPOWERPEARL","pages",List.of(WGData.text("EMPOWERPEARL.1"),WGData.recipe("INFUSION_CRAFTING","empower_pearl"))));
        // The parents mix unprefixed keys with the namespaced witchinggadgets:PRIMORDIALGEARSET.
        // Each string is passed exactly as written.
        research.add(WGData.research("PRIMORDIALGLOVE","primordial_glove",2,0,2,aspects("vitreus",1,"praecantatio",1,"instrumentum",1,"aer",1,"ignis",1,"terra",1,"aqua",1,"ordo",1,"perditio",1),List.of("VOIDMETAL","witchinggadgets:PRIMORDIALGEARSET","PRIMPEARL"),WGData.map("isConcealed",true),3));pages.add(WGData.map("key","witchinggadgets:PRIMORDIALGLOVE","pages",List.of(WGData.text("PRIMORDIALGLOVE.1"),WGData.recipe("INFUSION_CRAFTING","primordial_glove"),WGData.text("PRIMORDIALGLOVE.2"))));
        Map<String,Object> weapons=WGData.research("PRIMORDIALWEAPONRY","primordial_sword",-4,2,3,aspects("praecantatio",2,"telum",1,"instrumentum",1,"aer",1,"ignis",1,"terra",1,"aqua",1,"ordo",1,"perditio",1),List.of("witchinggadgets:PRIMORDIALGEARSET"),WGData.map("isConcealed",true),6);
        // The page lists the recipes in the same order as the weapon loop: sword, hammer, axe.
        weapons.remove("icon_item");weapons.put("icon_resource","witchinggadgets:textures/gui/research/icon_primordialweaponry.png");research.add(weapons);pages.add(WGData.map("key","witchinggadgets:PRIMORDIALWEAPONRY","pages",List.of(WGData.text("PRIMORDIALWEAPONRY.1"),WGData.text("PRIMORDIALWEAPONRY.2"),WGData.text("PRIMORDIALWEAPONRY.3"),WGData.recipe("INFUSION_CRAFTING","primordial_sword"),WGData.recipe("INFUSION_CRAFTING","primordial_hammer"),WGData.recipe("INFUSION_CRAFTING","primordial_axe"))));
        Map<String,Object> armor=WGData.research("PRIMORDIALARMOR","primordial_helmet",-1,5,3,aspects("praecantatio",1,"tutamen",1,"aer",1,"ignis",1,"terra",1,"aqua",1,"ordo",1,"perditio",1),List.of("witchinggadgets:PRIMORDIALGEARSET","ARMORFORTRESS"),WGData.map("isConcealed",true),6);
        armor.remove("icon_item");armor.put("icon_resource","witchinggadgets:textures/gui/research/icon_primordialarmor.png");research.add(armor);pages.add(WGData.map("key","witchinggadgets:PRIMORDIALARMOR","pages",List.of(WGData.text("PRIMORDIALARMOR.1"),WGData.text("PRIMORDIALARMOR.2"),WGData.recipe("INFUSION_CRAFTING","primordial_helmet"),WGData.recipe("INFUSION_CRAFTING","primordial_chestplate"),WGData.recipe("INFUSION_CRAFTING","primordial_leggings"),WGData.recipe("INFUSION_CRAFTING","primordial_boots"))));
        // Each variant must exist as a thaumcraft fortress_ recipe on the classpath.
        for (String variant : List.of("goggles","mask_grinning","mask_angry","mask_sipping")) {
            // The path starts with a slash, so the lookup is absolute within the classpath.
            // Try-with-resources closes the stream even when a later step throws.
            try (InputStream input= InfusionRecipe.class.getResourceAsStream("/data/thaumcraft/recipes/infusion/fortress_"+variant+".json")) {
                // A missing resource fails generation here instead of silently skipping the
                // upgrade.
                if (input==null) throw new IllegalStateException("Missing core fortress upgrade "+variant);
                JsonObject recipe=JsonParser.parseReader(new InputStreamReader(input,StandardCharsets.UTF_8)).getAsJsonObject();
                // addProperty replaces the existing item value, so only the center changes to the
                // primordial helmet and every other field is copied unchanged.
                recipe.getAsJsonObject("center").getAsJsonObject("ingredient").addProperty("item","witchinggadgets:primordial_helmet");
                // The legacy_order field is removed so it is not written into the output recipe.
                recipe.remove("legacy_order");
                if (variant.equals("mask_grinning")) {
                    // Only the first component is rewritten. get(0) throws if the components array
                    // is empty.
                    JsonObject component=recipe.getAsJsonArray("components").get(0).getAsJsonObject();
                    JsonArray ink=new JsonArray();
                    JsonObject sac=new JsonObject();sac.addProperty("item","minecraft:ink_sac");
                    JsonObject dye=new JsonObject();dye.addProperty("tag","forge:dyes/black");
                    // The ingredient becomes a JSON array, so either an ink sac or anything tagged
                    // forge:dyes/black is accepted. The exact and damage fields are set on the
                    // same component.
                    ink.add(sac);ink.add(dye);component.add("ingredient",ink);component.addProperty("exact",true);component.addProperty("damage",-1);
                }
                // The output name is primordial_ plus the variant, so it cannot overwrite the
                // thaumcraft source recipe.
                jobs.add(data.save(cache,"data/witchinggadgets/recipes/primordial_"+variant+".json",recipe));
            } catch (IOException exception) { throw new IllegalStateException(exception); }
        }
    }
}
