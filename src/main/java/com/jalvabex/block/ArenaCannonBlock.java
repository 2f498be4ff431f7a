/*
 * A pillar block that fires a bomb when used. On the server it launches the bomb from above the
 * block along the player's look vector, then plays sound, particles and a message. A static map
 * keyed by packed block position holds each cannon's next ready time. On the client the method
 * only returns SUCCESS.
 */
package com.jalvabex.block;

import com.jalvabex.entity.projectile.ColossusBomb;
import com.jalvabex.registry.RSounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// Using the cannon fires a bomb along the player's look direction.
// A 5-second cooldown applies per cannon position.
public class ArenaCannonBlock extends RotatedPillarBlock {

    /**
     * 100 ticks, which is 5 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN = 100;
    /**
     * Shared by every cannon in every level and kept only in memory. It maps a packed position to
     * the game time at which that cannon may fire again.
     */
    private static final Map<Long, Long> READY = new HashMap<>();

    public ArenaCannonBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState s, Level level, BlockPos pos, Player player, InteractionHand h, BlockHitResult hit) {
        // Only the server checks cooldown and spawns the bomb. The client returns SUCCESS so the
        // use still registers there.
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;
        long now = level.m_46467_();
        // A position with no entry reads 0, so a cannon's first use always fires.
        long ready = READY.getOrDefault(pos.m_121878_(), 0L);
        if (now < ready && ready - now <= COOLDOWN) {   // a later time is another world's
            // Remaining ticks are rounded up to whole seconds. 1 tick left shows 1s, and 100 left
            // gives (100+19)/20 = 5s.
            player.m_5661_(Component.m_237113_("Reloading... " + (ready - now + 19) / 20 + "s")
                    .m_130940_(ChatFormatting.GRAY), true);
            return InteractionResult.CONSUME;
        }
        // The ready time is stored before firing. A use in the same tick is therefore refused.
        READY.put(pos.m_121878_(), now + COOLDOWN);

        Vec3 look = player.m_20154_();
        // Spawn point is the block centre, raised 1.2, then moved 1.2 along the look vector so the
        // bomb starts clear of the cannon.
        Vec3 from = Vec3.m_82512_(pos).m_82520_(0, 1.2, 0).m_82549_(look.m_82490_(1.2));
        ColossusBomb.launch(sl, player, from, look.m_82490_(2.6), 4f);
        sl.m_5594_(null, pos, RSounds.RAIL_SHOT.get(), SoundSource.BLOCKS, 4f, 0.5f);
        sl.m_8767_(ParticleTypes.f_123813_, from.f_82479_, from.f_82480_, from.f_82481_, 2, 0.2, 0.2, 0.2, 0);
        sl.m_8767_(ParticleTypes.f_123755_, from.f_82479_, from.f_82480_, from.f_82481_, 20, 0.4, 0.4, 0.4, 0.05);
        player.m_5661_(Component.m_237113_("FIRE!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
        return InteractionResult.CONSUME;
    }
}
