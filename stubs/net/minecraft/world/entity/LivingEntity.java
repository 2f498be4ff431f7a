// Stand-in for Minecraft's LivingEntity: only what Jalvabex calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    protected boolean f_20890_;
    public int f_20916_, f_20917_, f_20919_;
    public float f_20920_, f_20921_;
    public boolean f_20911_;
    public int f_20913_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public float f_20900_, f_20901_, f_20902_;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable protected Player f_20888_;
    protected int f_20889_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    @Nullable private InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        this.f_20885_ = this.f_20883_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        AttributeSupplier.Builder b = AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
        // Leaves out Forge's swim-speed and nametag-distance attributes, which Forge's
        // createLivingAttributes also adds.
        b.m_22266_(ForgeMod.ENTITY_GRAVITY.get()).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        return b;
    }

    // ---------------------------------------------------------------- attributes
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public float m_6113_() { return (float) m_21133_(Attributes.f_22279_); }

    // ---------------------------------------------------------------- health
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Mth.m_14036_(health, 0.0f, m_21233_()); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (m_21223_() > 0) m_21153_(m_21223_() + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0f; }
    @Override public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0f; }

    // ---------------------------------------------------------------- effects
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Posts no MobEffectEvent.Added and sends no effect change to clients, unlike Minecraft
        // with Forge.
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        int oldAmp = old.m_19564_();
        if (old.m_19558_(effect)) {
            old.m_19544_().m_6386_(this, attributes, oldAmp);
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }
    public boolean m_7301_(MobEffectInstance effect) {
        // A DEFAULT result always allows the effect here; Minecraft then still refuses
        // regeneration and poison for undead mobs.
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DEFAULT) return event.getResult() == Event.Result.ALLOW;
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public java.util.Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old == null) return false;
        effect.m_6386_(this, attributes, old.m_19564_());
        return true;
    }
    protected void m_21217_() {
        java.util.List<MobEffectInstance> ended = new ArrayList<>();
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (!inst.m_19552_(this)) ended.add(inst);
        }
        for (MobEffectInstance inst : ended) {
            if (activeEffects.get(inst.m_19544_()) == inst) {
                activeEffects.remove(inst.m_19544_());
                inst.m_19544_().m_6386_(this, attributes, inst.m_19564_());
            }
        }
    }

    // ---------------------------------------------------------------- equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public void m_21190_(InteractionHand hand) {}

    // ---------------------------------------------------------------- using items
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // Posts no Forge item-use start event, so the duration is the item's own and handlers
        // can't change it.
        if (stack.m_41619_() || m_6117_()) return;
        f_20935_ = stack;
        f_20936_ = stack.m_41720_().m_8105_(stack);
        usingHand = hand;
    }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; usingHand = null; }
    /** The held use is let go; no Jalvabex item acts on its release. */
    public void m_21253_() { m_5810_(); }
    protected void m_142106_() {
        if (!m_6117_()) return;
        ItemStack held = usingHand == null ? ItemStack.f_41583_ : m_21120_(usingHand);
        if (held.m_41619_() || held.m_41720_() != f_20935_.m_41720_()) { m_5810_(); return; }
        f_20935_ = held;
        f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
        // Reaching zero only stops the use; Minecraft would finish it through the item's
        // finishUsingItem, such as eating food.
        if (--f_20936_ <= 0) m_5810_();
    }

    // ---------------------------------------------------------------- swinging
    public float m_21324_(float partial) {
        float d = f_20921_ - f_20920_;
        if (d < 0) d++;
        return f_20920_ + d * partial;
    }
    public void m_6674_(InteractionHand hand) {
        // Swing length is fixed at six ticks here; Minecraft changes it with Haste and Mining
        // Fatigue, and on a server sends the swing to nearby players.
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; }
    }
    protected void m_21203_() {
        if (f_20911_) {
            if (++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        } else f_20913_ = 0;
        f_20921_ = f_20913_ / 6.0f;
    }

    // ---------------------------------------------------------------- damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Posts no LivingAttackEvent and skips shield blocking, the hurt broadcast, hurt and death
        // sounds and the totem check that Minecraft's hurt runs.
        if (m_6673_(source)) return false;
        if (m_9236_().f_46443_) return false;
        if (m_21224_()) return false;
        boolean full = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            full = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity le) { lastHurtByMob = le; lastHurtByMobTimestamp = f_19797_; }
        if (attacker instanceof Player p) { f_20888_ = p; f_20889_ = 100; }
        if (full) {
            f_19864_ = true;
            if (attacker != null) {
                double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
                if (dx * dx + dz * dz < 1.0E-4) { dx = (Math.random() - Math.random()) * 0.01; dz = (Math.random() - Math.random()) * 0.01; }
                m_147240_(0.4, dx, dz);
            }
        }
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        // Only resistance lowers the amount; Minecraft also applies armor, protection enchantments
        // and absorption and posts LivingDamageEvent before health drops.
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        if (res != null) amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25.0f, 0.0f);
        if (amount != 0.0f) m_21153_(m_21223_() - amount);
    }

    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }

    public void m_147240_(double strength, double x, double z) {
        // Posts no LivingKnockBackEvent, which Forge uses to let handlers change or cancel
        // knockback.
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 v = m_20184_();
        Vec3 d = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2.0 - d.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - d.f_82481_);
    }

    public void m_6667_(DamageSource source) {
        // Only marks death; Minecraft's die posts LivingDeathEvent, drops loot, credits the killer
        // and broadcasts the death event.
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
    }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        distance = event.getDistance();
        multiplier = event.getDamageMultiplier();
        MobEffectInstance jump = m_21124_(MobEffects.f_19603_);
        float boost = jump == null ? 0.0f : jump.m_19564_() + 1;
        // Entities in the fall-damage-immune tag still take damage here, and no fall sound plays,
        // unlike Minecraft.
        int dmg = (int) Math.ceil((distance - 3.0f - boost) * multiplier);
        if (dmg > 0) { m_6469_(source, dmg); return true; }
        return false;
    }

    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        Level level = m_9236_();
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        boolean ok = false;
        while (pos.m_123342_() > level.m_141937_() && !level.m_8055_(pos.m_7495_()).m_280555_()) { pos = pos.m_7495_(); y -= 1.0; }
        // Lacks Minecraft's checks that the chunk is loaded and that the new box holds no liquid.
        if (level.m_8055_(pos.m_7495_()).m_280555_()) {
            m_6021_(x, y, z);
            ok = level.m_45756_(this, m_20191_());
        }
        if (!ok) { m_6021_(ox, oy, oz); return false; }
        if (broadcast) level.m_7605_(this, (byte) 46);
        if (this instanceof Mob mob) mob.m_21573_().m_26573_();
        return true;
    }

    @Override protected void m_6088_() { m_6469_(m_269291_().m_269341_(), 4.0f); }

    @Override public boolean m_6087_() { return !m_213877_(); }
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); }

    protected boolean m_6125_() { return true; }
    public boolean m_6040_() { return false; }
    public boolean m_6162_() { return false; }

    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) { return null; }
    protected net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0f; }
    public float m_6100_() { return 1.0f; }

    // ---------------------------------------------------------------- ticking and movement
    @Override
    public void m_6075_() {
        f_20920_ = f_20921_;
        super.m_6075_();
        if (m_21224_() && m_9236_() != null) m_6153_();
        if (f_20916_ > 0) --f_20916_;
        if (f_20889_ > 0) --f_20889_; else f_20888_ = null;
        if (m_9236_() != null && !m_9236_().f_46443_) m_21217_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_142106_();
        if (!m_213877_()) m_8107_();
        m_21203_();
        tickHeadTurn();
    }

    /** The body turns toward the way it moves (or where it swings) and stays within 50 degrees of the view. */
    private void tickHeadTurn() {
        if (this instanceof Player) f_20885_ = m_146908_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        float target = f_20883_;
        if (dx * dx + dz * dz > 0.0025) target = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        if (f_20921_ > 0.0f) target = m_146908_();
        f_20883_ += Mth.m_14177_(target - f_20883_) * 0.3f;
        float off = Mth.m_14177_(m_146908_() - f_20883_);
        if (Math.abs(off) > 50.0f) f_20883_ += off - Math.signum(off) * 50.0f;
    }

    /** On a client only what the client controls moves itself (its player); the copies of the server's entities take their moves from the server. */
    public void m_8107_() {
        if (m_21224_()) { f_20900_ = 0; f_20902_ = 0; }
        else if (m_6142_()) m_6140_();
        if (m_9236_() == null || !m_9236_().f_46443_ || m_6142_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        m_6138_();
    }

    protected boolean m_6142_() { return m_9236_() != null && !m_9236_().f_46443_; }
    protected void m_6140_() {}
    protected void m_6138_() {}

    protected double gravity() {
        AttributeInstance g = m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        return g != null ? g.m_22135_() : 0.08;
    }

    public void m_7023_(Vec3 input) {
        double g = gravity();
        boolean falling = m_20184_().f_82480_ <= 0.0;
        if (falling && m_21023_(MobEffects.f_19591_)) { g = Math.min(g, 0.01); f_19789_ = 0; }
        // Ground friction is 0.6 for every block, and fluids and flight get no motion of their
        // own; Minecraft reads each block's friction.
        float friction = m_20096_() ? 0.6f * 0.91f : 0.91f;
        float speed = m_20096_() ? m_6113_() * (0.21600002f / (0.6f * 0.6f * 0.6f)) : 0.02f;
        moveRelative(speed, input);
        move(m_20184_());
        Vec3 v = m_20184_();
        double vy = v.f_82480_;
        if (!m_20068_()) vy -= g;
        m_20334_(v.f_82479_ * friction, vy * 0.98, v.f_82481_ * friction);
    }

    public void moveRelative(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 in = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        float s = Mth.m_14031_(m_146908_() * ((float) Math.PI / 180f)), c = Mth.m_14089_(m_146908_() * ((float) Math.PI / 180f));
        m_20256_(m_20184_().m_82549_(new Vec3(in.f_82479_ * c - in.f_82481_ * s, in.f_82480_, in.f_82481_ * c + in.f_82479_ * s)));
    }

    // ---------------------------------------------------------------- saving
    @Override
    public void m_7380_(CompoundTag tag) {
        // Active effects aren't saved, unlike Minecraft's ActiveEffects list, so they are gone
        // after a reload.
        tag.m_128350_("Health", m_21223_());
        tag.m_128365_("Attributes", attributes.m_22180_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        tag.m_128350_("BodyRot", f_20883_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes")) attributes.m_22168_(tag.m_128469_("Attributes"));
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
        f_20883_ = tag.m_128457_("BodyRot");
    }
}
