/*
 * Registers seven enchantments and three mob effects under the "witchinggadgets" namespace through
 * deferred registers, and applies them from Forge event handlers. The LEGACY table drives
 * enchantment registration, so ENCHANTS holds one registry object per LEGACY key, and level reads
 * an item's enchantment level by that key. The hurt handler scales damage for entities carrying
 * CINDER and for hits from players whose backstab item qualifies. The targeting handler lets
 * stealth on feet and leg armor make mobs drop a sneaking player. The tick handler acts on the
 * passengers of a player whose head item has ride_protect.
 */
package lorlelix;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.content.RevealingGear;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class WGMagic {
  public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "witchinggadgets");
  public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "witchinggadgets");

  /**
   * Kept as a LinkedHashMap, so iteration follows insertion order, but that order comes from
   * Map.of, whose iteration order is unspecified.
   */
  public static final Map<String, RegistryObject<Enchantment>> ENCHANTS = new LinkedHashMap<>();
  // Registry name -> legacy name used in translation keys
  public static final Map<String, String> LEGACY = Map.of("gemstone_potency", "gemstonePotency", "gemstone_brittle", "gemstoneBrittle",
    "invisible_gear", "invisibleGear", "unveiling", "unveiling", "stealth", "stealth", "backstab", "backstab", "ride_protect", "rideProtect");
  static {
    // Each LEGACY key becomes both the registry path and the enchantment's kind. A name that is
    // not a key here makes ENCHANTS.get return null, and level then throws a NullPointerException.
    LEGACY.forEach((name, legacy) -> ENCHANTS.put(name, ENCHANTMENTS.register(name, () -> new WGEnchantment(name))));
  }

  /**
   * The chained call attaches a modifier with a fixed UUID string that adds 0.34, and uses icon
   * index 1.
   */
  public static final RegistryObject<MobEffect> KNOCKBACK = EFFECTS.register("knockback_resistance", () ->
    new Effect("knockbackRes", MobEffectCategory.BENEFICIAL, 0x6e6e6e, 1)
      .m_19472_(Attributes.f_22278_, "00000019-793b-8343-0000-000000000001", 0.34, AttributeModifier.Operation.ADDITION));
  public static final RegistryObject<MobEffect> DISSOLVE = EFFECTS.register("dissolve", () -> new Effect("dissolve", MobEffectCategory.HARMFUL, 0x450b45, 2));
  public static final RegistryObject<MobEffect> CINDER = EFFECTS.register("cinder_coat", () -> new Effect("cinderCoat", MobEffectCategory.HARMFUL, 0x8f3f1f, 3));

  /**
   * kind selects the description id and whether periodic damage applies, and icon is the index
   * handed to the client icon.
   */
  public static class Effect extends MobEffect {
    public final String kind;
    public final int icon;

    public Effect(String kind, MobEffectCategory category, int color, int icon) {
      super(category, color);
      this.kind = kind;
      this.icon = icon;
    }

    /**
     * Upper-cases the first letter of kind after the prefix, so "cinderCoat" gives
     * "wg.potionCinderCoat". An empty kind would throw at charAt(0).
     */
    public String m_19481_() { return "wg.potion" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1); }

    // Dissolve ticks every 40 ticks, halving the interval per amplifier level
    @Override public boolean m_6584_(int time, int amplifier) {
      if (!kind.equals("dissolve")) return false;
      // Amplifier is clamped to 0..30 so the shift stays in range. Amplifier 0 gives 40, 1 gives
      // 20 and 2 gives 10, while 6 or more gives 0, which the next line treats as every tick.
      int rate = 40 >> Math.min(30, Math.max(0, amplifier));
      return rate <= 0 || time % rate == 0;
    }

    @Override public void m_6742_(LivingEntity e, int amplifier) {
      // Only dissolve deals damage, and only when the level's f_46443_ flag is false. The
      // thaumcraft:dissolve damage type is looked up from the level's registries on each
      // application, so that type must be registered.
      if (!e.m_9236_().f_46443_ && kind.equals("dissolve")) {
        var key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("thaumcraft", "dissolve"));
        e.m_6469_(new DamageSource(e.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key)), 1F);
      }
    }

    @Override public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
      consumer.accept(new WGMagicClient.EffectIcon(() -> icon));
    }
  }

  /**
   * All instances share rarity, the BREAKABLE category and every equipment slot, and kind picks
   * costs, level cap and applicable items.
   */
  public static class WGEnchantment extends Enchantment {
    public final String kind;

    WGEnchantment(String kind) {
      super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
      this.kind = kind;
    }

    /**
     * Uses the legacy name, so gemstone_potency gives "enchantment.wg.gemstonePotency".
     */
    @Override public String m_44704_() { return "enchantment.wg." + LEGACY.get(kind); }

    /**
     * Worked values: gemstone levels 1 to 3 give 10, 21 and 32, and stealth or backstab give 5, 16
     * and so on. ride_protect is fixed at 9, and the other kinds at 6.
     */
    @Override public int m_6183_(int level) {
      return kind.startsWith("gemstone") ? 10 + 11 * (level - 1) :
          kind.equals("stealth") || kind.equals("backstab") ? 5 + 11 * (level - 1) :
          kind.equals("ride_protect") ? 9 :
          6;
    }

    @Override public int m_6175_(int level) {
      // Gemstone level 1 gives 61, and other kinds add 20 to the value above, so stealth level 2
      // gives 36.
      return kind.startsWith("gemstone") ? 51 + 10 * level : m_6183_(level) + 20;
    }

    @Override public int m_6586_() {
      // Highest levels are 5 for stealth, 3 for gemstone kinds and backstab, 2 for invisible_gear,
      // and 1 for the rest.
      return kind.equals("stealth") ? 5 :
          kind.startsWith("gemstone") || kind.equals("backstab") ? 3 :
          kind.equals("invisible_gear") ? 2 :
          1;
    }

    @Override public boolean isAllowedOnBooks() { return !kind.startsWith("gemstone"); }
    @Override public boolean m_6592_() { return false; }
    @Override public boolean m_6594_() { return false; }
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    @Override public boolean m_6081_(ItemStack stack) {
      // An empty stack is rejected before the switch. Unveiling needs a head ArmorItem that is
      // also RevealingGear, and gemstone kinds need an InfusedGem whose aspect is in
      // GemRules.PRIMALS. Any other unknown kind is rejected.
      return !stack.m_41619_() && switch (kind) {
        case "invisible_gear" -> true;
        case "unveiling" -> stack.m_41720_() instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD && stack.m_41720_() instanceof RevealingGear;
        case "stealth" -> stack.m_41720_() instanceof ArmorItem a && (a.m_40402_() == EquipmentSlot.FEET || a.m_40402_() == EquipmentSlot.LEGS);
        case "ride_protect" -> stack.m_41720_() instanceof ArmorItem || stack.m_41720_() instanceof ICurioItem;
        case "backstab" -> stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
        default -> kind.startsWith("gemstone") ? stack.m_41720_() instanceof InfusedGem && GemRules.PRIMALS.contains(InfusedGem.aspect(stack)) : false;
      };
    }

    @Override protected boolean m_5975_(Enchantment other) {
      // Backstab adds a refusal of the two vanilla enchantments f_44978_ and f_44979_ on top of
      // the superclass rule, while the other kinds keep that rule alone.
      return super.m_5975_(other) && (!kind.equals("backstab") || (other != Enchantments.f_44978_ && other != Enchantments.f_44979_));
    }
  }

  public static int level(ItemStack stack, String name) {
    return EnchantmentHelper.m_44843_(ENCHANTS.get(name).get(), stack);
  }

  public static float backstabMultiplier(int level, boolean sameDirection, boolean unaware) {
    // Returns 1 for level 0 or a different heading, which leaves the damage unchanged.
    return level > 0 && sameDirection ? GemRules.backstab(1F, level, unaware) : 1F;
  }

  /**
   * LOWEST priority makes this run after higher-priority listeners, so it scales whatever amount
   * they left.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void hurt(LivingHurtEvent e) {
    var target = e.getEntity();
    if (e.getSource().m_269533_(DamageTypeTags.f_268745_) && target.m_21023_(CINDER.get()))
      e.setAmount(e.getAmount() * (2F + target.m_21124_(CINDER.get()).m_19564_()));
    if (e.getSource().m_7640_() instanceof Player p) {
      int enchant = level(p.m_21205_(), "backstab");
      var t = target.m_20154_();
      var a = p.m_20154_();
      // Headings match when the x and z signs of both look vectors agree, so a zero component
      // matches only another zero. Only a Mob whose m_5448_ is not the attacker counts as unaware,
      // and any other entity does not.
      e.setAmount(e.getAmount() * backstabMultiplier(enchant,
        Math.signum(t.f_82479_) == Math.signum(a.f_82479_) && Math.signum(t.f_82481_) == Math.signum(a.f_82481_),
        target instanceof Mob mob && mob.m_5448_() != p));
    }
  }

  @SubscribeEvent public static void targeting(LivingChangeTargetEvent event) {
    if (event.getNewTarget() instanceof Player player && player.m_6144_() && event.getEntity() instanceof Mob mob) {
      // Levels from both slots add up, so stealth 3 and 2 give 5.
      int strength = level(player.m_6844_(EquipmentSlot.FEET), "stealth") + level(player.m_6844_(EquipmentSlot.LEGS), "stealth");
      if (strength == 0) return;
      var playerLook = player.m_20154_();
      var mobLook = mob.m_20154_();
      // Each level adds 0.1, so 5 levels give 0.5. A mismatched heading takes off 0.1, which
      // leaves level 1 with no chance.
      float chance = 0.1F * strength;
      if (Math.signum(mobLook.f_82479_) != Math.signum(playerLook.f_82479_) || Math.signum(mobLook.f_82481_) != Math.signum(playerLook.f_82481_))
        chance -= 0.1F;
      if (player.m_217043_().m_188501_() < chance) {
        rejectTarget(event);
        return;
      }
      // Even when the roll fails, the target is rejected if any mob within 5 blocks other than a
      // WitherBoss or EnderDragon already has the player as m_5448_.
      for (var nearby : player.m_9236_().m_45976_(Mob.class, player.m_20191_().m_82400_(5)))
        if (nearby.m_5448_() == player && !(nearby instanceof WitherBoss) && !(nearby instanceof EnderDragon)) {
          rejectTarget(event);
          return;
        }
    }
  }

  static void rejectTarget(LivingChangeTargetEvent event) {
    // Behavior targets are cancelled outright, while other target types are cleared by setting the
    // new target to null.
    if (event.getTargetType() == LivingChangeTargetEvent.LivingTargetType.BEHAVIOR_TARGET) event.setCanceled(true);
    else event.setNewTarget(null);
  }

  @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent e) {
    // Acts only in the START phase, only when f_46443_ is false, and only when the head slot item
    // has ride_protect.
    if (e.phase != TickEvent.Phase.START || e.player.m_9236_().f_46443_ || level(e.player.m_6844_(EquipmentSlot.HEAD), "ride_protect") == 0) return;
    // Iterates a copy so that changes the calls below make to the passenger list do not disturb
    // the loop.
    for (var passenger : List.copyOf(e.player.m_20197_()))
      if (passenger instanceof LivingEntity living) {
        living.m_6469_(e.player.m_269291_().m_269075_(e.player), 1F);
        // Horizontal values are random in [0, 0.4) and the vertical value is a fixed 0.1.
        living.m_5997_(e.player.m_217043_().m_188501_() * 0.4, 0.1, e.player.m_217043_().m_188501_() * 0.4);
        living.m_8127_();
      }
  }
}
