/*
 * Registers the primordial weapons, armor, glove, pearl and void metal block into Content's
 * registers, and tells how many pearls an item's infusion used. register() must run before
 * returnedPearls, because GLOVE and EMPTY_PEARL stay null until it does.
 */
package lorlelix;

import java.util.List;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.RegistryObject;

public class PrimordialContent {
    public static RegistryObject<Item> EMPTY_PEARL, GLOVE;

    public static void register() {
        // Gives the ids primordial_sword, primordial_hammer and primordial_axe; each supplier
        // keeps its own kind.
        for (String kind : List.of("sword", "hammer", "axe"))
            Content.ITEMS.register("primordial_" + kind, () -> new PrimordialGear.Weapon(kind));
        for (ArmorItem.Type type : ArmorItem.Type.values())
            Content.ITEMS.register("primordial_" + type.m_266355_(), () -> new PrimordialGear.Armor(type));
        GLOVE = Content.ITEMS.register("primordial_glove", () -> new Item(new Item.Properties().m_41487_(1)));
        EMPTY_PEARL = Content.ITEMS.register("powerless_pearl", () -> new Item(new Item.Properties()));
        // The block copies the properties of the vanilla block it names and gets a plain block
        // item under the same id.
        RegistryObject<Block> block = Content.BLOCKS.register("void_metal_block", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));
        Content.ITEMS.register("void_metal_block", () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The primordial pearls the item's infusion in PrimordialData consumes: 2 for a weapon, 3 for
     * an armor piece, 1 for the glove, 0 for anything else.
     */
    public static int returnedPearls(ItemStack stack) {
        // Weapons and armor are checked by class, the glove by item identity.
        return stack.m_41720_() instanceof PrimordialGear.Weapon ? 2
                : stack.m_41720_() instanceof PrimordialGear.Armor ? 3
                : stack.m_150930_(GLOVE.get()) ? 1 : 0;
    }
}
