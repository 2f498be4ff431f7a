/*
 * Teleports the user a short way along their line of sight, with all the work done on the server.
 * A ray cast that stops at block colliders picks a target point, and a backward search finds the
 * first spot where the player's box fits. Only then are the sounds, particles, move, status
 * effect, cooldown and one point of durability applied. Any failure before the teleport leaves the
 * stack untouched and starts no cooldown.
 */
package com.jalvabex.item;

import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BlinkDeviceItem extends Item {
    /**
     * Length in blocks of both the ray cast and the backward search, so no destination lies beyond
     * it.
     */
    public static final double RANGE = 16.0;

    public BlinkDeviceItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(RANGE)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // On a hit, the point is pulled 0.8 blocks back along the look vector so the search starts
        // outside the wall; a hit 10 blocks away gives a target 9.2 blocks out.
        Vec3 target = hit.m_6662_() == HitResult.Type.MISS ? eye.m_82549_(look.m_82490_(RANGE)) : hit.m_82450_().m_82546_(look.m_82490_(0.8));

        // Walk back from target toward the player to find standing room.
        Vec3 dest = null;
        // Steps of 0.5 give 32 candidates, from the target back toward the player; the first
        // candidate whose translated bounding box passes the level check wins.
        for (double dist = 0; dist < RANGE; dist += 0.5) {
            Vec3 candidate = target.m_82546_(look.m_82490_(dist)).m_82492_(0, player.m_20192_() * 0.5, 0);
            if (level.m_45756_(player, player.m_20191_().m_82383_(candidate.m_82546_(player.m_20182_())))) {
                dest = candidate; break;
            }
        }
        // A destination under 1.5 blocks away counts as a failure, so nothing is spent.
        if (dest == null || dest.m_82554_(player.m_20182_()) < 1.5) return InteractionResultHolder.m_19100_(stack);

        ServerLevel serverLevel = (ServerLevel) level;
        serverLevel.m_8767_(ParticleTypes.f_123789_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 40, 0.3, 0.6, 0.3, 0.1);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), RSounds.BLINK.get(), SoundSource.PLAYERS, 1f, 1f);

        player.m_6021_(dest.f_82479_, dest.f_82480_, dest.f_82481_);
        player.f_19789_ = 0;
        player.m_183634_();
        serverLevel.m_8767_(ParticleTypes.f_123789_, dest.f_82479_, dest.f_82480_ + 1, dest.f_82481_, 40, 0.3, 0.6, 0.3, 0.1);
        level.m_5594_(null, BlockPos.m_274446_(dest), RSounds.BLINK.get(), SoundSource.PLAYERS, 1f, 1.3f);

        player.m_7292_(new MobEffectInstance(REffects.PHASED.get(), 30, 0));
        player.m_36335_().m_41524_(this, 30);
        stack.m_41622_(1, player, h -> h.m_21190_(hand));
        return InteractionResultHolder.m_19096_(stack);
    }
}
