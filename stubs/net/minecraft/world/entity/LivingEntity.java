// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraft.world.entity.EquipmentSlot.*;
public abstract class LivingEntity extends Entity {
  public float f_20902_; float health; public Player f_20888_; ItemStack using = ItemStack.f_41583_;
  private final Map<EquipmentSlot, ItemStack> gear = new EnumMap<>(EquipmentSlot.class);
  private final Map<Attribute, AttributeInstance> attributes = new HashMap<>(); private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
  protected LivingEntity(Level level, float w, float h) { super(level, w, h); health = m_21233_(); }
  protected MobType type = MobType.f_21640_; public MobType m_6336_() { return type; }
  public AttributeInstance m_21051_(Attribute a) { return a == null ? null : attributes.computeIfAbsent(a, AttributeInstance::new); }
  public double m_21133_(Attribute a) { return m_21051_(a).m_22135_(); }
  public float m_21223_() { return health; } public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
  public void m_21153_(float f) { health = Math.max(0F, Math.min(f, m_21233_())); } public void m_5634_(float f) { if (health > 0) m_21153_(health + f); }
  public boolean m_6147_() { return false; }
  public ItemStack m_6844_(EquipmentSlot s) { return gear.getOrDefault(s, ItemStack.f_41583_); } public void m_8061_(EquipmentSlot s, ItemStack v) { gear.put(s, v); }
  public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(FEET), m_6844_(LEGS), m_6844_(CHEST), m_6844_(HEAD)); }
  public ItemStack m_21205_() { return m_6844_(MAINHAND); } public ItemStack m_21120_(InteractionHand h) { return m_6844_(h == InteractionHand.MAIN_HAND ? MAINHAND : OFFHAND); }
  public void m_21166_(EquipmentSlot s) {}
  public void m_6672_(InteractionHand h) { using = m_21120_(h); } public boolean m_6117_() { return !using.m_41619_(); } public ItemStack m_21211_() { return using; }
  public boolean m_21023_(MobEffect e) { return effects.containsKey(e); } public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
  /**
   * No canBeAffected check and no Forge effect events are posted here, unlike Minecraft with
   * Forge; m_21195_ and expiry in m_8119_ likewise post nothing.
   */
  public boolean m_7292_(MobEffectInstance i) {
    var e = i.m_19544_(); var old = effects.putIfAbsent(e, i); if (old != null && !old.update(i)) return false;
    e.addAttributeModifiers(this, effects.get(e).m_19564_()); return true;
  }
  public boolean m_21195_(MobEffect e) { var i = effects.remove(e); if (i != null) e.removeAttributeModifiers(this); return i != null; }
  /**
   * No LivingKnockBackEvent is posted here, unlike Forge, so listeners cannot change or cancel
   * knockback.
   */
  public void m_147240_(double f, double x, double z) {
    if ((f *= 1 - m_21133_(Attributes.f_22278_)) <= 0) return; var d = new Vec3(x, 0, z).m_82541_().m_82490_(f); var m = motion;
    motion = new Vec3(m.f_82479_ / 2 - d.f_82479_, onGround ? Math.min(0.4, m.f_82480_ / 2 + f) : m.f_82480_, m.f_82481_ / 2 - d.f_82481_);
  }
  /**
   * Only LivingHurtEvent is posted here, with no LivingAttackEvent or LivingDamageEvent first, no
   * hurt cooldown, and no armor or resistance reduction, unlike Minecraft with Forge.
   */
  @Override public boolean m_6469_(DamageSource s, float f) {
    if (level.f_46443_ || health <= 0) return false;
    if (s.m_7639_() instanceof Player p) f_20888_ = p;
    var e = new LivingHurtEvent(this, s, f); if (EVENT_BUS.post(e)) return false;
    if (e.getAmount() > 0) m_21153_(health - e.getAmount());
    if (health <= 0) {
      // The drop list always starts empty, since no loot table or equipment drops are rolled, and
      // no LivingDeathEvent is posted, unlike Minecraft.
      var drops = new ArrayList<ItemEntity>(); if (!EVENT_BUS.post(new LivingDropsEvent(this, s, drops))) drops.forEach(level::m_7967_);
      if (f_20888_ != null) EVENT_BUS.post(new LivingExperienceDropEvent(this, f_20888_, m_213860_()));
    }
    return true;
  }
  public int m_213860_() { return 0; }
  @Override public void m_8119_() { super.m_8119_(); for (var i : List.copyOf(effects.values())) if (!i.tick(this) && effects.remove(i.m_19544_(), i)) i.m_19544_().removeAttributeModifiers(this); }
}
