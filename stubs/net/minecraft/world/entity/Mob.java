// Stand-in for Minecraft's Mob: only what Jalvabex calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    protected int f_21364_;
    @Nullable private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    public int f_21363_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        return reason == MobSpawnType.SPAWNER || level.m_8055_(below).m_280555_();
    }

    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation m_21573_() { return f_21344_; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public void m_21530_() { this.persistenceRequired = true; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    protected boolean m_8028_() { return false; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public void m_21564_(float zza) { this.f_20902_ = zza; }
    public void m_21567_(float yya) { this.f_20901_ = yya; }

    protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns the data unchanged; Minecraft also gives the follow range a random bonus and may
        // make the mob left-handed.
        return data;
    }

    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = (float) m_21133_(Attributes.f_22282_);
        // Only the two attribute values count here; Minecraft also adds enchantment damage and
        // knockback bonuses, sets the target alight for fire aspect, and may disable a player's
        // shield.
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0 && target instanceof LivingEntity le) {
                float a = m_146908_() * ((float) Math.PI / 180f);
                le.m_147240_(knockback * 0.5f, Math.sin(a), -Math.cos(a));
                m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            m_21335_(target);
        }
        return hit;
    }

    public void m_21335_(Entity target) {}

    /**
     * Goes straight to m_6071_; Minecraft first handles leads, name tags and spawn eggs.
     */
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    protected void m_6140_() {
        if (noAi) return;
        ++f_21363_;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
    }

    @Override
    protected boolean m_6142_() { return super.m_6142_() && !noAi; }

    protected void m_8024_() {}

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only these two flags are written; Minecraft also saves equipment, loot, leash and
        // handedness.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        if (noAi) tag.m_128379_("NoAI", true);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
    }
}
