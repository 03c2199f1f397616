/*
 * Forge event handlers and helpers that give the primordial weapons and armor their extra
 * behavior. Crafting and infusion both hand back empty pearls through returnPearls, which sets a
 * wasCrafted tag on the output stack so that a stack is refunded at most once. Weapon hits pass
 * through attack, for per-kind and per-mode effects plus a sweep guarded by the shared sweeping
 * flag, and through hurt, for damage scaling, blocking and armor reactions. xp and heads change
 * what a kill drops. armorTick handles one worn piece, tick keeps a step-height modifier in sync
 * each player tick, and setupProtection registers how the armor reduces damage with the shared
 * protection providers.
 */
package lorlelix;

import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.content.FortressArmorItem;
import tc4revival.content.FortressProtection;
import tc4revival.content.LegacySwordRules;
import tc4revival.content.TCEffects;
import tc4revival.content.TCItems;
import tc4revival.content.VoidRobeArmorItem;

import thaumcraft.api.crafting.InfusionLifecycle;
import thaumcraft.api.equipment.ArmorProtectionProviders;

@Mod.EventBusSubscriber(modid = "witchinggadgets")
public class PrimordialEvents {
    /**
     * Read once when the class loads; when that mod is present, tick gives no step bonus to boots
     * that also carry the STEP_BOOTS tag.
     */
    private static final boolean APOTHEOSIS = ModList.get().isLoaded("apotheosis");
    private static final TagKey<Item> STEP_BOOTS = ItemTags.create(ResourceLocation.parse("thaumcraft:traveller_step_boots"));
    /**
     * A fixed id, so tick can find and remove the same modifier it added on an earlier tick.
     */
    public static final UUID STEP = UUID.fromString("d6a2b061-a983-4cc6-91f8-4d0e98c992d1");
    // guards against re-entry while sweep attacks hit nearby entities
    private static boolean sweeping;

    /**
     * Refunds pearls for an infusion whose output sits in slot 0 of the center pedestal. It acts
     * only when the stack's registry name matches the activation id, the item refunds at least one
     * pearl, and the stack is not yet marked wasCrafted.
     */
    public static void infusionCompleted(InfusionLifecycle.Context ctx) {
        var pedestal = ctx.center();
        var input = pedestal.m_8020_(0);
        var id = ForgeRegistries.ITEMS.getKey(input.m_41720_());
        // An unregistered item or a different activation id means this completion is not for a
        // pearl-returning result.
        if (id == null || !id.toString().equals(ctx.activation().id())) return;
        int returned = PrimordialContent.returnedPearls(input);
        if (returned == 0 || input.m_41784_().m_128471_("wasCrafted")) return;
        var level = pedestal.m_58904_();
        // The player is looked up by name, and the pearls go one block above them only if they are
        // found in the pedestal's level; otherwise they go to a point taken from the pedestal's
        // position.
        var player = level.m_7654_().m_6846_().m_11255_(ctx.playerName());
        var pos = player != null && player.m_9236_() == level
                ? player.m_20182_().m_82520_(0, 1, 0)
                : pedestal.m_58899_().m_7494_().m_252807_();
        returnPearls(level, pos, input, returned);
        pedestal.m_6596_();
    }

    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent e) {
        if (e.getEntity().m_9236_().f_46443_) return;
        var output = e.getCrafting();
        int returned = PrimordialContent.returnedPearls(output);
        if (returned == 0 || output.m_41784_().m_128471_("wasCrafted")) return;
        // Counts grid slots that hold a pearl rather than summing stack sizes, so each slot counts
        // as one.
        int pearls = 0;
        var grid = e.getInventory();
        for (int i = 0; i < grid.m_6643_(); ++i)
            if (grid.m_8020_(i).m_150930_(TCItems.PRIMORDIAL_PEARL.get())) ++pearls;
        if (pearls > 0) returnPearls(e.getEntity().m_9236_(), e.getEntity().m_20182_().m_82520_(0, 1, 0), output, Math.min(returned, pearls));
    }

    /**
     * Spawns the refund as one item entity holding returned empty pearls. The output is marked
     * wasCrafted only when the level accepts the entity, so a refused spawn leaves the output
     * eligible for a later refund.
     */
    private static void returnPearls(Level level, Vec3 pos, ItemStack output, int returned) {
        var pearls = new ItemEntity(level, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                new ItemStack(PrimordialContent.EMPTY_PEARL.get(), returned));
        pearls.m_20256_(Vec3.f_82478_);
        if (level.m_7967_(pearls)) output.m_41784_().m_128379_("wasCrafted", true);
    }

    @SubscribeEvent
    public static void attack(AttackEntityEvent e) {
        if (sweeping || e.getEntity().m_9236_().f_46443_) return;
        if (!(e.getTarget() instanceof LivingEntity t)) return;
        var p = e.getEntity();
        var s = p.m_21205_();
        if (!(s.m_41720_() instanceof PrimordialGear.Weapon w)) return;
        if (w.kind.equals("hammer"))
            t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20));
        if (w.kind.equals("axe")) {
            // For the target's feet, legs and chest, fortress, void robe and primordial armor each
            // take 4 item damage, while any other ArmorItem costs the axe 5 instead. Slots without
            // an ArmorItem cost nothing.
            for (EquipmentSlot slot : List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST)) {
                var armor = t.m_6844_(slot);
                if (!(armor.m_41720_() instanceof ArmorItem)) continue;
                if (armor.m_41720_() instanceof FortressArmorItem || armor.m_41720_() instanceof VoidRobeArmorItem
                        || armor.m_41720_() instanceof PrimordialGear.Armor)
                    armor.m_41622_(4, t, x -> x.m_21166_(slot));
                else
                    s.m_41622_(5, p, x -> x.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
        // The mode is read from the weapon stack. Values 0, 2, 3 and 5 act here; 1 and 4 are
        // handled in hurt and xp.
        int mode = PrimordialGear.mode(s);
        if (mode == 0) {
            sweeping = true;
            try {
                // The box reaches 2 blocks each way from the target's position. The attacker, the
                // main target and entities for which m_6097_ is false are skipped.
                for (LivingEntity other : p.m_9236_().m_45976_(LivingEntity.class,
                        new AABB(t.m_20182_().m_82492_(2, 2, 2), t.m_20182_().m_82520_(2, 2, 2)))) {
                    if (other == p || other == t || !other.m_6097_()) continue;
                    // Damage is recomputed for each entity from the player's Attributes.f_22281_
                    // value. A crit multiplies it by 1.5, so 8 becomes 12, and the enchantment
                    // bonus for the victim's m_6336_ type is added after that.
                    float damage = (float)p.m_21133_(Attributes.f_22281_);
                    boolean crit = p.f_19789_ > 0.0F && !p.m_20096_() && !p.m_6147_()
                            && !p.m_20069_() && !p.m_21023_(MobEffects.f_19610_) && !p.m_20159_();
                    if (crit) damage = (float)(damage * 1.5D);
                    damage += EnchantmentHelper.m_44833_(s, other.m_6336_());
                    // Entities that refuse the damage get no knockback, fire or enchantment
                    // follow-up.
                    if (!other.m_6469_(p.m_269291_().m_269075_(p), damage)) continue;
                    // The level rises by 1 when m_20142_ holds. The push strength is half the
                    // level, directed along the player's yaw, and the player's horizontal motion
                    // is then scaled by 0.6.
                    int knockback = EnchantmentHelper.m_44894_(p) + (p.m_20142_() ? 1 : 0);
                    if (knockback > 0) {
                        other.m_147240_(knockback * 0.5D, Math.sin(Math.toRadians(p.m_146908_())),
                                -Math.cos(Math.toRadians(p.m_146908_())));
                        p.m_20256_(p.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                        p.m_6858_(false);
                    }
                    int fire = EnchantmentHelper.m_44914_(p);
                    if (fire > 0) other.m_20254_(fire * 4);
                    EnchantmentHelper.m_44823_(other, p);
                    EnchantmentHelper.m_44896_(p, other);
                    // Runs once for each entity actually damaged, so the cost grows with the
                    // number of entities swept.
                    p.m_36399_(0.3F);
                }
            } finally {
                // Reset in finally so that an exception from any hurt call cannot leave sweeping
                // stuck true, which would make this handler ignore every later attack.
                sweeping = false;
            }
        }
        // These effects go only to the main target. Durations are in ticks, so 80 is four seconds.
        if (mode == 2) {
            t.m_7292_(new MobEffectInstance(WGMagic.CINDER.get(), 80, 1));
            t.m_20254_(4);
        }
        else if (mode == 3)
            t.m_7292_(new MobEffectInstance(WGMagic.DISSOLVE.get(), 80, 2));
        else if (mode == 5) {
            t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60));
            t.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 120));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void hurt(LivingHurtEvent e) {
        if (e.getEntity().m_9236_().f_46443_) return;
        var direct = e.getSource().m_7640_();
        if (direct instanceof Player p) {
            var s = p.m_21205_();
            if (s.m_41720_() instanceof PrimordialGear.Weapon w) {
                // The hammer doubles damage against slimes, against any class whose simple name
                // ends in BlueSlime, and against mob type MobType.f_21642_.
                if (w.kind.equals("hammer") && (e.getEntity() instanceof Slime
                        || e.getEntity().getClass().getSimpleName().endsWith("BlueSlime")
                        || e.getEntity().m_6336_() == MobType.f_21642_))
                    e.setAmount(e.getAmount() * 2.0F);
                // The axe multiplies damage by 1 plus 0.5 for each non-empty armor stack, unless
                // the source has tag f_268490_. Four worn pieces give 1 + 4 × 0.5 = 3 times the
                // damage.
                if (w.kind.equals("axe") && !e.getSource().m_269533_(DamageTypeTags.f_268490_)) {
                    float mod = 1.0F;
                    for (var a : e.getEntity().m_6168_())
                        if (!a.m_41619_()) mod += 0.5F;
                    e.setAmount(e.getAmount() * mod);
                }
            }
            var head = p.m_6844_(EquipmentSlot.HEAD);
            // Mask type 2 heals the attacker by 1 with a chance of amount/12, using the amount
            // after the scaling above. A 6-damage hit succeeds half the time, and 12 or more
            // always does.
            if (head.m_41720_() instanceof PrimordialGear.Armor && PrimordialGear.Armor.mask(head) == 2
                    && p.m_217043_().m_188501_() < e.getAmount() / 12.0F)
                p.m_5634_(1.0F);
        }
        if (e.getEntity() instanceof Player p) {
            // While the player is using a primordial weapon, the damage is replaced by
            // LegacySwordRules.blockedDamage. The flag passed in says whether the source has tag
            // f_268490_.
            if (p.m_6117_() && p.m_21211_().m_41720_() instanceof PrimordialGear.Weapon)
                e.setAmount(LegacySwordRules.blockedDamage(e.getAmount(), e.getSource().m_269533_(DamageTypeTags.f_268490_)));
            // Blocking in mode 1 stacks an effect: each hit adds 30 ticks up to a cap of 80 and
            // raises the amplifier by one up to 2, starting from 0. For example, 60 ticks at
            // amplifier 1 becomes 80 ticks at amplifier 2.
            if (p.m_6117_() && p.m_21211_().m_41720_() instanceof PrimordialGear.Weapon
                    && PrimordialGear.mode(p.m_21211_()) == 1) {
                var old = p.m_21124_(MobEffects.f_19606_);
                p.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                        Math.min(80, (old == null ? 0 : old.m_19557_()) + 30),
                        Math.min(2, (old == null ? -1 : old.m_19564_()) + 1)));
            }
            // Any worn piece in mode 0 cancels damage with tag f_268524_ and returns, which also
            // skips the mask check below. Each mode-5 piece rolls its own 1-in-4 chance to put two
            // 10-tick effects on a living attacker.
            for (var a : p.m_6168_()) {
                if (!(a.m_41720_() instanceof PrimordialGear.Armor)) continue;
                int mode = PrimordialGear.mode(a);
                if (mode == 0 && e.getSource().m_269533_(DamageTypeTags.f_268524_)) {
                    e.setCanceled(true);
                    return;
                }
                if (mode == 5 && direct instanceof LivingEntity attacker && p.m_217043_().m_188503_(4) == 0) {
                    attacker.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 10));
                    attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 3));
                }
            }
            var head = p.m_6844_(EquipmentSlot.HEAD);
            // Mask type 1 answers with chance amount/10, using the final amount after blocking.
            if (head.m_41720_() instanceof PrimordialGear.Armor && PrimordialGear.Armor.mask(head) == 1
                    && direct instanceof LivingEntity attacker && p.m_217043_().m_188501_() < e.getAmount() / 10.0F)
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80));
        }
    }

    @SubscribeEvent
    public static void xp(LivingExperienceDropEvent e) {
        var p = e.getAttackingPlayer();
        if (p != null && p.m_21205_().m_41720_() instanceof PrimordialGear.Weapon
                && PrimordialGear.mode(p.m_21205_()) == 4)
            e.setDroppedExperience(e.getDroppedExperience() + 4 * e.getOriginalExperience());
    }

    @SubscribeEvent
    public static void heads(LivingDropsEvent e) {
        if (!(e.getSource().m_7640_() instanceof Player p)
                || !(p.m_21205_().m_41720_() instanceof PrimordialGear.Weapon w)
                || !w.kind.equals("sword")) return;
        if (p.m_217043_().m_188503_(6) >= EnchantmentHelper.m_44930_(p)) return;
        var victim = e.getEntity();
        // Only these five victim types map to a head; any other victim gets null and nothing is
        // added.
        var item = victim instanceof WitherSkeleton ? Items.f_42679_ : victim instanceof Skeleton ? Items.f_42678_
                : victim instanceof Zombie ? Items.f_42681_ : victim instanceof Creeper ? Items.f_42682_
                : victim instanceof Player ? Items.f_42680_ : null;
        if (item == null) return;
        var head = new ItemStack(item);
        // A player's head stores the victim's profile name under SkullOwner.
        if (victim instanceof Player v) head.m_41784_().m_128359_("SkullOwner", v.m_36316_().getName());
        // No head is added when the drops already contain the same item, so a natural head drop is
        // not doubled.
        for (var drop : e.getDrops()) if (drop.m_32055_().m_150930_(item)) return;
        e.getDrops().add(new ItemEntity(victim.m_9236_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), head));
    }

    /**
     * Handles one worn primordial stack. For boots, a relative push of 0.055 is applied when
     * f_35935_ is unset, f_20902_ is positive and m_20096_ holds, and only 0.01375 when m_20069_
     * holds. Boots also lower a positive f_19789_ by 0.25 on each call.
     */
    public static void armorTick(Player p, ItemStack s) {
        int mode = PrimordialGear.mode(s);
        if (s.m_41720_() instanceof PrimordialGear.Armor gear && gear.m_266204_() == ArmorItem.Type.BOOTS) {
            if (!p.m_150110_().f_35935_ && p.f_20902_ > 0.0F && p.m_20096_()) {
                float accel = p.m_20069_() ? 0.01375F : 0.055F;
                p.m_19920_(accel, new Vec3(0.0D, 0.0D, 1.0D));
            }
            if (p.f_19789_ > 0.0F) p.f_19789_ -= 0.25F;
        }
        // Everything after this is skipped when the level's f_46443_ flag is set, so in that case
        // only the boot movement above runs.
        if (p.m_9236_().f_46443_) return;
        if (mode == 0) {
            // turn approaching projectiles back toward their shooter
            for (var shot : p.m_9236_().m_45976_(Projectile.class,
                    new AABB(p.m_20182_().m_82492_(4.5, 4.5, 4.5), p.m_20182_().m_82520_(4.5, 4.5, 4.5)))) {
                // The player's own shots and classes named IManaBurst, in any letter case, are
                // left alone.
                if (shot.m_19749_() == p || shot.getClass().getSimpleName().equalsIgnoreCase("IManaBurst")) continue;
                var away = shot.m_20182_().m_82546_(p.m_20182_());
                var v = shot.m_20184_();
                double d = away.m_82553_() * v.m_82553_();
                // A shot is turned only if the angle between its offset from the player and its
                // velocity is over 135 degrees, meaning a cosine below about -0.707, so it is
                // heading roughly at the player. Near-zero lengths are skipped to avoid dividing
                // by zero.
                if (d < 1.0E-9D || away.m_82526_(v) / d > Math.cos(0.75D * Math.PI)) continue;
                // The shot is aimed at its owner's m_146892_ point, or straight away from the
                // player if it has no owner. Its speed stays the same.
                var target = shot.m_19749_() == null ? away : shot.m_19749_().m_146892_().m_82546_(shot.m_20182_());
                if (!(target.m_82556_() > 1.0E-9D)) continue;
                shot.m_20256_(target.m_82541_().m_82490_(v.m_82553_()));
                shot.f_19864_ = true;
            }
        }
        // Mode 3 strips these five effects from the wearer on every call.
        if (mode == 3)
            for (var e : List.of(MobEffects.f_19610_, MobEffects.f_19614_, MobEffects.f_19615_, MobEffects.f_19604_,
                    TCEffects.FLUX_TAINT.get())) p.m_21195_(e);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        var p = e.player;
        var a = p.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (a == null) return;
        boolean wants = p.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof PrimordialGear.Armor
                && (!APOTHEOSIS || !p.m_6844_(EquipmentSlot.FEET).m_204117_(STEP_BOOTS))
                && !p.m_6144_()
                && !p.m_150110_().f_35935_
                && p.f_20902_ > 0.0F;
        if (wants && a.m_22111_(STEP) == null)
            a.m_22118_(new AttributeModifier(STEP, "Primordial boots step", 0.4D, AttributeModifier.Operation.ADDITION));
        else if (!wants)
            a.m_22120_(STEP);
    }

    /**
     * True only for a player with at least one primordial piece in any armor slot; a non-player
     * always gives false.
     */
    public static boolean armored(LivingEntity e) {
        if (!(e instanceof Player)) return false;
        for (var a : e.m_6168_()) if (a.m_41720_() instanceof PrimordialGear.Armor) return true;
        return false;
    }

    /**
     * The set-bonus provider gives 0.125 for each non-boot primordial piece, plus 0.05 when its
     * tag has a mask key. The main provider multiplies its ratio by a set factor of 0.875 plus
     * that same bonus for every worn piece, boots included, so four plain pieces give 1.375.
     */
    public static void setupProtection() {
        ArmorProtectionProviders.registerFortressSetBonus(
                "witchinggadgets:primordial",
                0,
                (slot, stack) -> slot == EquipmentSlot.FEET || !(stack.m_41720_() instanceof PrimordialGear.Armor)
                        ? 0.0D
                        : 0.125D + (stack.m_41782_() && stack.m_41783_().m_128441_("mask") ? 0.05D : 0.0D));
        ArmorProtectionProviders.register("witchinggadgets:primordial", 100,
                stack -> stack.m_41720_() instanceof PrimordialGear.Armor,
                ctx -> {
                    var s = ctx.stack();
                    var g = (PrimordialGear.Armor)s.m_41720_();
                    double set = 0.875D;
                    for (var a : ctx.wearer().m_6168_()) {
                        if (a.m_41720_() instanceof PrimordialGear.Armor)
                            set += 0.125D + (a.m_41782_() && a.m_41783_().m_128441_("mask") ? 0.05D : 0.0D);
                    }
                    int mode = PrimordialGear.mode(s);
                    int priority = 0;
                    // The base ratio is m_40404_/25, so 8 gives 0.32, and with four plain pieces
                    // that becomes 0.44. Magic damage uses /35. Elemental damage uses /20, or a
                    // fixed 0.75 in mode 2. Bypassing damage gets nothing except in mode 1, which
                    // uses /50 at priority 1.
                    double ratio = g.m_40404_() / 25.0D;
                    boolean extinguish = false;
                    if (ctx.magic()) {
                        priority = 1;
                        ratio = g.m_40404_() / 35.0D;
                    } else if (ctx.elemental()) {
                        priority = 1;
                        ratio = mode == 2 ? 0.75D : g.m_40404_() / 20.0D;
                        // Extinguishing is requested only for elemental sources with tag f_268745_
                        // while in mode 2.
                        extinguish = ctx.source().m_269533_(DamageTypeTags.f_268745_) && mode == 2;
                    } else if (ctx.bypass()) {
                        priority = mode == 1 ? 1 : 0;
                        ratio = mode == 1 ? g.m_40404_() / 50.0D : 0.0D;
                    }
                    // The third value is the remaining durability, m_41776_ + 1 − m_41773_,
                    // floored at 0, so 100 with 30 used gives 71. The fourth value says whether
                    // the source is DamageTypes.f_268671_.
                    return new ArmorProtectionProviders.Protection(
                            priority,
                            ratio * set,
                            Math.max(0, s.m_41776_() + 1 - s.m_41773_()),
                            ctx.source().m_276093_(DamageTypes.f_268671_),
                            extinguish);
                });
    }

    public static float absorb(LivingEntity w, DamageSource s, float amount) {
        return FortressProtection.absorb(w, s, amount);
    }
}
