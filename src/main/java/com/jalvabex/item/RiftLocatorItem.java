/*
 * Turns a use into a server-side search for the lair of the player's next boss. RiftProgress.next
 * picks the BossKind, then the handler checks the dimension, resolves next.lair in the structure
 * registry and asks the chunk generator for a match near the player. A find is stored on the stack
 * as TX, TZ and TName, reported through say with distance and compass direction, and marked with a
 * 24-particle trail.
 */
package com.jalvabex.item;

import com.mojang.datafixers.util.Pair;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.registry.RSounds;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftProgress;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Right-click: finds the next boss lair, reports its distance and direction, stores its position
 * on the stack and draws a particle trail toward it. The search runs server-side only.
 */
public class RiftLocatorItem extends Item {

    public RiftLocatorItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Client calls and non-ServerPlayer users return m_19090_ at once, with no cooldown and no
        // stack change.
        if (level.f_46443_ || !(player instanceof ServerPlayer sp))
            return InteractionResultHolder.m_19090_(stack);
        // The 40-tick cooldown starts before any outcome, so failed searches also trigger it.
        player.m_36335_().m_41524_(this, 40);
        ServerLevel sl = (ServerLevel) level;
        BossKind next = RiftProgress.next(player);
        // Clear the previous target before locating again.
        stack.m_41784_().m_128473_("TX");
        // A null result means no boss is left to find, and the done message is shown.
        if (next == null) {
            say(sp, Component.m_237115_("message.jalvabex.locator.done").m_130940_(ChatFormatting.GOLD));
            return InteractionResultHolder.m_19096_(stack);
        }
        if (level.m_46472_() != next.dimension) {
            // MOON gets its own message; every other dimension mismatch gets the riftlands
            // message.
            String need = next.dimension == RDims.MOON ? "message.jalvabex.locator.moon"
                    : "message.jalvabex.locator.riftlands";
            say(sp, Component.m_237115_(need).m_130940_(ChatFormatting.LIGHT_PURPLE));
            return InteractionResultHolder.m_19096_(stack);
        }
        var reg = sl.m_9598_().m_175515_(Registries.f_256944_);
        Holder<Structure> holder = reg.m_203636_(next.lair).orElse(null);
        // A lair key missing from the registry returns without any message.
        if (holder == null) return InteractionResultHolder.m_19096_(stack);
        // Searches from the player's block position with 64 and false as given; a null result
        // gives the none message.
        Pair<BlockPos, Holder<Structure>> found = sl.m_7726_().m_8481_()
                .m_223037_(sl, HolderSet.m_205809_(holder), player.m_20183_(), 64, false);
        if (found == null) {
            say(sp, Component.m_237115_("message.jalvabex.locator.none").m_130940_(ChatFormatting.RED));
            return InteractionResultHolder.m_19096_(stack);
        }
        // Offsets the found position by 8 on x and z; (160, 64, -320) becomes (168, 64, -312).
        BlockPos target = found.getFirst().m_7918_(8, 0, 8);
        double dx = target.m_123341_() + 0.5 - player.m_20185_(), dz = target.m_123343_() + 0.5 - player.m_20189_();
        // Distance is horizontal only, measured to the block centre and truncated; dx 30 and dz 40
        // give 50.
        int dist = (int) Math.sqrt(dx * dx + dz * dz);
        // Only TX was removed earlier; TZ and TName are simply overwritten here.
        stack.m_41784_().m_128405_("TX", target.m_123341_());
        stack.m_41784_().m_128405_("TZ", target.m_123343_());
        stack.m_41784_().m_128359_("TName", next.id);
        say(sp, Component.m_237110_("message.jalvabex.locator.found",
                Component.m_237115_("structure.jalvabex." + next.lair.m_135782_().m_135815_()),
                dist, compass(dx, dz)).m_130940_(ChatFormatting.AQUA));
        // particle trail toward the lair
        double len = Math.max(1, Math.sqrt(dx * dx + dz * dz));
        // 24 steps of 0.5 place particles from 0.5 to 12 blocks along the direction, 0.3 below eye
        // height. Clamping len to at least 1 avoids dividing by zero when the lair is within a
        // block, at the cost of a shorter trail.
        for (int i = 1; i <= 24; i++) {
            double t = i * 0.5;
            // These particles are addressed to sp.
            sl.m_8624_(sp, ParticleTypes.f_123810_, true,
                    player.m_20185_() + dx / len * t, player.m_20188_() - 0.3, player.m_20189_() + dz / len * t,
                    1, 0, 0, 0, 0);
        }
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                RSounds.LOCATOR.get(), SoundSource.PLAYERS, 1, 1);
        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Sends the component twice, through m_5661_ with true and through m_213846_.
     */
    private static void say(ServerPlayer p, Component c) { p.m_5661_(c, true); p.m_213846_(c); }

    private static String compass(double dx, double dz) {
        String[] dirs = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};
        // atan2(-dx, dz) gives 0 degrees for due south (dx 0, dz 10) and 90 for west (dx -10, dz
        // 0), matching dirs at indices 0 and 2.
        double ang = Math.toDegrees(Math.atan2(-dx, dz));
        // Negative angles are wrapped into 0 to 360 first, so -45 becomes 315, which gives index
        // 7, SE. The final % 8 sends 350, which rounds to 8, back to index 0, S.
        int idx = (int) Math.round(((ang % 360) + 360) % 360 / 45) % 8;
        return dirs[idx];
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237115_("tooltip.jalvabex.rift_locator").m_130940_(ChatFormatting.DARK_AQUA));
    }
}
