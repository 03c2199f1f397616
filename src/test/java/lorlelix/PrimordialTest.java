/*
 * Tests primordial weapons, armor and pearls in hosted levels. It covers weapon hits per mode;
 * sword sweeps, experience, heads and blocking; armor modes, boots and helmet masks; protection
 * ratios and the fortress set bonus; and pearl returns after crafting and infusion. gear sets a
 * stack's mode by sneak-using it in the main hand before moving it to its slot, so each stack
 * carries its own mode. ZERO is assigned as an entity's random source to make chance-based
 * outcomes repeatable. at adds entities to their level so that area searches find them.
 */
package lorlelix;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.ItemCraftedEvent;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.content.*;
import thaumcraft.api.crafting.InfusionLifecycle;
import thaumcraft.api.equipment.ArmorProtectionProviders;

class PrimordialTest {
  /**
   * Both overrides always return 0, so every roll made through them gives the same result.
   */
  static final RandomSource ZERO = new RandomSource() {
    public float m_188501_() { return 0; }
    public int m_188503_(int n) { return 0; }
  };

  /**
   * y is always 0, so entities placed this way share one height.
   */
  static <T extends Entity> T at(T e, double x, double z) { e.m_6034_(x, 0, z); e.m_9236_().m_7967_(e); return e; }

  static Item item(String n) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("witchinggadgets", "primordial_" + n)); }

  /** A primordial item set to a mode as a player does it (sneak-use), then put in the slot. */
  static ItemStack gear(Player p, String n, int mode, EquipmentSlot slot) {
    var s = new ItemStack(item(n));
    p.m_8061_(MAINHAND, s); p.m_20260_(true);
    // Each use while sneaking advances the mode once, so mode n takes n uses.
    for (int i = 0; i < mode; i++) s.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
    // Sneaking is cleared and the main hand emptied first. A later gear call for MAINHAND
    // therefore starts from an empty hand and doesn't move a stack already placed in another slot.
    p.m_20260_(false); p.m_8061_(MAINHAND, ItemStack.f_41583_); p.m_8061_(slot, s);
    return s;
  }

  /** Powerless pearl drops in the level as "count@x,y". */
  static List<String> pearls(Level l) {
    // Only pearls inside the box from -9 to 9 around the origin are reported, as "count@x,y" with
    // z left out.
    return l.m_45976_(ItemEntity.class, new AABB(new Vec3(-9, -9, -9), new Vec3(9, 9, 9))).stream()
      .filter(e -> e.m_32055_().m_150930_(PrimordialContent.EMPTY_PEARL.get()))
      .map(e -> e.m_32055_().m_41613_() + "@" + e.m_20185_() + "," + e.m_20186_()).toList();
  }

  /**
   * Builds the context from the source together with its two damage tag checks, then calls get on
   * the result.
   */
  static ArmorProtectionProviders.Protection protection(ItemStack s, Player p, String type, boolean magic) {
    var src = p.m_269291_().source(type, null, null);
    return ArmorProtectionProviders.protection(new ArmorProtectionProviders.Context(s, p, src, magic,
      src.m_269533_(DamageTypeTags.f_268745_), src.m_269533_(DamageTypeTags.f_268490_))).get();
  }

  @Test void weaponHitsApplyTheirKindAndMode() {
    var l = TestHost.level(); var p = at(new ServerPlayer(l, "t5w"), 0, 0);
    var slime = at(new Slime(l), 1, 0);
    gear(p, "hammer", 1, MAINHAND); p.m_5706_(slime);
    assertEquals(18, slime.m_21223_());
    assertTrue(slime.m_21023_(MobEffects.f_19604_));
    var z = at(new Zombie(l), 1, 0); var chest = new ItemStack(Items.IRON_CHESTPLATE);
    // The leggings are set up on the player, then moved to the zombie next to an iron chestplate,
    // so the axe's mode 1 can be compared on both kinds of armour.
    var legs = gear(p, "leggings", 0, LEGS); p.m_8061_(LEGS, ItemStack.f_41583_); z.m_8061_(LEGS, legs); z.m_8061_(CHEST, chest);
    var axe = gear(p, "axe", 1, MAINHAND); p.m_5706_(z);
    assertEquals(List.of(4, 0, 5), List.of(legs.m_41773_(), chest.m_41773_(), axe.m_41773_()));
    assertEquals(18, z.m_21223_());
    // Sword modes 2, 3 and 5 must each apply only their own effects: cinder with m_6060_,
    // dissolve, and the two vanilla effects.
    for (int m : new int[] {2, 3, 5}) {
      z = at(new Zombie(l), 1, 0); gear(p, "sword", m, MAINHAND); p.m_5706_(z);
      assertEquals(m == 2, z.m_21023_(WGMagic.CINDER.get()) && z.m_6060_());
      assertEquals(m == 3, z.m_21023_(WGMagic.DISSOLVE.get()));
      assertEquals(m == 5, z.m_21023_(MobEffects.f_19613_) && z.m_21023_(MobEffects.f_19612_));
    }
  }

  @Test void sweepXpHeadsAndBlocking() {
    var l = TestHost.level(); var p = at(new ServerPlayer(l, "t5s"), 0, 0);
    // Two mobs stand near the target and one stands at x 6. A mode-0 sword hit takes the near two
    // from 20 to 19 and leaves the far mob and the player at 20.
    var mobs = List.of(at(new Skeleton(l), 2, 1), at(new Zombie(l), 1, -1.5), at(new Zombie(l), 6, 0));
    gear(p, "sword", 0, MAINHAND); p.m_5706_(at(new Zombie(l), 1, 0));
    assertEquals(List.of(19F, 19F, 20F, 20F), List.of(mobs.get(0).m_21223_(), mobs.get(1).m_21223_(), mobs.get(2).m_21223_(), p.m_21223_()));
    var sword = gear(p, "sword", 4, MAINHAND); var xp = new LivingExperienceDropEvent(mobs.get(2), p, 5);
    EVENT_BUS.post(xp);
    // Mode 4 raises the 5 dropped experience to 25.
    assertEquals(25, xp.getDroppedExperience());
    p.f_19796_ = ZERO;
    // With ZERO as the player's random source, the first kill must drop no Items.f_42681_. The
    // second, after the enchantment is added, must drop exactly one.
    for (int looting = 0; looting < 2; looting++) {
      if (looting > 0) sword.m_41663_(Enchantments.f_44982_, 1);
      var z = at(new Zombie(l), 1, 0); z.m_21153_(1); p.m_5706_(z);
      assertEquals(looting, l.m_45976_(ItemEntity.class, z.m_20191_()).stream().filter(e -> e.m_32055_().m_150930_(Items.f_42681_)).count());
      z.m_146870_();
    }
    // Killing a player named Carl must drop an Items.f_42680_ stack whose SkullOwner tag is Carl.
    var carl = at(new ServerPlayer(l, "Carl"), 1, 0); carl.m_21153_(1); p.m_5706_(carl);
    assertEquals(List.of("Carl"), l.m_45976_(ItemEntity.class, carl.m_20191_()).stream().filter(e -> e.m_32055_().m_150930_(Items.f_42680_)).map(e -> e.m_32055_().m_41783_().m_128461_("SkullOwner")).toList());
    // After using the sword, a 9-point attack from the second mob leaves the player at 15 rather
    // than 11.
    sword.m_41720_().m_7203_(l, p, InteractionHand.MAIN_HAND);
    p.m_6469_(p.m_269291_().source("player_attack", mobs.get(1), mobs.get(1)), 9);
    assertEquals(15, p.m_21223_());
  }

  @Test void armorModesBootsAndMasks() {
    var l = TestHost.level(); var p = at(new ServerPlayer(l, "t5a"), 0, 0); var sk = at(new Skeleton(l), 10, 0);
    gear(p, "chestplate", 0, CHEST); var helm = gear(p, "helmet", 3, HEAD); gear(p, "boots", 1, FEET);
    // The incoming arrow moves along -x from x 2 toward the player. The outgoing one moves along
    // +z away from it.
    var in = at(new Arrow(l, sk), 2, 0); in.m_20256_(new Vec3(-1.5, 0, 0));
    var out = at(new Arrow(l, sk), 0, 2); out.m_20256_(new Vec3(0, 0, 1));
    p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100)); p.f_20902_ = 1; p.m_6853_(true);
    var step = p.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
    p.m_8119_();
    // After one tick the incoming arrow is turned back along +x at the same speed of 1.5, while
    // the outgoing arrow keeps its velocity.
    assertTrue(in.m_20184_().f_82479_ > 0 && in.f_19864_);
    assertEquals(1.5, in.m_20184_().m_82553_(), 1e-9);
    assertEquals(1, out.m_20184_().f_82481_);
    assertFalse(p.m_21023_(MobEffects.f_19614_));
    assertEquals(0.055, p.m_20184_().f_82481_, 1e-6);
    // The step bonus is 0.4 only while moving forward without sneaking, and 0 otherwise, as the
    // loop below checks.
    assertEquals(0.4, step.m_22135_(), 1e-9);
    for (int i = 1; i < 4; i++) { // sneaking, forward again, standing
      p.m_20260_(i == 1); p.f_20902_ = i < 3 ? 1 : 0; p.m_8119_();
      assertEquals(i == 2 ? 0.4 : 0, step.m_22135_(), 1e-9);
    }
    // An arrow hit is refused outright.
    assertFalse(p.m_6469_(p.m_269291_().source("arrow", in, sk), 5));
    // With ZERO and mask 1, the attacking skeleton gets an effect. With mask 2, after the player
    // attacks the skeleton, the player's m_21223_ reads 19.
    p.f_19796_ = ZERO; helm.m_41784_().m_128405_("mask", 1);
    p.m_6469_(p.m_269291_().source("player_attack", sk, sk), 2);
    assertTrue(sk.m_21023_(MobEffects.f_19615_));
    helm.m_41784_().m_128405_("mask", 2); p.m_5706_(sk);
    assertEquals(19, p.m_21223_());
  }

  @Test void protectionRatiosAndSetBonus() {
    var l = TestHost.level(); var p = new ServerPlayer(l, "t5p");
    gear(p, "boots", 0, FEET); gear(p, "leggings", 0, LEGS); var chest = gear(p, "chestplate", 2, CHEST); var helm = gear(p, "helmet", 1, HEAD);
    // The full set, with chestplate mode 2 and helmet mode 1, gives a bonus of 0.375. Mask 1 adds
    // 0.05, for 0.425.
    assertEquals(0.375, ArmorProtectionProviders.fortressSetBonus(p), 1e-9);
    helm.m_41784_().m_128405_("mask", 1);
    assertEquals(0.425, ArmorProtectionProviders.fortressSetBonus(p), 1e-9);
    // Each ratio is a base times 1 + bonus (1.425): 8/25 for player attacks, 8/35 for magic, 0.75
    // for fire (with extinguish), 0 for fall (with no wear) on the chestplate, and 3/50 for fall
    // on the helmet.
    double set = 1.425;
    assertEquals(8 / 25.0 * set, protection(chest, p, "player_attack", false).ratio(), 1e-9);
    assertEquals(8 / 35.0 * set, protection(chest, p, "magic", true).ratio(), 1e-9);
    var fire = protection(chest, p, "on_fire", false); var fall = protection(chest, p, "fall", false);
    assertEquals(List.of(0.75 * set, true, 0.0, true), List.of(fire.ratio(), fire.extinguish(), fall.ratio(), fall.noWear()));
    assertEquals(3 / 50.0 * set, protection(helm, p, "fall", false).ratio(), 1e-9);
    // After m_20254_(5), absorb must let 0 of 10 fire damage through and m_6060_ must turn false.
    p.m_20254_(5);
    assertEquals(0, FortressProtection.absorb(p, p.m_269291_().onFire(), 10));
    assertFalse(p.m_6060_());
  }

  @Test void pearlsReturnOnceOnCraftingAndInfusion() {
    var l = TestHost.level(); var p = new ServerPlayer(l, "t5c"); var grid = new SimpleContainer(9);
    for (int i = 0; i < 3; i++) grid.m_6836_(i, new ItemStack(TCItems.PRIMORDIAL_PEARL.get()));
    var helm = gear(p, "helmet", 0, HEAD);
    // Posting the same craft twice must set wasCrafted and return the 3 pearls only once. A later
    // sword craft, with one pearl left in the grid, returns 1.
    for (int i = 0; i < 2; i++) EVENT_BUS.post(new ItemCraftedEvent(p, helm, grid));
    assertTrue(helm.m_41783_().m_128471_("wasCrafted"));
    grid.m_6836_(0, ItemStack.f_41583_); grid.m_6836_(1, ItemStack.f_41583_);
    EVENT_BUS.post(new ItemCraftedEvent(p, gear(p, "sword", 0, MAINHAND), grid));
    assertEquals(List.of("3@0.0,1.0", "1@0.0,1.0"), pearls(l));
    l = TestHost.level(); p = at(new ServerPlayer(l, "t5i"), 5, 5); var pos = new BlockPos(0, 0, 0);
    l.m_46597_(pos, Content.SPINNING_WHEEL.get().m_49966_()); var ped = l.m_7702_(pos); // stands in for the host's pedestal
    ((Container) ped).m_6836_(0, new ItemStack(item("leggings")));
    // The infusion runs three times: the helmet id with leggings on the pedestal, then the
    // leggings id twice. The single drop of 3 shows that the mismatched and repeated completions
    // return nothing.
    for (var id : List.of("primordial_helmet", "primordial_leggings", "primordial_leggings"))
      InfusionLifecycle.complete(new InfusionLifecycle.Context(ped, new InfusionLifecycle.Activation("witchinggadgets:" + id), "t5i"));
    assertEquals(List.of("3@5.0,1.0"), pearls(l));
  }
}
