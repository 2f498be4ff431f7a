/*
 * A heavy sword whose use action, run on the server, draws a 24-particle ring and damages and
 * flings every other living entity in a 14 by 6 by 14 block box. It then strikes the entity with
 * the highest m_21233_ value with lightning and 12 more damage. The 80-tick cooldown is applied on
 * both sides, but durability loss happens only on the server.
 */
package com.jalvabex.item;

import com.jalvabex.registry.RSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Colossus Breaker — a high-damage weapon with a right-click ground slam:
 * an AoE shockwave that damages and launches everything nearby, with a ring
 * of impact particles, then lightning on the strongest foe caught.
 */
public class ColossusBreakerItem extends SwordItem {
    public ColossusBreakerItem(Tier tier, Item.Properties props) {
        // 13 and -3.0 are the damage bonus and attack speed modifier handed to SwordItem.
        super(tier, 13, -3.0f, props); // very strong, very slow
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level instanceof ServerLevel sl) {
            Vec3 c = player.m_20182_();
            sl.m_8767_(ParticleTypes.f_123812_, c.f_82479_, c.f_82480_, c.f_82481_, 1, 0, 0, 0, 0);
            for (int i = 0; i < 24; i++) {
                // Angles step by pi/12, which is 15 degrees, so 24 points close a full circle of
                // radius 4 around the feet.
                double a = i * Math.PI / 12.0;
                sl.m_8767_(ParticleTypes.f_123796_, c.f_82479_ + Math.cos(a) * 4, c.f_82480_ + 0.2, c.f_82481_ + Math.sin(a) * 4,
                        2, 0.2, 0.1, 0.2, 0.05);
            }
            sl.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_, RSounds.HAMMER_SLAM.get(), SoundSource.PLAYERS, 2f, 0.6f);

            LivingEntity strongest = null;
            // A zero-size box at the player's position, grown 7 sideways and 3 vertically; the
            // filter drops the user and any entity for which m_6084_ fails.
            for (LivingEntity e : sl.m_6443_(LivingEntity.class, new AABB(c, c).m_82377_(7, 3, 7),
                    e -> e != player && e.m_6084_())) {
                e.m_6469_(player.m_269291_().m_269075_(player), 10f);
                // The direction is flattened to the horizontal plane before normalising, then
                // scaled to 1.6. Unlike the hammer's slam, the new velocity ignores the entity's
                // current motion and always has an upward 0.7.
                Vec3 dir = e.m_20182_().m_82546_(c).m_82542_(1, 0, 1).m_82541_().m_82490_(1.6);
                e.m_20334_(dir.f_82479_, 0.7, dir.f_82481_);
                e.f_19864_ = true;
                // Strict comparison keeps the first entity met when two share the top value.
                if (strongest == null || e.m_21233_() > strongest.m_21233_()) strongest = e;
            }
            // The payoff: lightning on the toughest thing caught in the slam.
            if (strongest != null) {
                LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                // A bolt that can't be created is skipped, but the 12 damage below still lands.
                if (bolt != null) {
                    bolt.m_6027_(strongest.m_20185_(), strongest.m_20186_(), strongest.m_20189_());
                    bolt.m_20874_(true);
                    sl.m_7967_(bolt);
                }
                strongest.m_6469_(player.m_269291_().m_269548_(), 12f);
            }
            stack.m_41622_(4, player, e -> e.m_21190_(hand));
        }
        player.m_36335_().m_41524_(this, 80);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override public boolean m_5812_(ItemStack stack) { return true; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("Forged from the Heart of the Colossus.").m_130940_(ChatFormatting.GOLD));
        tip.add(Component.m_237113_("Right-click: seismic slam + lightning on the strongest foe nearby.").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
