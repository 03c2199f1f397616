// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
public class Player extends LivingEntity {
  private final GameProfile profile; private final Abilities abilities = new Abilities(); public final Inventory f_36093_ = new Inventory(this); public net.minecraft.world.inventory.AbstractContainerMenu f_36096_; public float exhaustion;
  public Player(Level level, GameProfile profile) { super(level, 0.6F, 1.8F); this.profile = profile; eye = 1.62F; m_21051_(Attributes.f_22281_).m_22100_(1); }
  public GameProfile m_36316_() { return profile; } public Abilities m_150110_() { return abilities; }
  public void m_36399_(float f) { exhaustion = Math.min(exhaustion + f, 40F); }
  @Override public ItemStack m_6844_(EquipmentSlot s) { return f_36093_.m_8020_(f_36093_.slot(s)); }
  @Override public void m_8061_(EquipmentSlot s, ItemStack v) { f_36093_.m_6836_(f_36093_.slot(s), v); }
  /**
   * The attack here deals flat attribute and enchantment damage, with no attack cooldown, critical
   * hits, sweep, knockback or sprint effects, unlike Minecraft.
   */
  public void m_5706_(Entity t) {
    if (EVENT_BUS.post(new AttackEntityEvent(this, t)) || !t.m_6097_()) return;
    float f = (float) m_21133_(Attributes.f_22281_) + EnchantmentHelper.m_44833_(m_21205_(), t instanceof LivingEntity l ? l.m_6336_() : MobType.f_21640_);
    if (t.m_6469_(m_269291_().m_269075_(this), f)) m_36399_(0.1F);
  }
  @Override public void m_8119_() {
    EVENT_BUS.post(new PlayerTickEvent(Phase.START, this)); super.m_8119_();
    for (var s : m_6168_()) if (!s.m_41619_()) s.m_41720_().onArmorTick(s, level, this);
    EVENT_BUS.post(new PlayerTickEvent(Phase.END, this));
  }
}
