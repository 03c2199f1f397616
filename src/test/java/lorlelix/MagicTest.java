/*
 * Tests WGMagic's enchantments and effects in a hosted level: where each enchantment may be
 * applied, and how backstab, stealth, ride protection, dissolve, cinder and the knockback effect
 * change outcomes. The helpers look up enchantments, build enchanted stacks, players at a given
 * yaw and aspect-tagged gems. Z counts hits of one damage type so that a damage rate can be
 * measured. Several checks read a mob's m_21223_ value as a drop from 20.
 */
package lorlelix;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.EquipmentSlot.*;

import java.util.*;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

class MagicTest {
  static Enchantment en(String n) { TestHost.server(); return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("witchinggadgets", n)); }
  /**
   * A level of 0 or less leaves the stack unenchanted, which the tests use as their baseline.
   */
  static ItemStack with(Item i, String n, int lvl) { var s = new ItemStack(i); if (lvl > 0) s.m_41663_(en(n), lvl); return s; }
  static Player player(float yaw) { var p = new Player(TestHost.level(), new GameProfile(UUID.randomUUID(), "p")); p.m_146922_(yaw); return p; }
  static ItemStack gem(String aspect) { var s = new ItemStack(Content.INFUSED_GEM.get()); s.m_41784_().m_128359_("aspect", aspect); return s; }
  /** A zombie that counts the hits it takes of one damage type. */
  static class Z extends Zombie {
    String type; int hits;
    Z(Level l, float yaw, String type) { super(l); m_146922_(yaw); this.type = type; }
    /**
     * Only sources whose damage type key matches type are counted, and the damage is still applied
     * by the superclass. A bare name such as player_attack resolves in the minecraft namespace.
     */
    @Override public boolean m_6469_(DamageSource s, float f) {
      if (s.m_276093_(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_268580_, ResourceLocation.parse(type)))) hits++;
      return super.m_6469_(s, f);
    }
  }

  /**
   * Reads the English lang file from the test classpath, so translation keys can be looked up as
   * quoted strings.
   */
  static String lang() throws java.io.IOException { return new String(MagicTest.class.getResourceAsStream("/assets/witchinggadgets/lang/en_us.json").readAllBytes()); }

  @Test void enchantmentsApplyWhereTheirKindAllows() throws Exception {
    var stealth = en("stealth");
    assertTrue(stealth.m_6081_(new ItemStack(Items.IRON_BOOTS)) && stealth.m_6081_(new ItemStack(Items.IRON_LEGGINGS)));
    assertFalse(stealth.m_6081_(new ItemStack(Items.IRON_HELMET)));
    assertTrue(en("gemstone_potency").m_6081_(gem("ignis")));
    var brittle = en("gemstone_brittle");
    // Brittle must refuse a vitium gem, an empty stack, and a gem with no aspect tag at all.
    assertFalse(brittle.m_6081_(gem("vitium")) || brittle.m_6081_(ItemStack.f_41583_) || brittle.m_6081_(new ItemStack(Content.INFUSED_GEM.get())));
    var back = en("backstab");
    assertFalse(back.m_44695_(Enchantments.f_44978_) || back.m_44695_(Enchantments.f_44979_));
    assertTrue(back.m_44695_(Enchantments.f_44977_));
    var lang = lang();
    // Every enchantment in WGMagic.ENCHANTS must have its m_44704_ key quoted in the lang file. On
    // failure, the message names the registry id.
    WGMagic.ENCHANTS.values().forEach(e -> assertTrue(lang.contains('"' + e.get().m_44704_() + '"'), e.getId() + ""));
    assertEquals(5, stealth.m_6586_());
    assertEquals(81, en("gemstone_potency").m_6175_(3));
  }

  /**
   * Returns how far the zombie's m_21223_ fell from 20 after one attack by a yaw-0 player with a
   * backstab sword at lvl. When aware is set, the zombie has already targeted the player.
   */
  float hit(int lvl, float zombieYaw, boolean aware) {
    var p = player(0);
    p.m_8061_(MAINHAND, with(Items.IRON_SWORD, "backstab", lvl));
    var z = new Z(p.m_9236_(), zombieYaw, "player_attack");
    if (aware) z.m_6710_(p);
    p.m_5706_(z);
    return 20 - z.m_21223_();
  }

  @Test void backstabScalesHitsFromBehind() {
    // A zombie facing the same way as the player (yaw 0) must take more than one facing it (180).
    // Awareness lowers the result but keeps that order. At level 0, facing makes no difference.
    assertTrue(hit(3, 0, false) > hit(3, 180, false));
    assertTrue(hit(3, 0, false) > hit(3, 0, true) && hit(3, 0, true) > hit(3, 180, true));
    assertEquals(hit(0, 180, false), hit(0, 0, false));
  }

  /**
   * Applies the sneak flag, and puts the same stealth level on both boots and leggings. Then up to
   * 30 fresh zombies each try to target the player, and a single success returns true.
   */
  boolean targets(boolean sneak, int lvl) {
    var p = player(0);
    p.m_20260_(sneak);
    p.m_8061_(FEET, with(Items.IRON_BOOTS, "stealth", lvl));
    p.m_8061_(LEGS, with(Items.IRON_LEGGINGS, "stealth", lvl));
    for (int i = 0; i < 30; i++) {
      var z = new Zombie(p.m_9236_());
      z.m_6710_(p);
      if (z.m_5448_() == p) return true;
    }
    return false;
  }

  @Test void stealthRefusesSneakingTargets() {
    // Level 5 while sneaking must block all 30 tries. Not sneaking, or having no enchantment, lets
    // targeting through.
    assertFalse(targets(true, 5));
    assertTrue(targets(false, 5));
    assertTrue(targets(true, 0));
  }

  @Test void stealthRefusesWhileAnotherMobHunts() {
    var p = player(0);
    p.m_20260_(true);
    p.m_8061_(FEET, with(Items.IRON_BOOTS, "stealth", 1)); // facing apart: chance 0
    // The comment above says the chance is 0, yet the first zombie still gets its target. So the
    // second zombie's refusal comes only from the first one, which is added to the level after its
    // own check.
    for (int i = 0; i < 2; i++) {
      var z = new Zombie(p.m_9236_());
      z.m_146922_(180);
      z.m_6710_(p);
      assertEquals(i == 0, z.m_5448_() == p);
      p.m_9236_().m_7967_(z);
    }
  }

  @Test void rideProtectThrowsRidersOff() {
    // Runs level 1 and then level 0. With the enchantment, the rider's m_21223_ must drop below 20
    // and its m_20159_ become false; without it, neither changes.
    for (int lvl : new int[] {1, 0}) {
      var p = player(0);
      p.m_8061_(HEAD, with(Items.IRON_HELMET, "ride_protect", lvl));
      var z = new Zombie(p.m_9236_());
      z.m_7998_(p, true);
      p.m_8119_();
      assertEquals(lvl > 0, z.m_21223_() < 20);
      assertEquals(lvl == 0, z.m_20159_());
    }
  }

  @Test void dissolveHurtsOnItsRate() {
    // Over 40 ticks the expected count is 1 << amp, so amplifiers 0, 1 and 2 give 1, 2 and 4 hits.
    // Above 5, every tick hits, giving 40.
    for (int amp : new int[] {0, 1, 2, 40}) {
      var z = new Z(TestHost.level(), 0, "thaumcraft:dissolve");
      z.m_7292_(new MobEffectInstance(WGMagic.DISSOLVE.get(), 40, amp));
      for (int i = 0; i < 40; i++) z.m_8119_();
      assertEquals(amp > 5 ? 40 : 1 << amp, z.hits, "amplifier " + amp);
    }
  }

  /**
   * A negative amp skips the effect to give a baseline. Returns the drop from 20 after one hit of
   * 1 of the given type.
   */
  float burn(int amp, String type) {
    var z = new Zombie(TestHost.level());
    if (amp >= 0) z.m_7292_(new MobEffectInstance(WGMagic.CINDER.get(), 100, amp));
    z.m_6469_(z.m_269291_().source(type, null, null), 1);
    return 20 - z.m_21223_();
  }

  @Test void cinderCoatMultipliesFireDamage() {
    // Amplifier 1 turns on_fire damage into 3 and amplifier 0 turns lava into 2, while non-fire
    // damage stays at 1.
    assertEquals(3, burn(1, "on_fire"));
    assertEquals(2, burn(0, "lava"));
    assertEquals(1, burn(-1, "on_fire"));
    assertEquals(1, burn(1, "generic"));
  }

  @Test void knockbackResistanceAddsItsModifier() {
    var z = new Zombie(TestHost.level());
    z.m_7292_(new MobEffectInstance(WGMagic.KNOCKBACK.get(), 100, 0));
    assertEquals(0.34, z.m_21133_(Attributes.f_22278_), 1E-6);
  }

  @Test void eachEffectDrawsItsOwnIcon() throws Exception {
    TestHost.server();
    var lang = lang();
    var us = new ArrayList<Integer>();
    // Each effect's client extension must render both icons from a texture present on the
    // classpath. The u offset of every blit is collected in effect order.
    for (var e : List.of(WGMagic.KNOCKBACK, WGMagic.DISSOLVE, WGMagic.CINDER)) e.get().initializeClient(x -> {
      assertTrue(lang.contains('"' + e.get().m_19481_() + '"'));
      var g = new GuiGraphics();
      assertTrue(x.renderGuiIcon(null, new Gui(), g, 0, 0, 0, 1) && x.renderInventoryIcon(null, null, g, 0, 0, 0));
      var t = g.blits.get(0).texture();
      assertNotNull(getClass().getResource("/assets/" + t.m_135827_() + "/" + t.m_135815_()));
      g.blits.forEach(b -> us.add(b.u()));
    });
    // Each effect makes two blits, one for the gui and one for the inventory, so the three effects
    // give 18, 36 and 54 twice each.
    assertEquals(List.of(18, 18, 36, 36, 54, 54), us);
  }
}
