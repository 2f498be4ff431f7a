/*
 * An Animal subclass for a grazing creature. m_8099_ stacks nine goals, running from floating and
 * panicking through avoidance, breeding and tempting down to idle looking. The GLOWSHROOM block
 * from RBlocks ties together TemptGoal's ingredient and the m_6898_ check. m_142606_ produces
 * offspring of the registered LUMEN_DEER type.
 */
package com.jalvabex.entity;

import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Grazing beast. Flees from players who aren't sneaking; tempted and
 * bred with glowshrooms.
 */
public class LumenDeer extends Animal {

    public LumenDeer(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.26D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.8D));
        // Only players for whom m_6144_() is false are avoided. AvoidEntityGoal reads 6.0F as the
        // distance, and 1.3D and 1.7D as its walk and sprint speed modifiers.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 6.0F, 1.3D, 1.7D,
                p -> !p.m_6144_()));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // The trailing false is TemptGoal's can-scare flag, so player movement does not break the
        // temptation.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D,
                Ingredient.m_43929_(RBlocks.GLOWSHROOM.get()), false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Compares the stack against GLOWSHROOM's m_5456_() result, so the block that TemptGoal
        // uses is also the one this check accepts.
        return stack.m_150930_(RBlocks.GLOWSHROOM.get().m_5456_());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The partner is never read: every offspring is a fresh LUMEN_DEER built by m_20615_ on
        // the given level.
        return REntities.LUMEN_DEER.get().m_20615_(level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return RSounds.DEER_CALL.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return RSounds.CREATURE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return RSounds.CREATURE_HURT.get();
    }

    @Override
    public int m_8100_() {
        // A fixed 240; the superclass result is not consulted.
        return 240;
    }
}
