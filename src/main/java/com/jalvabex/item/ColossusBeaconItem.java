/*
 * Reports where the Colossus site lies in the Riftlands, computed on the server from
 * ColossusSite's centre and defeated flag. Outside that dimension it sends only the coordinates.
 * Inside it, the horizontal offset becomes a whole-block distance and one of eight compass words,
 * and the wording depends on distance and wreck state. It also draws a short particle line toward
 * the site, and the 20-tick cooldown is set only on this in-dimension path.
 */
package com.jalvabex.item;

import com.jalvabex.world.ColossusSite;
import com.jalvabex.world.RDims;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The Colossus Beacon — points at the Rift Colossus's sleeping arena.
 * Right-click for distance, compass heading, wreck status and a particle
 * beam toward it; outside the Riftlands it gives the arena's coordinates.
 */
public class ColossusBeaconItem extends Item {
    /**
     * Ordered by Minecraft yaw in 45-degree steps starting at south, so the index is round(yaw /
     * 45) mod 8.
     */
    private static final String[] DIRS = {"south", "south-west", "west", "north-west",
            "north", "north-east", "east", "south-east"};

    public ColossusBeaconItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!(level instanceof ServerLevel sl)) return InteractionResultHolder.m_19090_(stack);

        ServerLevel riftlands = sl.m_7654_().m_129880_(RDims.RIFTLANDS);
        // When the server returns no Riftlands level, use fails before the site is touched.
        if (riftlands == null) return InteractionResultHolder.m_19100_(stack);
        BlockPos c = ColossusSite.center(riftlands);
        boolean wreck = ColossusSite.get(riftlands).defeated;

        // Any dimension other than the Riftlands gets coordinates only, with no cooldown.
        if (sl.m_46472_() != RDims.RIFTLANDS) {
            player.m_5661_(Component.m_237113_("The beacon pulls toward the Riftlands, near "
                    + c.m_123341_() + ", " + c.m_123343_() + ".").m_130940_(ChatFormatting.LIGHT_PURPLE), true);
            return InteractionResultHolder.m_19096_(stack);
        }

        // The offsets aim at the centre of the site block and ignore height, so the distance is
        // horizontal only.
        double dx = (c.m_123341_() + 0.5) - player.m_20185_();
        double dz = (c.m_123343_() + 0.5) - player.m_20189_();
        int dist = (int) Math.sqrt(dx * dx + dz * dz);
        // Heading: degrees 0 = south, 90 = west, 180 = north, 270 = east (MC yaw).
        double yaw = Math.toDegrees(Math.atan2(-dx, dz));
        // floorMod folds negative indices back into range. Example: site due east, dx = 100, dz =
        // 0, yaw = atan2(-100, 0) = -90, round(-2) = -2, and floorMod gives 6, which is east.
        String dir = DIRS[Math.floorMod((int) Math.round(yaw / 45.0), 8)];

        // Within 60 blocks the message drops the distance and heading.
        String msg = (dist < 60)
                ? (wreck ? "Its wreck is here." : "It is here. Tread carefully.")
                : ((wreck ? "The Colossus's wreck lies " : "The Colossus sleeps ") + dist + " blocks "
                        + dir + " (" + c.m_123341_() + ", " + c.m_123343_() + ")");
        player.m_5661_(Component.m_237113_(msg).m_130940_(ChatFormatting.LIGHT_PURPLE), true);

        // Particle beam from the player toward the site (server-side, visible to all).
        Vec3 look = new Vec3(dx, 0, dz).m_82541_();
        // Twelve particles, one block apart, run from 2 to 13 blocks ahead of the eye and 0.3
        // below it.
        for (int i = 2; i < 14; i++) {
            Vec3 p = player.m_146892_().m_82549_(look.m_82490_(i)).m_82520_(0, -0.3, 0);
            sl.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
        }
        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_,
                SoundSource.PLAYERS, 1f, 0.6f);

        player.m_36335_().m_41524_(this, 20);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("Use to point the way to the Rift Colossus.").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tip.add(Component.m_237113_("It sleeps in a ruined arena in the Riftlands. Get close and it wakes.").m_130940_(ChatFormatting.RED));
        tip.add(Component.m_237113_("It is very, very big. Climb it and strike its weak spots.").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }
}
