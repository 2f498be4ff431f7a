/*
 * A heavy sword whose use action calls slam on the server with radius 5 and damage 10, then
 * applies an 80-tick cooldown and 2 durability. slam is public and static, so any living entity
 * can trigger it. It scatters ground-block and extra particles, plays a sound, and hurts and
 * pushes nearby living entities. The strength falls off linearly to half at the edge of the
 * radius.
 */
package com.jalvabex.item;

import com.jalvabex.client.melee.MeleeItemRenderer;
import com.jalvabex.registry.RDamage;
import com.jalvabex.registry.RSounds;
import com.jalvabex.registry.RTiers;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Right-click to slam: every living thing nearby is hurt and knocked away,
 * with a shockwave ring of block particles.
 */
public class GravityHammerItem extends SwordItem {
    public GravityHammerItem(Item.Properties props) {
        super(RTiers.RIFTIUM, 7, -3.1f, props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Client calls return at once; slam needs a ServerLevel, so it may only run past this
        // point.
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        slam((ServerLevel) level, player, 5.0, 10f);
        player.m_36335_().m_41524_(this, 80);
        stack.m_41622_(2, player, h -> h.m_21190_(hand));
        return InteractionResultHolder.m_19096_(stack);
    }

    /** Shared slam effect around any living source. */
    public static void slam(ServerLevel level, LivingEntity source, double radius, float damage) {
        Vec3 c = source.m_20182_();

        // Shockwave ring: a burst of the ground block's particles.
        BlockPos below = source.m_20183_().m_7495_();
        BlockState ground = level.m_8055_(below);
        // No block-particle burst is sent when m_60795_ holds for the ground state.
        if (!ground.m_60795_()) {
            // Particle spread is 0.4 of the radius, so a radius of 5 spreads them 2 blocks each
            // way.
            level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                    c.f_82479_, c.f_82480_ + 0.1, c.f_82481_, 120, radius * 0.4, 0.1, radius * 0.4, 0.3);
        }
        level.m_8767_(ParticleTypes.f_123813_, c.f_82479_, c.f_82480_ + 0.2, c.f_82481_, 6, radius * 0.4, 0.1, radius * 0.4, 0.0);
        level.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_, RSounds.HAMMER_SLAM.get(), SoundSource.PLAYERS, 1.6f, 0.9f);

        // The box is square and reaches 2 blocks beyond the source's own box vertically; the
        // distance check below trims its corners to the radius.
        for (LivingEntity e : level.m_6443_(LivingEntity.class,
                source.m_20191_().m_82377_(radius, 2.0, radius),
                e -> e != source && e.m_6084_())) {
            // Hostile sources don't hurt other hostile mobs.
            if (source instanceof Enemy
                    && e instanceof Enemy) continue;
            double dist = e.m_20270_(source);
            if (dist > radius) continue;
            // Falloff runs from 1 at the centre to 0.5 at the radius. Example: radius 5 and dist
            // 2.5 give a falloff of 0.75, so 10 damage becomes 7.5, with a horizontal push of
            // 0.825 and an upward push of 0.5625.
            float falloff = (float)(1.0 - (dist / radius) * 0.5);
            e.m_6469_(RDamage.source(level, RDamage.SHOCKWAVE, source, source), damage * falloff);
            Vec3 push = e.m_20182_().m_82546_(c).m_82542_(1, 0, 1).m_82541_().m_82490_(1.1 * falloff);
            // The push is added to the entity's current velocity rather than replacing it.
            e.m_20256_(e.m_20184_().m_82520_(push.f_82479_, 0.75 * falloff, push.f_82481_));
            e.f_19864_ = true;
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // The text comes from a translation key, so each language file needs an entry for it.
        tip.add(Component.m_237115_("tooltip.jalvabex.gravity_hammer").m_130940_(ChatFormatting.DARK_AQUA));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The hammer and the crystal blade both hand out the same MeleeItemRenderer.get() result.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return MeleeItemRenderer.get();
            }
        });
    }
}
