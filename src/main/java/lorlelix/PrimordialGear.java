/*
 * Provides primordial weapons and armor built on netherite stats, which share a six-step mode
 * stored on the stack. Sneaking while using either one calls cycle(), which reads the mode through
 * mode() and writes the next one. Otherwise a weapon starts blocking and armor falls back to the
 * vanilla use. Worn armor hands each tick to PrimordialEvents.armorTick.
 */
package lorlelix;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class PrimordialGear {
    /**
     * The selected mode, 0 to 5, kept under "mode" on the stack. Out-of-range values wrap round.
     */
    public static int mode(ItemStack stack) {
        // floorMod keeps negative values in range too: a stored -1 reads as 5, and a stored 7
        // reads as 1.
        return stack.m_41782_() ? Math.floorMod(stack.m_41783_().m_128451_("mode"), 6) : 0;
    }

    // Using the gear while sneaking steps to the next mode, wrapping from 5 back to 0.
    static InteractionResultHolder<ItemStack> cycle(Level level, ItemStack stack) {
        // The tag is created if the stack has none, so the first cycle of a fresh stack writes 1.
        stack.m_41784_().m_128405_("mode", (mode(stack) + 1) % 6);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    public static class Weapon extends SwordItem {
        public final String kind;

        public Weapon(String kind) {
            // Every kind gets the netherite tier with 3 extra attack damage and -2.4 attack speed.
            super(Tiers.NETHERITE, 3, -2.4F, new Item.Properties());
            this.kind = kind;
        }

        /**
         * Held use raises the weapon to block, which PrimordialEvents.hurt checks through the item
         * in use.
         */
        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            ItemStack stack = player.m_21120_(hand);
            if (player.m_6144_())
                return cycle(level, stack);
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        @Override
        public UseAnim m_6164_(ItemStack stack) {
            return UseAnim.BLOCK;
        }

        @Override
        public int m_8105_(ItemStack stack) {
            // Use lasts 72000 ticks, so blocking holds until the player releases the button.
            return 72000;
        }
    }

    public static class Armor extends ArmorItem {
        public Armor(ArmorItem.Type type) {
            super(ArmorMaterials.NETHERITE, type, new Item.Properties());
        }

        /**
         * The mask a fortress upgrade recipe put on the helmet, 0 when there is none.
         */
        public static int mask(ItemStack stack) {
            return stack.m_41782_() ? stack.m_41783_().m_128451_("mask") : 0;
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            // Sneaking cycles the mode instead of equipping the piece.
            return player.m_6144_() ? cycle(level, player.m_21120_(hand)) : super.m_7203_(level, player, hand);
        }

        @Override
        public void onArmorTick(ItemStack stack, Level level, Player player) {
            PrimordialEvents.armorTick(player, stack);
        }
    }
}
