/*
 * A one-shot boss spawner. Its block entity ticks only on the server and polls every 10 ticks for
 * a nearby player who is neither spectator nor creative. On peaceful it only sends a periodic
 * message. Otherwise it spawns the boss chosen by the BOSS state property one block above, sets
 * that spot as the boss's home, and replaces itself with air. The client side only shows ambient
 * particles.
 */
package com.jalvabex.block;

import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.registry.RBlockEntities;
import com.jalvabex.registry.RSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

// Spawns the boss selected by BOSS once a non-spectator, non-creative
// player comes within 20 blocks (not on peaceful). The block is consumed
// by the spawn.
public class BossSpawnerBlock extends BaseEntityBlock {

    /**
     * Values 0 to 3, passed straight to BossKind.byIndex to pick the boss.
     */
    public static final IntegerProperty BOSS = IntegerProperty.m_61631_("boss", 0, 3);

    public BossSpawnerBlock(BlockBehaviour.Properties props) {
        super(props);
        // Default state picks boss index 0.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BOSS, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // BOSS must be registered here, or setting it in the constructor and reading it in tick
        // would fail.
        builder.m_61104_(BOSS);
    }

    @Override
    public RenderShape m_7514_(BlockState s) {
        // BaseEntityBlock renders invisible by default, so MODEL is needed for the block to be
        // drawn.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new Entity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client. On the server the helper returns a ticker only when the
        // requested type is the boss spawner type.
        return level.f_46443_ ? null
                : m_152132_(type, RBlockEntities.BOSS_SPAWNER.get(),
                (l, p, s, be) -> be.tick((ServerLevel) l, p, s));
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Client-side ambient effect: one particle at a random point just above the top face,
        // drifting upward.
        level.m_7106_(ParticleTypes.f_123810_,
                pos.m_123341_() + random.m_188500_(), pos.m_123342_() + 1.1,
                pos.m_123343_() + random.m_188500_(), 0, 0.05, 0);
    }

    public static class Entity extends BlockEntity {

        /**
         * Tick counter kept only in memory and never saved, so after a reload the count starts
         * again from zero.
         */
        private int timer;

        public Entity(BlockPos pos, BlockState state) {
            super(RBlockEntities.BOSS_SPAWNER.get(), pos, state);
        }

        void tick(ServerLevel level, BlockPos pos, BlockState state) {
            // Only check every 10 ticks.
            if (++timer % 10 != 0) return;

            // A player within 20 blocks calls the boss.
            Player near = level.m_5788_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5, 20, p -> !p.m_5833_() && !((Player) p).m_7500_());
            // No qualifying player in range, so keep waiting.
            if (near == null) return;
            if (level.m_46791_() == Difficulty.PEACEFUL) {
                // tick only gets here when timer is a multiple of 10. The extra % 200 therefore
                // limits the message to once every 200 ticks, 10 seconds, while a player stays
                // near.
                if (timer % 200 == 0) near.m_5661_(Component.m_237115_("message.jalvabex.boss_peaceful"), true);
                return;
            }
            BossKind kind = BossKind.byIndex(state.m_61143_(BOSS));
            // The boss spawns in the space directly above the spawner.
            RiftBoss boss = kind.type().m_262496_(level, pos.m_7494_(), MobSpawnType.STRUCTURE);
            // If the spawn returns null, the block is left in place and the attempt repeats on the
            // next 10-tick check.
            if (boss == null) return;
            boss.setHome(pos.m_7494_());

            // One-shot: the spawn consumes the spawner block.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            level.m_5594_(null, pos, RSounds.BOSS_SPAWN.get(), SoundSource.HOSTILE, 4.0f, 1.0f);
            // Effects are played at the old position after the block is gone, centred half a block
            // above where the boss stands.
            level.m_8767_(ParticleTypes.f_123747_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.5,
                    pos.m_123343_() + 0.5, 3, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123789_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.5,
                    pos.m_123343_() + 0.5, 200, 1, 2, 1, 0.4);
        }
    }
}
